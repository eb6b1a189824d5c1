/*
 * The player's aircraft sprite. Each frame move() turns the joystick offset in xPos/yPos into a
 * velocity, keeps the step inside the screen through Translate, and picks a banking target among
 * tiles 0 to 6, with 3 as level flight; onManagedUpdate then steps toward that tile in 50 ms
 * frames. shoot() fires the gun at currentGun together with both helpers. Damage flows from onHurt
 * to onDeath and callRole, which either spends a stored life and replays the comeToStage entry or
 * drops prizes and opens the revive prompt. Invincibility and speed boost are counters lowered
 * once per move() call, so they last a number of calls, not seconds.
 */
package com.mivonor.pacific.role;

import android.util.Log;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.enemy.IEnemyAction;
import com.mivonor.pacific.explode.IExplode;
import com.mivonor.pacific.gun.Gun;
import com.mivonor.pacific.gun.role.RoleGun;
import com.mivonor.pacific.gun.role.RoleGun1;
import com.mivonor.pacific.gun.role.RoleGun2;
import com.mivonor.pacific.gun.role.RoleGun3;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.util.modifier.IModifier;

public class Role extends PackerSprite {
	public static enum Statu {
		READY, ALIVE, DEATH
	};

	/**
	 * 防护罩
	 */
	public PackerSprite shield;
	private int shieldTime = 500;

	private MyGame mContext;

	/**
	 * Joystick offset written from outside; move() treats more than 3 on either axis as input and
	 * multiplies it by currentSpeed to get pixels per second.
	 */
	public float xPos;
	public float yPos;

	protected List<RoleGun> gunList;

	protected List<IShape> bodys;
	protected Rectangle collisionBodys;

	/**
	 * Both helpers are fired by shoot() and copy the role's banking frame in onManagedUpdate.
	 */
	protected Helper helper1;
	protected Helper helper2;

	protected int type;
	/**
	 * 中弹时震动的时长
	 */
	protected final int DEATH_VIBRATE_TIME = 50;

	/**
	 * Velocity in pixels per second; move() scales it by the elapsed seconds before passing it to
	 * Translate.
	 */
	protected float directionX = 0.0f;
	protected float directionY = 0.0f;

	/**
	 * 移动速度
	 */
	protected int currentSpeed = 60;

	/**
	 * resetSpeed restores originalSpeed when a boost ends, and beSpeedMax applies maxSpeed; with
	 * both at 60 as set here, a boost leaves currentSpeed unchanged.
	 */
	protected int originalSpeed = 60;
	protected int maxSpeed = 60;

	/**
	 * 生命值
	 */
	protected int currentBlood;

	/**
	 * Upper bound enforced by setCurrentBlood, and the value restored by setReady, callRole and
	 * resetStatu.
	 */
	protected int originalBlood;
	/**
	 * 左转动画
	 */
	protected long[] leftAction = { 50, 50, 50, 50, 50 };
	protected long[] rightAction = { 100, 100, 100, 100, };

	private Statu statu;

	private boolean isChooseReBirthYesOrNo;
	/**
	 * 是否无敌状态
	 */
	protected boolean isInvincible;
	private boolean isLive;
	public boolean down;
	/**
	 * True only while the comeToStage entry animation runs; its finish listener clears it.
	 */
	private boolean isComming;
	protected boolean isMove;
	private boolean isComingToStage;
	/**
	 * 融得者召唤的小兵是否在场
	 */
	private boolean isHaveHelper;
	public boolean buyInGame;
	/**
	 * 攻击开关
	 */
	public boolean isFire;
	protected boolean isTurningLeft;
	protected boolean isTurningRight;
	protected boolean isSpeedMax;

	/**
	 * 无敌的时间
	 */
	protected int invicibleCount;
	/**
	 * 加速的时间
	 */
	protected int speedCount;

	/**
	 * 当前枪支
	 */
	protected int currentGun;

	/**
	 * 中弹时和敌机碰撞的伤害
	 */
	private int collisionHurt;

	/**
	 * Turn animation state: the running flag stops doAnimation from restarting a turn already in
	 * progress, progress collects elapsed milliseconds, duration is the time per frame, and
	 * animationCount is the number of frames still to step.
	 */
	private boolean mAnimationRunning = false;
	private long mAnimationProgress = 0;
	private long mAnimationDuration = 50;
	private int animationCount;

	/**
	 * 飞机攻击时的伤害
	 */
	protected int damage;

	protected Rectangle shadow;
	/** 当前炮台等级 */
	protected int mFireLeve;

	/**
	 * Despite the name this holds a step direction, +1 or -1, which onManagedUpdate adds to the
	 * tile index on each animation frame.
	 */
	private int mLastTileIndex;

	/**
	 * Tile 3 is the level frame. mVisible and mIgnoreUpdate are set directly so the sprite stays
	 * hidden and frozen until comeToStage turns both back on.
	 */
	public Role(float pX, float pY, String tiledTextureRegion) {
		super(pX, pY, tiledTextureRegion);
		mContext = MyGame.getInstance();

		initStatu();
		initCollision();
		initShoot();
		initShadow();
		initBlood(100);
		setCurrentTileIndex(3);
		initHelper();
		initShield();
		mVisible = false;
		mIgnoreUpdate = true;

		setScale(0.8f);
	}

	protected void initShield() {

	}

	public int getCollisionHurt() {
		return collisionHurt;
	}

	public void setCurrentGun(int currentGun) {
		this.currentGun = currentGun;

	}

	/**
	 * Both helpers are built at (2000, 2000), outside the view; helper1's offset subtracts its own
	 * width and helper2 uses +10, so the two sit mirrored on either side.
	 */
	private void initHelper() {
		helper1 = new Helper(2000, 2000);
		helper2 = new Helper(2000, 2000);
		helper1
				.setRelativeXY(100, 100, -10 - helper1.getWidth(),
						130);
		helper2.setRelativeXY(100, 100, 10,
				130);

	}

	protected void initShadow() {

		this.shadow = new Rectangle(0, 0, 10, 10);
	}

	public void attShadow() {
		MyGame.getInstance().getGameScene().getChildScene()
				.attachChild(shadow);
	}

	private void initStatu() {
		setStatu(Statu.READY);
	}

	/**
	 * Guns are added as gun1, gun3, gun2, so index 1 holds RoleGun3 and index 2 RoleGun2; only
	 * gun1 starts firing, which matches currentGun starting at 0.
	 */
	protected void initShoot() {

		gunList = new ArrayList<RoleGun>();
		RoleGun gun1 = new RoleGun1(this);
		gun1.setDeme(damage);

		RoleGun gun2 = new RoleGun2(this);
		gun2.setDeme(damage);

		RoleGun gun3 = new RoleGun3(this);
		gun3.setDeme(damage);

		gun1.setFire(true);

		gunList.add(gun1);
		gunList.add(gun3);
		gunList.add(gun2);
	}

	/**
	 * Pushes one damage value to every gun in the list.
	 */
	protected void setDeme(int deme) {
		for (int i = 0; i < gunList.size(); i++) {
			gunList.get(i).setDeme(deme);
		}
	}

	/**
	 * Only the gun at currentGun fires; exchangeGun keeps that index within the list.
	 */
	public void shoot() {
		if (isFire && gunList != null) {
			Gun gun = gunList.get(currentGun);
			gun.shoot();
			helper1.shoot();
			helper2.shoot();
		}
	}

	/**
	 * 死亡时的爆炸
	 */
	public void makeExplode() {
		// Plays the sound, then asks the controller for up to five explosions: top-left, centre,
		// bottom-left, bottom-right and top-right, each 150 px off on both axes. If the first
		// request returns null, the other four are never requested.
		MyGame.getInstance().getmSoundLoader().gameSoundMap.get("Bigexplode")
				.play();
		IExplode explode0 = MyGame.getInstance().getGameScene()
				.getGameControler().getExplode(100);
		if (explode0 != null) {
			explode0.move(getX() - 150, getY() - 150);
			MyGame.getInstance().getGameScene().getExplodeVector().add(explode0);

			IExplode explode1 = MyGame.getInstance().getGameScene()
					.getGameControler().getExplode(100);
			if (explode1 != null) {
				explode1.move(getX(), getY());
				MyGame.getInstance().getGameScene().getExplodeVector()
						.add(explode1);
			}

			IExplode explode2 = MyGame.getInstance().getGameScene()
					.getGameControler().getExplode(100);
			if (explode2 != null) {
				explode2.move(getX() - 150, getY() + 150);
				MyGame.getInstance().getGameScene().getExplodeVector()
						.add(explode2);
			}

			IExplode explode3 = MyGame.getInstance().getGameScene()
					.getGameControler().getExplode(100);
			if (explode3 != null) {
				explode3.move(getX() + 150, getY() + 150);
				MyGame.getInstance().getGameScene().getExplodeVector()
						.add(explode3);
			}

			IExplode explode4 = MyGame.getInstance().getGameScene()
					.getGameControler().getExplode(100);
			if (explode4 != null) {
				explode4.move(getX() + 150, getY() - 150);
				MyGame.getInstance().getGameScene().getExplodeVector()
						.add(explode4);
			}
		}
	}

	public void doUpdate() {

	}

	protected void initCollision() {
		bodys = new ArrayList<IShape>();
	}

	public List<IShape> getBody() {
		return bodys;
	}

	public int getCurrentBlood() {
		return currentBlood;
	}

	/**
	 * 加血
	 */
	public void setAddBlood(int blood) {
		// The sum goes through setCurrentBlood, so it is clamped; 90 plus 30 with a cap of 100
		// gives 100.
		int add = currentBlood + blood;
		setCurrentBlood(add);

	}

	/**
	 * Clamps into 0..originalBlood; with a cap of 100, 150 becomes 100 and -5 becomes 0.
	 */
	public void setCurrentBlood(int blood) {
		if (blood >= originalBlood) {
			currentBlood = originalBlood;
		} else {
			currentBlood = blood;
		}
		if (currentBlood < 0) {
			currentBlood = 0;
		}

	}

	/**
	 * 根据摇杆偏移更新速度、转向帧和位置
	 */
	public void move(final float pSecondsElapsed) {

		// Example: tile 3, speed 60 and xPos 6 give directionX 360, so last = 3 + 360/60 = 9,
		// clamped to 6; since 360 > 300, the plane banks one step at a time toward tile 6. With
		// xPos 4, directionX is 240, so the plane moves but does not bank.
		if (down) {
			if (Math.abs(xPos) > 3.0f || Math.abs(yPos) > 3.0f) {
				directionX = xPos * currentSpeed;
				directionY = yPos * currentSpeed;
				float last = (getCurrentTileIndex() + directionX / 60f);
				if (last > 6) {
					last = 6;
				}
				if (last < 0) {
					last = 0;
				}
				if (directionX > 300 && getCurrentTileIndex() < 6) {
					mLastTileIndex = 1;
					doAnimation((int) (last));
				} else if (directionX < -300 && getCurrentTileIndex() > 0) {
					mLastTileIndex = -1;
					doAnimation((int) (last));
				}
			} else {
				// Inside the dead zone the velocity is zeroed and the sprite eases back to level
				// tile 3 from whichever side it is on.
				directionX = 0.0f;
				directionY = 0.0f;
				if (getCurrentTileIndex() != 3) {
					if (getCurrentTileIndex() > 3) {
						mLastTileIndex = -1;
					} else {
						mLastTileIndex = 1;
					}
					doAnimation(3);
				}
			}
		} else {
			if (getCurrentTileIndex() != 3) {
				if (getCurrentTileIndex() > 3) {
					mLastTileIndex = -1;
				} else {
					mLastTileIndex = 1;
				}
				doAnimation(3);
			}
		}

		// isMove is false until the entry animation finishes and is cleared again by onDeath.
		if (isMove) {
			Translate(directionX * pSecondsElapsed, directionY
					* pSecondsElapsed);
		}

		// Both counters are lowered once per move() call, so beInvincible(800) lasts 800 calls.
		checkInvincible();
		checkSpeedMax();

		// At zero blood the sprite is parked off-screen and touch is disabled; the death effects
		// themselves run from onHurt.
		if (currentBlood <= 0) {
			setPosition(-2000, -2000);
			shadow.setVisible(false);
			mContext.getGameScene().isTouchAble = false;
		}

	}

	/**
	 * Blinks by flipping visibility on every call, and the overridden setVisible carries the
	 * shadow along; the sprite is always left visible when the count runs out.
	 */
	private void checkInvincible() {
		if (isInvincible) {
			invicibleCount--;
			setVisible(!isVisible());
			if (invicibleCount <= 0) {
				invicibleCount = 0;
				isInvincible = false;
				setVisible(true);
			}
		}
	}

	/**
	 * beSpeedMax starts this counter at 400 calls; when it reaches 0, currentSpeed goes back to
	 * originalSpeed.
	 */
	private void checkSpeedMax() {

		if (isSpeedMax) {
			speedCount--;
			if (speedCount <= 0) {
				speedCount = 0;
				isSpeedMax = false;
				resetSpeed();
			}

		}
	}

	/**
	 * 被敌人击中时调用
	 */
	private void beHit() {
		mContext.getGameScene().makeVibrate();
	}

	public boolean isComingToStage() {
		return isComingToStage;
	}

	public void setComingToStage(boolean isComingToStage) {
		this.isComingToStage = isComingToStage;
	}

	/**
	 * 移动并处理越界，越界时不移动
	 */
	protected void Translate(float x, float y) {

		// Any bound crossed cancels the whole step on both axes, so a diagonal move into an edge
		// stops the plane instead of sliding along it. The left and top checks use the centre; the
		// right and bottom checks compare the top-left corner with twice Constant.CX or CY minus
		// half the size.
		if (getX() + getWidth() / 2 + x < 0) {
			x = 0;
			y = 0;
		}
		if (getY() + getHeight() / 2 + y < 0) {
			y = 0;
			x = 0;
		}
		if (getX() + x > Constant.CX * 2 - getWidth() / 2) {
			x = 0;
			y = 0;
		}
		if (getY() + y > Constant.CY * 2 - getHeight() / 2) {
			y = 0;
			x = 0;
		}
		setPosition(getX() + x, getY() + y);
	}

	public void setVelocityX(float velocityX) {
		directionX = velocityX;
	}

	public void setVelocityY(float velocityY) {
		directionY = velocityY;

	}

	public Rectangle getCollisionBodys() {
		return collisionBodys;
	}

	public void startShoot() {
		isFire = true;

	}

	public void stopShoot() {

		isFire = false;
	}

	public void setStatu(Statu statu) {
		this.statu = statu;
	}

	/**
	 * 升级炮台
	 */
	public void upgradeFire() {
		// Raises every gun by one level; no upper limit is applied here.
		for (int i = 0; i < gunList.size(); i++) {
			Gun gun = gunList.get(i);
			int currentFireLevel = gun.getFireLevel();
			gun.setFireLevel(++currentFireLevel);
		}
	}

	public void setgradeFire(int level) {
		for (int i = 0; i < gunList.size(); i++) {
			Gun gun = gunList.get(i);
			gun.setFireLevel(level);
		}
	}

	public int getFireLevel() {
		// The first gun's level stands for all of them; with an empty list the level is 1.
		return gunList.size() > 0 ? gunList.get(0).getFireLevel() : 1;
	}

	protected void initBlood(int originalBlood) {

		this.originalBlood = originalBlood;
		currentBlood = this.originalBlood;
	}

	public int getOriginalBlood() {
		return originalBlood;
	}

	/**
	 * Cycles through the guns: with three, currentGun goes 0, 1, 2, 0, enabling the new gun and
	 * disabling the previous one.
	 */
	public void exchangeGun() {
		if (gunList != null) {
			if (currentGun < gunList.size() - 1) {
				currentGun++;
				gunList.get(currentGun).setFire(true);
				gunList.get(currentGun - 1).setFire(false);

			} else {
				currentGun = 0;
				gunList.get(gunList.size() - 1).setFire(false);
				gunList.get(currentGun).setFire(true);

			}
		}
	}

	private boolean isDeath() {
		return currentBlood <= 0;
	}

	/**
	 * 死亡处理
	 */
	private void onDeath() {
		// Steps run in order: vibrate, lock items, explode, stop movement, mark not alive, lower
		// gun levels, and send the helpers away.
		mContext.getGameScene().makeVibrate();
		mContext.getGameScene().setCanUse(false);
		makeExplode();
		isMove = false;
		isLive = false;
		reduce();

		if (helper1 != null && helper2 != null) {
			helper1.leavesStage();
			helper2.leavesStage();
			isHaveHelper = false;

		}

	}

	/**
	 * 降低炮台等级
	 */
	private void reduce() {
		// Lowers each gun by one level, but never below 1.
		for (int i = 0; i < gunList.size(); i++) {
			if (gunList.get(i).getFireLevel() > 1) {
				gunList.get(i).setFireLevel(gunList.get(i).getFireLevel() - 1);
			}
		}
	}

	/**
	 * 无敌状态
	 */
	private void beInvincible(int time) {
		// Overwrites the count instead of adding to it, so a call with 10 during an 800-call
		// window shortens it to 10.
		isInvincible = true;
		invicibleCount = time;
	}

	/**
	 * 加速状态
	 */
	private void beSpeedMax() {
		isSpeedMax = true;
		currentSpeed = maxSpeed;
		speedCount = 400;
	}

	/**
	 * 入场
	 */
	public void comeToStage() {
		// Restarts the role for entry: input is locked, blood is refilled through setReady(true),
		// invincibility is set for 800 calls, and firing is off until the move finishes.
		xPos = 0;
		yPos = 0;
		mContext.getGameScene().setCanUse(false);
		this.setCurrentTileIndex(3);
		isComming = true;
		isInvincible = false;
		mVisible = true;
		mIgnoreUpdate = false;
		isChooseReBirthYesOrNo = false;
		setReady(true);
		mContext.getGameScene().isCheck = false;
		mContext.getGameScene().isTouchAble = false;
		// Centred horizontally and started at y 1600; the modifier below reads getY() after this
		// line, so it starts from 1600.
		setPosition(Constant.CX - mWidth / 2, 1600);
		beInvincible(800);

		mContext.getGameScene().isTouchAble = false;
		isFire = false;

		clearEntityModifiers();
		// Moves to Constant.CX+100 over 2 s, then to Constant.CX+400 over 1 s. The finish listener
		// restores touch, checks and the game timer, enables firing and movement, gives 100 calls
		// of invincibility and calls the helpers; it calls comeToLele only if isLive has been
		// cleared since setReady(true).
		registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						mContext.getGameScene().isTouchAble = true;
						mContext.getGameScene().isCheck = true;
						mContext.getGameScene().isTouchAble = true;
						mContext.getGameScene().isUpdateGameTime = true;
						mContext.getGameScene().playBgMusice();
						startShoot();
						beInvincible(100);
						isMove = true;
						shadow.setVisible(true);
						directionX = 0;
						directionY = 0;
						isComming = false;
						mContext.getGameScene().game = true;
						mContext.getGameScene().dead = false;
						callHelper();
						if (!isLive) {
							comeToLele();
						}
						isFire = true;
						mContext.getGameScene().setCanUse(true);
					};

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						mContext.getmSoundLoader().getGameSoundMap()
								.get("health").play();
					}
				}, new MoveYModifier(2f, getY(), Constant.CX + 100),
				new MoveYModifier(1f, Constant.CX + 100, Constant.CX + 400)));

	}

	/**
	 * Does not lower blood itself; callers must reduce currentBlood first for isDeath to trigger.
	 * Every hit vibrates and grants 10 calls of invincibility.
	 */
	public void onHurt() {
		beHit();
		beInvincible(10);
		if (isDeath()) {
			onDeath();
			callRole();
		}

	}

	public void callRole() {
		// Spends one stored life, for example 2 becomes 1, then refills blood and re-enters
		// through comeToStage. With no lives left it drops prizes and opens the revive prompt.
		float oldAmount = Share.getProps(mContext, Share.ID_life);
		if (oldAmount > 0) {

			Share.setProps(mContext, Share.ID_life, oldAmount - 1);
			isLive = true;
			this.setCurrentBlood(this.originalBlood);
			MyGame.getInstance().getGameScene().getMyHUD().refresh();
			MyGame.getInstance().getGameScene().setUpdateGameTime(true);
			comeToStage();
		} else {
			MyGame.getInstance().getGameScene().isCheck = false;
			makePrize();
			chooseReBirthYesOrNo();
		}

	}

	public void makePrize() {

		// One prize, or fire level minus 1 when the level is above 2; level 4 drops 3 prizes and
		// level 2 drops 1. Each prize is placed at the sprite's centre.
		int num = 1;

		if (this.getFireLevel() > 2) {
			num = getFireLevel() - 1;
		}
		for (int i = 0; i < num; i++) {
			IEnemyAction prize = MyGame.getInstance().getGameScene()
					.getGameControler()
					.getObject(10005);
			if (prize != null) {
				prize.move(this.getX() + this.getWidth() / 2,
						this.getY() + this.getHeight() / 2, null, 0);
			}
		}
		
		Log.d("tag", "makePrize:"+num);
	}

	public void chooseReBirthYesOrNo() {
		// Hides the sprite, stops its updates and parks it off-screen, stops firing and the game
		// timer, flags buyInGame, shows the revive HUD and saves data.
		this.setVisible(false);
		this.setIgnoreUpdate(true);
		this.setPosition(-2000, -2000);
		isChooseReBirthYesOrNo = true;
		isFire = false;
		MyGame.getInstance().getGameScene().setUpdateGameTime(false);
		buyInGame = true;
		MyGame.getInstance().getGameScene().getMyHUD().displayRevive();
		MyGame.getInstance().getGameScene().savaDate();
	}

	public void setGameOver() {

		MyGame.getInstance().getGameScene().getMyHUD().playOver(false);
		MyGame.getInstance().getGameScene().setUpdateGameTime(false);
	}

	public boolean isInvincible() {
		return isInvincible;
	}

	/**
	 * Flies to y 1000 over 4 s; when done it clears its modifiers, detaches the role from the
	 * child scene and reports the level as finished.
	 */
	public void comeToLele() {
		isFire = false;
		registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						clearEntityModifiers();
						MyGame.getInstance().getGameScene().getChildScene()
								.detachChild(Role.this);
						MyGame.getInstance().getGameScene().levelFinish();
					}

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					};
				}, new ParallelEntityModifier(new MoveYModifier(4f, getY(),
						1000))));
	}

	/**
	 * Sends the helpers away and locks input and the timer, then flies to (220, 400) in 1 s and up
	 * to y -1000 in 1 s before showing the result with true.
	 */
	public void onMissionOK() {

		if (helper1 != null && helper2 != null) {
			helper1.leavesStage();
			helper2.leavesStage();
			isHaveHelper = false;
		}
		mContext.getGameScene().isCheck = false;
		mContext.getGameScene().isTouchAble = false;
		MyGame.getInstance().getGameScene().setUpdateGameTime(false);
		isFire = false;
		registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						mContext.getGameScene().getMyHUD().playOver(true);
					}

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					};
				}, new ParallelEntityModifier(new MoveXModifier(1f, getX(),
						220), new MoveYModifier(1f, getY(), 400)),
				new MoveYModifier(1f, 400, -1000)));
	}

	public List<RoleGun> getGunList() {
		return gunList;
	}

	public Role deepCopy() {
		return null;

	}

	public void setGunList(List<RoleGun> gunList) {
		this.gunList = gunList;
	}

	public Helper getHelper1() {
		return helper1;
	}

	public Helper getHelper2() {
		return helper2;
	}

	public void setHelper(Helper h1, Helper h2) {
		helper1 = h1;
		helper2 = h2;
	}

	public void callHelper() {
		// Each helper not yet on stage costs 0.5 of the stored amount: 1.0 brings both and leaves
		// 0, while 0.5 brings only helper1. The amount is written back even when unchanged, and
		// isHaveHelper is set in every case.
		float oldAmount = Share.getProps(mContext, Share.ID_helper);
		Log.d("tag", "msg:" + oldAmount);
		if (oldAmount > 0 && !helper1.isInstage()) {
			helper1.makeCome(-480, 1200);
			oldAmount = oldAmount - 0.5f;
		}
		if (oldAmount > 0 && !helper2.isInstage()) {
			helper2.makeCome(480, 1200);
			oldAmount = oldAmount - 0.5f;
		}
		Share.setProps(mContext, Share.ID_helper, oldAmount);

		MyGame.getInstance().getGameScene().getMyHUD().refresh();
		isHaveHelper = true;
	}

	public boolean isHaveHelper() {
		return isHaveHelper;
	}

	@Override
	public void setVisible(boolean pVisible) {
		// The shadow always matches the sprite's visibility; the null check covers any call made
		// before initShadow creates it.
		super.setVisible(pVisible);
		if (shadow != null) {
			shadow.setVisible(pVisible);
		}
	}

	/**
	 * 重置加速后的速度
	 */
	private void resetSpeed() {
		currentSpeed = originalSpeed;

	}

	public void speedUp() {
		beSpeedMax();

	}

	/**
	 * 重置一些状态 在重置游戏时调用
	 */
	public void resetStatu() {
		// Restores blood, resets both helpers and sets every gun to level 1; currentGun and speed
		// are left as they are.
		currentBlood = originalBlood;
		helper1.resetStatu();
		helper2.resetStatu();
		for (int i = 0; i < gunList.size(); i++) {
			gunList.get(i).setFireLevel(1);
		}

	}

	public boolean isLive() {
		return isLive;
	}

	/**
	 * Refills blood as well as setting the alive flag.
	 */
	public void setReady(boolean b) {
		isLive = b;
		currentBlood = originalBlood;
	}

	public boolean isChooseReBirthYesOrNo() {
		return isChooseReBirthYesOrNo;
	}

	public void setChooseReBirthYesOrNo(boolean isChooseReBirthYesOrNo) {
		this.isChooseReBirthYesOrNo = isChooseReBirthYesOrNo;
	}

	public boolean isComming() {
		return isComming;
	}

	public void setComming(boolean isComming) {
		this.isComming = isComming;
	}

	public boolean isMove() {
		return isMove;
	}

	public void setMove(boolean isMove) {
		this.isMove = isMove;
	}

	public void throwOutOfCamera() {
		// Writes the position fields directly instead of going through setPosition.
		mX = 2000;
		mY = 2000;
	}

	/**
	 * 开始向目标帧逐帧播放转向动画
	 */
	private void doAnimation(int mLastTileIndex) {
		// Only stores how many frames to step, for example 3 from tile 3 to 6; the direction comes
		// from the mLastTileIndex field, which move() sets before calling. The parameter here is
		// the target tile and hides that field.
		if (!mAnimationRunning) {
			animationCount = Math.abs(getCurrentTileIndex() - mLastTileIndex);
			mAnimationRunning = true;
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		if (mAnimationRunning) {
			// Converts seconds to whole milliseconds, so 0.016 s gives 16. After each 50 ms one
			// frame is stepped, and the modulo keeps the extra time, so 60 ms leaves 10.
			long nanoSecondsElapsed = (long) (pSecondsElapsed * 1000);

			mAnimationProgress += nanoSecondsElapsed;
			if (mAnimationProgress >= mAnimationDuration) {
				mAnimationProgress %= mAnimationDuration;
				int currentFrameIndex = getCurrentTileIndex() + mLastTileIndex;

				// Each step is applied to the role and both helpers; the count ends the turn once
				// it reaches zero.
				if (currentFrameIndex <= 6) {
					setCurrentTileIndex(currentFrameIndex);
					if (helper1 != null) {
						helper1.setCurrentTileIndex(currentFrameIndex);
					}
					if (helper2 != null) {
						helper2.setCurrentTileIndex(currentFrameIndex);
					}
					animationCount--;
					if (animationCount <= 0) {
						mAnimationRunning = false;
					}
				}
			}
		}
	}

	public Object getCurrentGun() {
		return null;
	}

	public int getType() {
		return type;
	}

	public void setCurrentTile(int ind) {
		setCurrentTileIndex(ind);
	}

}
