/*
 * Drives a boss ship that carries ten turrets mounted at fixed offsets on its hull. move() places
 * it above the screen and starts it moving down, and doUpdate() moves it every frame. doMove()
 * stops the descent at a vertical limit. shoot() arms turrets once the player is close enough
 * below them. collisionWithRoleGun() applies bullet damage and removes dead turrets, and when the
 * list is empty ondeath() sets lifeState, which makes the wreck sink until isShoudRecovery()
 * reports it is below 1200.
 */
package com.mivonor.pacific.enemy.boss;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.action.ModifierManager;
import com.mivonor.pacific.bullet.Bullet;
import com.mivonor.pacific.enemy.AnimatedEnemy;
import com.mivonor.pacific.enemy.Ship;
import com.mivonor.pacific.gun.turret.Turret;
import com.mivonor.pacific.scene.props.Waters;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.BaseSprite;

public class Boss5 extends Ship {
	private Waters water;
	protected float directionX;
	/**
	 * Turret offsets relative to the boss, one row per turret; gun1 to gun10 use rows 0 to 9 in
	 * order.
	 */
	private int[][] inPosition;
	protected float currentSpeed;
	/**
	 * Count of turrets removed so far; doMove uses it to choose the vertical stopping rule.
	 */
	private int deathNum;
	private float xSpeed;
	private int moveCount;
	private float ySpeed;
	private int recoveryGap;
	private int num;
	/**
	 * Set when a turret is removed; later collision scans then arm up to three turrets, counted in
	 * num, before clearing it.
	 */
	private boolean nextFire;
	private int[][] inPositionP;
	private double angle;
	private int enemyType;
	private float outPlane;
	protected float directionY;
	private float outPlaneTimes;
	private IEntityModifier modifier;
	private MyGame mContext = MyGame.getInstance();
	private ModifierManager modifierManager;

	public Boss5(float x, float y) {
		super(x, y);
		type = 1005;
		inPosition = new int[][] { { 241, 0 }, { 132, 65 }, { 283, 65 },
				{ 149, 79 }, { 346, 81 }, { 0, 117 }, { 353, 132 },
				{ 249, 112 }, { 193, 300 }, { 270, 298 } };
		inPositionP = new int[][] { { 129, 71 }, { 183, 71 }, { 261, 71 },
				{ 313, 71 } };

		currentSpeed = 20f;
		xSpeed = 2f;
		ySpeed = 1f;
		moveCount = 50;
		recoveryGap = 3000;
		num = 0;
		nextFire = false;
		enemyType = 7;
		turretList = new ArrayList<Turret>();
		modifierManager = new ModifierManager(this);

		Turret gun = null;
		// The collision arrays and init arguments are per-turret tuning values passed straight to
		// Turret.
		gun = new Turret(inPosition[0][0], inPosition[0][1], "b5Md", 300);
		gun.initCollision(new float[] { 16f, 8f, 24f, 92f });
		gun.initShoot(5, 2, 6, false);
		gun.initBullet(0, 15, 0.4f, 1, false, false, false);

		Turret gun2 = null;
		gun2 = new Turret(inPosition[1][0], inPosition[1][1], "b5Mld", 260);
		gun2.initCollision(new float[] { 77f, 2f, 22f, 42f });
		gun2.initShoot(24, 2, 5, false);
		gun2.initBullet(0.5f, 5, 0.2f, 1, false, false, true);

		Turret gun3 = null;
		gun3 = new Turret(inPosition[2][0], inPosition[2][1], "b5Mrd", 250);
		gun3.initCollision(new float[] { 25f, 4f, 25f, 43f });
		gun3.initShoot(24, 2, 5, false);
		gun3.initBullet(0.5f, 5, 0.2f, 1, false, false, true);

		Turret gun4 = null;
		gun4 = new Turret(inPosition[3][0], inPosition[3][1], "b5Bd", 200);
		gun4.initCollision(new float[] { 1f, 2f, 23f, 49f });
		gun4.initShoot(12, 1, 3, false);
		gun4.initBullet(0f, 1, 0f, 25, false, true, false);

		Turret gun5 = null;
		gun5 = new Turret(inPosition[4][0], inPosition[4][1], "b5Td", 200);
		gun5.initCollision(new float[] { 18f, 4f, 24f, 40f });
		gun5.initShoot(12, 1, 3, false);
		gun5.initBullet(0f, 1, 0f, 25, false, true, false);

		Turret gun6 = null;
		gun6 = new Turret(inPosition[5][0], inPosition[5][1], "b5Ld", 290);
		gun6.initCollision(new float[] { 20f, 23f, 65f, 25f });
		gun6.initShoot(4, 1, 4, false);
		gun6.initBullet(0.4f, 4, 0.2f, 1, false, false, true);

		Turret gun7 = null;
		gun7 = new Turret(inPosition[6][0], inPosition[6][1], "b5Rd", 290);
		gun7.initCollision(new float[] { 90f, 8f, 80f, 22f });
		gun7.initShoot(4, 1, 4, false);
		gun7.initBullet(0.4f, 4, 0.2f, 1, false, false, true);

		Turret gun8 = null;
		gun8 = new Turret(inPosition[7][0], inPosition[7][1], "b5Mbd", 290);
		gun8.initCollision(new float[] { 6f, 45f, 26f, 81f });
		gun8.initShoot(12, 2, 1, false);
		gun8.initBullet(0f, 1, 0f, 1, false, false, true);

		// gun9 and gun10 get only collision boxes, with no initShoot or initBullet call.
		Turret gun9 = null;
		gun9 = new Turret(inPosition[8][0], inPosition[8][1], "b5Mmld", 290);
		gun9.initCollision(new float[] { 1f, 1f, 69f, 55f });

		Turret gun10 = null;
		gun10 = new Turret(inPosition[9][0], inPosition[9][1], "b5Mmrd", 200);
		gun10.initCollision(new float[] { 0f, 0f, 70f, 56f });

		// The add order matters because the scans loop from the end, so gun10 is checked first and
		// gun3 last.
		turretList.add(gun3);
		turretList.add(gun2);
		turretList.add(gun);
		turretList.add(gun4);
		turretList.add(gun5);
		turretList.add(gun6);
		turretList.add(gun7);
		turretList.add(gun8);
		turretList.add(gun9);
		turretList.add(gun10);
		ship = new PackerSprite(0, 0, "boss5");
		attachChild(ship);
		// The hull is attached before the turrets, so the turrets are drawn on top of it.
		for (int i = 0; i < turretList.size(); i++) {
			attachChild(turretList.get(i));
			turretList.get(i).setOwner(this);
		}
	}

	public void init() {
	}

	private void doMove(float pSecondsElapsed) {
		outPlane += pSecondsElapsed;

		// While fewer than six turrets are dead, descent stops once the hull's bottom passes CY +
		// 300 or its top passes y 200; after that, only the y 200 limit applies.
		if (deathNum < 6
				&& (this.getY() + this.ship.getHeight() > Constant.CY + 300)) {
			directionY = 0f;
		} else if (this.getY() > 200) {
			directionY = 0f;
		}
		// lifeState overrides both limits, so the wreck keeps sinking after ondeath().
		if (lifeState) {
			directionY = 1;
		}
		// With speed 20, directionY 1 and 0.05 s elapsed, the boss moves down 1 unit.
		this.setPosition(this.getX() + directionX * currentSpeed
				* pSecondsElapsed, this.getY() + directionY * currentSpeed
				* pSecondsElapsed);
	}

	/**
	 * 计算两点之间的角度
	 */
	@Override
	public double getAngle(BaseSprite leader, BaseSprite slave) {
		float X1 = slave.getX() + slave.getWidth() / 2;
		float Y1 = slave.getY() + slave.getHeight() / 2;
		float X2 = leader.getX() + leader.getWidth() / 2;
		float Y2 = leader.getY() + leader.getHeight() / 2;
		double deltax = X1 - X2;
		double deltay = Y1 - Y2;
		// Picks the quadrant from the centre offsets; for deltax -3 and deltay 4, this gives PI -
		// atan(4/3), about 2.214 rad.
		if (X1 > X2 && Y1 > Y2)
			angle = 0 + Math.atan(Math.abs(deltay / deltax));
		else if (X1 < X2 && Y1 > Y2)
			angle = Math.PI - Math.atan(Math.abs(deltay / deltax));
		else if (X1 < X2 && Y1 < Y2)
			angle = Math.PI + Math.atan(Math.abs(deltay / deltax));
		else
			angle = 2 * Math.PI - Math.atan(Math.abs(deltay / deltax));

		// When either delta is zero, atan2 replaces the quadrant result, and its range is -PI to
		// PI, so straight up gives -PI/2 rather than 3PI/2.
		if (deltax == 0 || deltay == 0) {
			angle = Math.atan2(deltay, deltax);
		}
		return angle;
	}

	@Override
	public void doUpdate(float pSecondsElapsed) {
		super.doUpdate(pSecondsElapsed);
		doMove(pSecondsElapsed);
	}

	@Override
	public void move(float x, float y, String modifier, int prize) {
		/* 设置boss初始位置 */
		this.setPosition(Constant.CX - ship.getWidth() / 2, -200
				- ship.getHeight());
		directionY = 1f;
		MyGame.getInstance().getGameScene().getEp().gapsTime = 10.0f;
		// Turret updates are turned on here, so turrets stay idle until move() runs.
		for (int i = 0; i < turretList.size(); i++) {
			turretList.get(i).setIgnoreUpdate(false);
		}
	}

	/**
	 * 按角度设置旋转和移动方向
	 */
	public void setAngle(float angle) {
		setRotation(angle);
		// Converts degrees to radians; an angle of 90 gives a direction of about (0, 1).
		directionX = (float) Math.cos(angle / 57.29577951308232);
		directionY = (float) Math.sin(angle / 57.29577951308232);
	}

	@Override
	public boolean isShoudRecovery() {
		return this.getY() > 1200;
	}

	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		// Scanning backwards lets turretList.remove(i) happen without skipping the next element.
		for (int i = turretList.size() - 1; i >= 0; i--) {
			if (turretList.get(i).getBlood() > 0) {
				/* 检测炮塔碰撞 */
				if (turretList.get(i).getFire()) {
					Shape shape = turretList.get(i).getBody();
					if (gun.collidesWith(shape)) {
						turretList.get(i).setBlood(
								turretList.get(i).getBlood() - gun.getDamage());

						return true;
					}
				}
			} else {
				// A turret with no blood left is removed during the next scan, and that call
				// returns false without testing the bullet against the remaining turrets.
				turretList.get(i).onDeathPlane();
				turretList.remove(i);
				deathNum++;
				nextFire = true;
				/* 消灭六个炮塔后继续前进 */
				if (deathNum >= 6) {
					directionY = 1f;
				}
				if (turretList.size() == 0) {
					ondeath();
				}
				return false;
			}
			/* 下一个炮塔发射 */
			if (nextFire) {
				turretList.get(i).setFire(true);
				num++;
				if (num >= 3) {
					nextFire = false;
					num = 0;
				}
			}
		}
		return false;
	}

	public void ondeath() {
		makeExplode();
		lifeState = true;
		directionY = 1f;
		// At speed 100, sinking from y 200 to the recovery line at 1200 takes 10 seconds.
		currentSpeed = 100;
		MyGame.getInstance().getGameScene().getRole().onMissionOK();
	}

	@Override
	public void shoot() {
		for (int i = turretList.size() - 1; i >= 0; i--) {
			/* 火炮具备攻击距离 */
			float heroY = MyGame.getInstance().getGameScene().getRole().getY();
			float curY = this.getY();
			// The turret's y is relative to the boss, so with the boss at 100 and the turret at 65
			// it arms once the player's y is at most 365. Nothing here disarms it again.
			if (heroY <= curY + turretList.get(i).getY() + 200) {
				turretList.get(i).setFire(true);
			}
			if (turretList.get(i).getFire()) {
				turretList.get(i).shoot();
			}
		}
	}

	private void outPlane1() {
		if (outPlane - 25.0f < outPlaneTimes) {
			return;
		}

		AnimatedEnemy enemy = new AnimatedEnemy(-100, -100,
				new int[][] { { 9, 49, 101, 16 }, { 52, 3, 13, 72 } }, 40, 50,
				enemyType);
		enemy.setRotation(180);
		mContext.getGameScene().getChildScene().attachChild(enemy);
		mContext.getGameScene().getEnemyVector().add(enemy);
		Random r = new Random();
		int posy = r.nextInt() % 5;
		if (posy <= 0) {
			enemyType = 8;
			enemy.registerEntityModifier(new ModifierManager(this)
					.getModifier("left19"));
		}

		else {
			enemy.registerEntityModifier(new ModifierManager(this)
					.getModifier("left17"));
			enemyType = 10;
		}

		outPlaneTimes += 0.5f;
		if (outPlaneTimes >= 4.0f) {
			outPlaneTimes = 0.0f;
			outPlane = 0.0f;
		}
	}
}
