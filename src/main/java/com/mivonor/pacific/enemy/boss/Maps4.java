/*
 * Builds a scrolling stage from this sprite and three child map layers placed at 1020, 2040 and
 * 3060 units below its origin, and moves and scales it the same way as the other boss maps.
 * doUpdate slides the group down each frame and move scales it by Constant.RX from its top-left
 * corner. The collision, bomb and shoot methods loop over enemyList, which init creates empty and
 * adds no towers to.
 */
package com.mivonor.pacific.enemy.boss;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.bullet.Bullet;
import com.mivonor.pacific.enemy.IEnemyAction;
import com.mivonor.pacific.enemy.sen.Tower;
import com.mivonor.pacific.role.Role;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class Maps4 extends PackerSprite implements IEnemyAction {
	private List<Tower> enemyList;
	protected int type;
	/**
	 * Set from the constructor's pY after init has already run, so init cannot read it.
	 */
	private float py;

	public Maps4(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);

		init();
		py = pY;
	}

	/**
	 * Gives the map type 102, which getEmenyType returns. The layers are attached in order, so
	 * each later layer comes after the earlier ones in the child order.
	 */
	public void init() {
		this.type = 102;

		enemyList = new ArrayList<Tower>();

		PackerSprite map2 = new PackerSprite(0, 1020, "map4L2");
		PackerSprite map3 = new PackerSprite(0, 1020 * 2, "map4L3");
		PackerSprite map4 = new PackerSprite(0, 1020 * 3, "map4L4");

		this.attachChild(map2);
		this.attachChild(map3);
		this.attachChild(map4);

		for (int i = 0; i < enemyList.size(); i++) {
			attachChild(enemyList.get(i));
		}

	}

	protected float directionX = 0;
	protected float directionY = 1;
	protected int currentSpeed = 100;

	/**
	 * Moves the group down 100 units per second with x fixed at 0; for example, a 0.05 s frame
	 * moves it 5 units.
	 */
	@Override
	public void doUpdate(float pSecondsElapsed) {
		setPosition(0,
				this.getY() + (directionY * currentSpeed * pSecondsElapsed));
	}

	@Override
	public void unloadBuffer() {

	}

	public double getAngle(BaseSprite owner, BaseSprite target) {
		return 0;
	}

	@Override
	public boolean isInCamera() {
		return false;
	}

	@Override
	public void unRegisterMove() {

	}

	@Override
	public boolean collideWithRole(Role role) {
		return false;
	}

	/**
	 * Becomes true once the top edge reaches Constant.BOTTOMY, by which point all four stacked
	 * layers have scrolled past.
	 */
	@Override
	public boolean isShoudRecovery() {
		return this.getY() >= Constant.BOTTOMY;
	}

	@Override
	public void makeExplode() {

	}

	@Override
	public boolean collisionWithRoleGun(Bullet bullet) {
		for (int i = 0; i < enemyList.size(); i++) {
			if (enemyList.get(i).collisionWithRoleGun(bullet)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isDeath() {
		return false;
	}

	/**
	 * The arguments are ignored. Scaling about (0,0) keeps the top-left corner fixed, which the y
	 * test in shoot relies on when it multiplies local y by RX.
	 */
	@Override
	public void move(float x, float y, String modifierNum, int prize) {
		this.setScaleCenter(0, 0);
		this.setScale(Constant.RX);
	}

	@Override
	public void resetStatu() {

	}

	@Override
	public int getEmenyType() {
		return this.type;
	}

	/**
	 * The blood argument is not used. When makeBomb is set, each tower that is already firing
	 * loses a fixed 10.
	 */
	@Override
	public void setBlood(int blood) {
		// only a bomb hurts the towers that are already firing
		if (MyGame.getInstance().getGameScene().makeBomb) {
			for (int i = 0; i < enemyList.size(); i++) {
				if (enemyList.get(i).isFire) {
					enemyList.get(i).minusBlood(10);
				}
			}
		}
	}

	@Override
	public int getBlood() {
		return 10;
	}

	@Override
	public int getCollisionHurt() {
		return 0;
	}

	@Override
	public void onCollisionWithRoleGun() {

	}

	@Override
	public void setPositionEx(float x, float y) {

	}

	@Override
	public float getXEx() {
		return 0;
	}

	@Override
	public float getYEx() {
		return 0;
	}

	@Override
	public BaseSprite getShadow() {
		return null;
	}

	/**
	 * Each tower whose screen y plus 300 passes the role's y is switched to firing, and then every
	 * tower's shoot is called.
	 */
	@Override
	public void shoot() {

		for (int i = 0; i < enemyList.size(); i++) {
			float offy = 300;// 保持能射击就射击的状态
			if (this.getY() + enemyList.get(i).getY() * Constant.RX + offy > MyGame
					.getInstance().getGameScene().getRole().getY()) {
				enemyList.get(i).setFire(true);
			}
			enemyList.get(i).shoot();
		}

	}

	@Override
	public void setReady() {
	}

	@Override
	public void makePrize() {

	}

}
