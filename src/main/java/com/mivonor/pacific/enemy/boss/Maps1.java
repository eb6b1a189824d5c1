/*
 * Scrolls a level background and the enemy towers placed on it down the screen as one enemy,
 * registered under type 101. init attaches a second background layer and twelve Tower children.
 * Each update then moves the whole group down, and every child moves with it. Shooting, bullet
 * hits and bomb damage are all passed on to the towers in enemyList. The group itself never dies,
 * and it reports that it can be recovered once its top edge reaches Constant.BOTTOMY.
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

public class Maps1 extends PackerSprite implements IEnemyAction{
	
	protected float directionX = 0;
	protected float directionY = 1;
	/**
	 * Scroll speed in units per second, which doUpdate multiplies by directionY and the frame
	 * time.
	 */
	protected int currentSpeed = 100;
	/**
	 * Filled once in init. Its order decides which tower collisionWithRoleGun tests first.
	 */
	private List<Tower> enemyList;
	protected int type;
	public Maps1(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		this.init();
	}

	/**
	 * Runs from the constructor, so the children exist before the first update. Tower positions
	 * are local to this sprite, so they scroll and scale along with it.
	 */
	public void init() {
		type=101;
		enemyList = new ArrayList<Tower>();
		// Sits 1020 below this sprite's own origin, directly under the first background image, so
		// the two images stack into one taller map.
		PackerSprite maps1 = new PackerSprite(0, 1020,"map1L2");

		this.attachChild(maps1);
		Tower enemy1 = new Tower(211, 209,40, "ship25",new float[] { 8, 2, 28, 33 });
		enemy1.initTurret(17, 11, "artillery29", new int[] {21, 1, 2, 6, 5},true);
		enemy1.initBullet(0, 0,5, 1,true, false, true);
		
		Tower enemy2 = new Tower(223, 301,40, "ship25",new float[] { 8, 2, 28, 33 });
		enemy2.initTurret(17, 11, "artillery29", new int[] {21, 1, 2, 6, 5},true);
		enemy2.initBullet(0, 0,5, 1,true, false, true);
		
		Tower enemy3 = new Tower(260, 429,40, "ship25",new float[] { 8, 2, 28, 33 });
		enemy3.initTurret(17, 11, "artillery29", new int[] {21, 1, 2, 6, 5},true);
		enemy3.initBullet(0, 0,5, 1,true, false, true);
		
		Tower enemy4 = new Tower(372, 281,50, "ship22",new float[] { 0, 0, 21, 33 });
		enemy4.initTurret(3, 6, "artillery28", new int[] {2, 1, 2, 5, 8},true);
		enemy4.initBullet(0, 1, 0,1, false, false,true);
		enemy4.setRotation(15);
		
		Tower enemy5 = new Tower(405, 311,50, "ship22",new float[] { 0, 0, 21, 33 });
		enemy5.initTurret(3, 6, "artillery28", new int[] {2, 1, 2, 5, 8},true);
		enemy5.initBullet(0, 1, 0, 1,false, false, true);
		enemy5.setRotation(35);
		
		Tower enemy6 = new Tower(349, 239,30, "ship21",new float[] { 0, 0, 17, 33 });
		enemy6.initTurret(3, 8, "artillery31", new int[] {10, 1, 2, 6, 8},true);
		enemy6.initBullet(0, 1, 0, 1,false, false, true);
		enemy6.setRotation(110);
		
		Tower enemy7 = new Tower(183, 385,30, "ship21",new float[] { 0, 0, 17, 33 });
		enemy7.initTurret(3, 8, "artillery31", new int[] {10, 2, 2, 6, 8},true);
		enemy7.initBullet(0, 1, 0, 1,false, false, true);
		enemy7.setRotation(15);
		
		Tower enemy8 = new Tower(307, 550,30, "ship21",new float[] { 0, 0, 17, 33 });
		enemy8.initTurret(3, 8, "artillery31", new int[] {10, 2, 2, 6, 8},true);
		enemy8.initBullet(0, 1, 0, 1,false, false, true);
		
		// Gets no initTurret or initBullet call, unlike the other towers.
		Tower enemy9 = new Tower(366, 369,20, "artillery26",new float[]{ 0, 0, 54, 35 });
		
		Tower enemy10 = new Tower(321, 54,30, "ship26",new float[] { 0, 0, 20, 54 });
		enemy10.initTurret(3, 17, "artillery9", new int[] {22, 2, 1, 8, 9},true);
		enemy10.initBullet(0, 1, 0, 1,false, false, true);
		
		Tower enemy11 = new Tower(183, 746,30, "ship26",new float[] { 0, 0, 20, 54 });
		enemy11.initTurret(3, 17, "artillery9", new int[] {22, 2, 1, 8, 9},true);
		enemy11.initBullet(0, 1, 0, 1,false, false, true);
		enemy11.setRotation(25);
		
		Tower enemy12 = new Tower(216, 802,30, "ship26",new float[] { 0, 0, 20, 54 });
		enemy12.initTurret(3, 17, "artillery9", new int[] {22, 1, 1, 8, 9},true);
		enemy12.initBullet(0, 1, 0, 1,false, false, true);
		
		enemyList.add(enemy1);
		enemyList.add(enemy2);
		enemyList.add(enemy3);
		enemyList.add(enemy4);
		enemyList.add(enemy5);
		enemyList.add(enemy6);
		enemyList.add(enemy7);
		enemyList.add(enemy8);
		enemyList.add(enemy9);
		enemyList.add(enemy10);
		enemyList.add(enemy11);
		enemyList.add(enemy12);
		// The towers are attached after the background layer, so they are drawn on top of it.
		for (int i = 0; i< enemyList.size(); i++) {
			this.attachChild(enemyList.get(i));
		}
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

	@Override
	public boolean isShoudRecovery() {
		// Compares the group's top edge with BOTTOMY, so the map only counts as recoverable once
		// all of it has scrolled past that line.
		return this.getY() >= Constant.BOTTOMY;
	}

	@Override
	public void makeExplode() {
		
	}
	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		// Stops at the first tower the bullet hits, so one bullet damages at most one tower.
		for (int i = 0; i < enemyList.size(); i++) {
			if (this.enemyList.get(i).collisionWithRoleGun(gun)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isDeath() {
		return false;
	}

	@Override
	public void move(float x, float y, String modifierNum,int prize) {
		// Ignores its arguments. It only scales the map by Constant.RX around the top-left corner,
		// which keeps tower positions multiplied by RX as well.
		setScaleCenter(0, 0);
		setScale(Constant.RX);
	}

	@Override
	public void resetStatu() {
		
	}

	@Override
	public int getEmenyType() {
		return type;
	}

	@Override
	public void setBlood(int blood) {
			// The blood argument is not used. Damage of 10 is applied only while the scene's
			// makeBomb flag is set, and only to towers whose isFire is already true, so towers
			// that have not started firing take no bomb damage.
			if(MyGame.getInstance().getGameScene().makeBomb){
				for (int i = 0; i < enemyList.size(); i++) {
					if (this.enemyList.get(i).isFire) {
						enemyList.get(i).minusBlood(10);
					}
				
				}
			}
	}

	@Override
	public int getBlood() {
		// Always reports 10, whatever setBlood has done.
		return 10;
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
	public void shoot() {
		for (int i = 0; i < enemyList.size(); i++) {
			// Tower y is local and scaled, so its screen y is tower y × RX + map y. For example,
			// with RX 1, map y -1000 and tower y 550, the check gives 550 - 1000 + 300 = -150. A
			// role at y 700 is below that, so the tower stays idle.
			float y = getY();
			// towers start firing once they come within 300 of the role
			if ((enemyList.get(i).getY()*Constant.RX+y+300) > MyGame.getInstance().getGameScene().getRole().getY()) {
				enemyList.get(i).setFire(true);
			}
			// Called for every tower each time, whether or not it is firing. setFire is only ever
			// set to true here, so a tower that has started firing keeps firing.
			enemyList.get(i).shoot();
		}
		
	}

	@Override
	public BaseSprite getShadow() {
		return null;
	}
	@Override
	public int getCollisionHurt() {
		return 0;
	}
	@Override
	public void onCollisionWithRoleGun() {
	}
	@Override
	public void setReady() {
	}
	@Override
	public void makePrize() {
	}

	public double getAngle(BaseSprite role,BaseSprite sprite) {
		return 0.0f;
	}
	
	@Override
	public void doUpdate(float pSecondsElapsed) {
		// Only y changes, and x is pinned to 0. At speed 100 with directionY 1, a 0.016-second
		// frame moves the map down by 1.6.
		setPosition(0, getY()+directionY*(currentSpeed*pSecondsElapsed));
	}
	@Override
	public void unloadBuffer() {
		
	}

}
