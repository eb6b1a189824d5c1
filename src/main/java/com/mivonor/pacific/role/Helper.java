/*
 * Drives a helper craft that flies up to sit beside the player's role, fires its guns and cycles
 * between standby, arriving, in position and leaving. The game loop calls move each frame, which
 * dispatches on statu; makeCome (via setReady) starts the arrival, doMoveAI climbs toward the role
 * and then pins the helper there, and leavesStage or running out of blood returns it to standby.
 * The role's position is read through the MyGame singleton each frame, and on death the helper
 * explodes and asks the role to callHelper.
 */
package com.mivonor.pacific.role;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.explode.IExplode;
import com.mivonor.pacific.gun.Gun;
import com.mivonor.pacific.gun.role.HelperGun;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.util.modifier.IModifier;

public class Helper extends PackerSprite {

	public PackerSprite shadow;
	private boolean isFire = true;
	public List<Gun> gunList;
	protected List<IShape> bodys;
	protected Rectangle collisionBodys;
	protected int collisionHurt = 10;
	private int moveCount = 10;// 总共运动次数
	private float moveBottom = 50;
	private float moveTop = 50;
	private float moveLeft= -10;
	private float moveRight = 50;
	private long[] leftAction = new long[] { 100, 100, 100, 100, 100 };
	private long[] rightAction = new long[] { 100, 100, 100, 100 };
	/**
	 * move switches on this value, so setReady, leavesStage and resetStatu are the transitions
	 * between states.
	 */
	private int statu = 3;// 0来 1离开 2就位 3闲置
	protected int originalBlood;
	protected int currentBlood;
	private boolean isInstage;
	private float xSpeed;
	private float ySpeed;
	/**
	 * Starts hidden and ignoring updates, so it stays inert until makeCome; the wing child is
	 * animated at 40 ms per frame and scaled with the parent to 0.6.
	 */
	public Helper(float pX, float pY) {
		super(pX, pY, "helpP");
		initShadow();
		initShoot();
		initBlood(100);
		initCollision();
		this.setCurrentTileIndex(4);
		setVisible(false);
		setIgnoreUpdate(true);
		PackerSprite sprite = new PackerSprite(29, -6, "wingP");
		attachChild(sprite);
		this.setScale(0.6f);
		sprite.animate(40);
	}
	/**
	 * Two gates apply: isFire for the whole helper, cleared in onStandby and set in setReady, and
	 * each gun's own fire flag.
	 */
	public void shoot() {
		if (!isFire || gunList == null) {
			return;
		}
		for (int j = 0; j < gunList.size(); j++) {
			Gun gun = gunList.get(j);
			if (gun.isFire()) {
				gun.shoot();
			}
		}
	}
	protected void initCollision() {
		bodys = new ArrayList<IShape>();
		// Local-coordinate hit box of 65 by 14 at (9, 17), hidden and the only shape returned by
		// getBody.
		collisionBodys = new Rectangle(9, 17, 65, 14);
		attachChild(collisionBodys);
		collisionBodys.setVisible(false);
		bodys.add(collisionBodys);
	}
	protected void initBlood(int blood) {
		originalBlood = blood;
		currentBlood = originalBlood;
	};
	public int getCollisionHurt() {
		return collisionHurt;
	}
	/**
	 * Only the left offset is stored; it is the horizontal offset added to the role's centre when
	 * computing the target x.
	 */
	public void setRelativeXY(float top , float bottom , float left , float right){
		
		this.moveLeft = left;
		
	}
	public void move(float pSecondsElapsed) {
		switch (statu) {
		case 0:
			isInstage = true;
			doMoveAI(pSecondsElapsed);
			break;
		case 1:
			leaveToStage(pSecondsElapsed);
			break;
		case 2:
			doMoveAI(pSecondsElapsed);
			break;
		case 3:
			onStandby();
			break;
		default:
			break;
		}
	}

	private void onStandby() {
		// Parks the helper far outside the play area in addition to hiding it.
		setPosition(-480, 1300);
		setVisible(false);
		setIgnoreUpdate(true);
		isFire = false;
		isInstage = false;
	}

	/**
	 * setReady runs first so the helper is visible and in state 0; pY is where the upward climb
	 * begins.
	 */
	public void makeCome(float pX , float pY){
		setReady();
		setPosition(pX, pY);
	}
	
	private void comeToStage(float pSecondsElapsed){
		isInstage = true;
		float pTox = MyGame.getInstance().getGameScene().getRole().getX() + MyGame.getInstance().getGameScene().getRole().getWidth()/2 + moveLeft;
		float pTomy = MyGame.getInstance().getGameScene().getRole().getY() + MyGame.getInstance().getGameScene().getRole().getHeight()/2;
		this.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				statu = 2;
			}
		},new MoveXModifier(1, 0, pTox),new MoveYModifier(2, 1000, pTomy+20),new MoveYModifier(1, pTomy+20, pTomy)));
	}
	public boolean isInstage() {
		return isInstage;
	}
	private void leaveToStage(float pSecondsElapsed){
		// Both branches end in resetStatu, so a leaving helper returns to standby on the first
		// frame it is processed.
		if(mY >= -200){
			setPosition(mX , mY + 600 * pSecondsElapsed);
			resetStatu();
		}else{
			resetStatu();
		}
	}
	private void doMoveAI(float pSecondsElapsed) {
		// resetStatu refills blood, so the next arrival starts at full health.
		if(currentBlood <= 0){
			makeExplode();
			resetStatu();
			MyGame.getInstance().getGameScene().getRole().callHelper();
			return;
		}
		// Example: role at x = 200 with width 100 gives 200 + 50 - 10 = 240 with the default
		// moveLeft.
		float pTox = MyGame.getInstance().getGameScene().getRole().getX() + MyGame.getInstance().getGameScene().getRole().getWidth()/2 + moveLeft;
		float pTomy = MyGame.getInstance().getGameScene().getRole().getY() + MyGame.getInstance().getGameScene().getRole().getHeight()/2 - 10;
		if(statu == 0){
			// Climbs 500 px per second, about 8 px per frame at 60 fps, while tracking the role's
			// x; once mY reaches the target it switches to state 2.
			setPosition(pTox, mY - 500 * pSecondsElapsed);
			if(mY <= pTomy){
				statu = 2;
			}
		}else{
			// In position the helper is placed exactly at the target each frame, so it follows the
			// role with no lag.
			setPosition(pTox, pTomy);
		}
	}

	public void makeExplode() {
		// The explosion is only shown if the controller returns one; the helper goes to standby
		// either way.
		IExplode explode = MyGame.getInstance().getGameScene().getGameControler().getExplode(100);
		if (explode != null) {
			explode.move(this.getX() , this.getY());
			MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
		}
		onStandby();
	}

	private void initShoot() {
		gunList = new ArrayList<Gun>();
		Gun gun;
		gun = new HelperGun(this);
		gun.setFire(true);
		gunList.add(gun);
	}

	private void actionLeft() {
		animate(leftAction, 0, 4, false);
		shadow.animate(leftAction, 0, 4, false);
		
	}

	private void actionRight() {
		this.animate(rightAction, 9, 12, false);
		this.shadow.animate(rightAction, 9, 12, false);
	}

	private void initShadow(){
	}
	public Rectangle getCollisionBodys() {
		return collisionBodys;
	}

	public void leavesStage(){
		statu = 1;
	}
	public int getStatu() {
		return statu;
	}

	public void resetStatu() {
		currentBlood = originalBlood;
		this.setVisible(false);
		this.setIgnoreUpdate(true);
		statu = 3;
		isInstage = false;
	}
	public void setReady(){
		setVisible(true);
		setIgnoreUpdate(false);
		isFire = true;
		statu = 0;
	}
	public int getCurrentBlood() {
		return currentBlood;
	}

	/**
	 * Clamps to the range 0 to originalBlood, so with 100 as the maximum, 150 becomes 100 and -5
	 * becomes 0.
	 */
	public void setCurrentBlood(int currentBlood) {
		if (currentBlood >= originalBlood) {
			this.currentBlood = originalBlood;
		} else {
			this.currentBlood = currentBlood;
		}
		if (this.currentBlood < 0) {
			this.currentBlood = 0;
		}
	}

	public int getOriginalBlood() {
		return originalBlood;
	}

	public List<IShape> getBody() {
		return bodys;
	}

	public void onHurt() {

	}
}
