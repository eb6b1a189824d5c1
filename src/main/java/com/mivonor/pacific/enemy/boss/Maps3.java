/*
 * Builds a scrolling stage made of this sprite plus two child map layers placed 1020 and 2040
 * units below its origin, and fills it with twenty-five Tower children. doUpdate slides the whole
 * group down each frame and move scales it by Constant.RX from its top-left corner. shoot,
 * collisionWithRoleGun and setBlood pass their work on to the towers held in enemyList. The towers
 * are children, so they scroll and scale with this sprite, and shoot rebuilds each tower's screen
 * y from this sprite's y plus the tower's own y times RX.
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

public class Maps3 extends PackerSprite implements IEnemyAction {
	/**
	 * Holds the same Tower objects that init attaches as children, in the order t1 to t25; the
	 * collision, damage and shooting loops walk this list in that order.
	 */
	private List<Tower> enemyList;
	protected int type;

	/**
	 * init runs after super() returns, so positions, directionY and currentSpeed already hold
	 * their initial values when it reads them.
	 */
	public Maps3(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);

		init();
	}

	/**
	 * Local x,y pairs, one row per tower: row i is used by tower t(i+1). The first eight rows are
	 * used as given, and rows 8 to 24 get 1020 added to y when their towers are built.
	 */
	private int[][] positions = {
			{ 200, 343 },
			{ 270, 363 },
			{ 337, 344 },
			{ 87, 737 },
			{ 283, 691 },
			{ 405, 698 },
			{ 353, 917 },
			{ 414, 927 },
			{ 29, 44 },
			{ 76, 123 },
			{ 132, 340 },
			{ 128, 508 },
			{ 129, 645 },
			{ 222, 645 },
			{ 246, 610 },
			{ 47, 997 },
			{ 279, 1024 },
			{ 188, 1189 },
			{ 40, 1280 },
			{ 353, 1264 },
			{ 421, 1286 },
			{ 48, 1444 },
			{ 211, 1390 },
			{ 355, 1437 },
			{ 39, 1514 } };

	/**
	 * Creates the layers and towers and attaches them. Calling it a second time would attach a
	 * second full set of children and swap enemyList for the new towers.
	 */
	public void init() {
		this.type = 103;
		enemyList = new ArrayList<Tower>();

		// Both layers are children placed in this sprite's local space, so they move and scale
		// with it instead of being placed on screen separately.
		PackerSprite map2 = new PackerSprite(0, 1020, "map3L2");
		PackerSprite map3 = new PackerSprite(0, 1020 * 2, "map3L3");
		this.attachChild(map2);
		this.attachChild(map3);

		// build tower
		// 1
		Tower t1 = new Tower(positions[0][0], positions[0][1], 50,
				"ship22", new float[] { 0, 0, 21, 33 });
		t1.initTurret(3, 6, "artillery28", new int[] { 2, 1, 2, 5, 8 }, true);
		t1.initBullet(0, 1, 0, 1, false, false, true);// off set for turret
		// Rotation is in degrees, about the tower's rotation centre; the ship22 and ship20 towers
		// get 15 and the ship21 towers get 110.
		t1.setRotation(15);

		// 2
		Tower t2 = new Tower(positions[1][0], positions[1][1], 40,
				"ship25", new float[] { 8, 2, 28, 33 });
		t2.initTurret(17, 11, "artillery29", new int[] { 21, 1, 2, 6, 5 }, true);
		t2.initBullet(0, 0, 5, 1, true, false, true);// off set for turret

		// 3
		Tower t3 = new Tower(positions[2][0], positions[2][1], 50,
				"ship22", new float[] { 0, 0, 21, 33 });
		t3.initTurret(3, 6, "artillery28", new int[] { 2, 1, 2, 5, 8 }, true);
		t3.initBullet(0, 1, 0, 1, false, false, true);// off set for turret
		t3.setRotation(15);

		// 4
		Tower t4 = new Tower(positions[3][0], positions[3][1], 50,
				"ship20", new float[] { 2, 1, 20, 33 });
		t4.initTurret(3, 9, "artillery9", new int[] { 21, 1, 2, 8, 8 }, true);
		t4.initBullet(0, 1, 0, 1, false, false, true);// off set for turret
		t4.setRotation(15);

		// 5
		Tower t5 = new Tower(positions[4][0], positions[4][1], 40,
				"ship25", new float[] { 8, 2, 28, 33 });
		t5.initTurret(17, 11, "artillery29", new int[] { 21, 1, 2, 6, 5 }, true);
		t5.initBullet(0, 0, 5, 1, true, false, true);// off set for turret

		// 6
		Tower t6 = new Tower(positions[5][0], positions[5][1], 50,
				"ship20", new float[] { 2, 1, 20, 33 });
		t6.initTurret(3, 9, "artillery9", new int[] { 21, 1, 2, 8, 8 }, true);
		t6.initBullet(0, 1, 0, 1, false, false, true);// off set for turret
		t6.setRotation(15);

		// 7
		Tower t7 = new Tower(positions[6][0], positions[6][1], 30,
				"ship26", new float[] { 0, 0, 20, 54 });
		t7.initTurret(3, 17, "artillery9", new int[] { 22, 2, 1, 8, 9 }, true);
		t7.initBullet(0, 1, 0, 1, false, false, true);// off set for turret

		// 8
		Tower t8 = new Tower(positions[7][0], positions[7][1], 30,
				"ship26", new float[] { 0, 0, 20, 54 });
		t8.initTurret(3, 17, "artillery9", new int[] { 22, 2, 1, 8, 9 }, true);
		t8.initBullet(0, 1, 0, 1, false, false, true);// off set for turret

		// 9
		Tower t9 = new Tower(positions[8][0], positions[8][1] + 1020, 40,
				"ship25", new float[] { 8, 2, 28, 33 });
		// This is the first tower built with y + 1020. The shifted y values run from 44+1020=1064
		// up to 1514+1020=2534, so these towers sit over both the second layer, which starts at
		// 1020, and the third, which starts at 2040.
		t9.initTurret(17, 11, "artillery29", new int[] { 21, 1, 2, 6, 5 }, true);
		t9.initBullet(0, 0, 5, 1, true, false, true);// off set for turret
		
		// 10
		Tower t10 = new Tower(positions[9][0], positions[9][1] + 1020, 50,
				"ship22", new float[] { 0, 0, 21, 33 });
		t10.initTurret(3, 6, "artillery28", new int[] { 2, 1, 2, 5, 8 }, true);
		t10.initBullet(0, 1, 0, 1, false, false, true);// off set for turret
		t10.setRotation(15);
		
		// 11
		Tower t11 = new Tower(positions[10][0], positions[10][1] + 1020, 30,
				"ship21", new float[] { 0, 0, 17, 33 });
		t11.initTurret(3, 8, "artillery31", new int[] { 10, 1, 2, 6, 8 }, true);
		t11.initBullet(0, 1, 0, 1, false, false, true);// off set for turret
		t11.setRotation(110);

		// 12
		Tower t12 = new Tower(positions[11][0], positions[11][1] + 1020, 30,
				"ship24", new float[] { 0, 0, 16, 47 });

		// 13
		Tower t13 = new Tower(positions[12][0], positions[12][1] + 1020, 30,
				"ship23", new float[] { 0, 0, 15, 47 });

		// 14
		Tower t14 = new Tower(positions[13][0], positions[13][1] + 1020, 30,
				"ship23", new float[] { 0, 0, 15, 47 });

		// 15
		Tower t15 = new Tower(positions[14][0], positions[14][1] + 1020, 30,
				"ship24", new float[] { 0, 0, 16, 47 });
		
		// 16
		Tower t16 = new Tower(positions[15][0], positions[15][1] + 1020, 50,
				"ship22", new float[] { 0, 0, 21, 33 });
		t16.initTurret(3, 6, "artillery28", new int[] { 2, 1, 2, 5, 8 }, true);
		t16.initBullet(0, 1, 0, 1, false, false, true);// off set for turret
		t16.setRotation(15);
		
		// 17
		Tower t17 = new Tower(positions[16][0], positions[16][1] + 1020, 50,
				"ship22", new float[] { 0, 0, 21, 33 });
		t17.initTurret(3, 6, "artillery28", new int[] { 2, 1, 2, 5, 8 }, true);
		t17.initBullet(0, 1, 0, 1, false, false, true);// off set for turret
		t17.setRotation(15);
		
		// 18
		Tower t18 = new Tower(positions[17][0], positions[17][1] + 1020, 40,
				"ship25", new float[] { 8, 2, 28, 33 });
		t18.initTurret(17, 11, "artillery29", new int[] { 21, 1, 2, 6, 5 }, true);
		t18.initBullet(0, 0, 5, 1, true, false, true);// off set for turret
		
		// 19
		Tower t19 = new Tower(positions[18][0], positions[18][1] + 1020, 30,
				"ship21", new float[] { 0, 0, 17, 33 });
		t19.initTurret(3, 8, "artillery31", new int[] { 10, 1, 2, 6, 8 }, true);
		t19.initBullet(0, 1, 0, 1, false, false, true);// off set for turret
		t19.setRotation(110);
		
		// 20
		Tower t20 = new Tower(positions[19][0], positions[19][1] + 1020, 50,
				"ship22", new float[] { 0, 0, 21, 33 });
		t20.initTurret(3, 6, "artillery28", new int[] { 2, 1, 2, 5, 8 }, true);
		t20.initBullet(0, 1, 0, 1, false, false, true);// off set for turret
		t20.setRotation(15);
		
		// 21
		Tower t21 = new Tower(positions[20][0], positions[20][1] + 1020, 40,
				"ship25", new float[] { 8, 2, 28, 33 });
		t21.initTurret(17, 11, "artillery29", new int[] { 21, 1, 2, 6, 5 }, true);
		t21.initBullet(0, 0, 5, 1, true, false, true);// off set for turret
		
		// 22
		Tower t22 = new Tower(positions[21][0], positions[21][1] + 1020, 30,
				"ship21", new float[] { 0, 0, 17, 33 });
		t22.initTurret(3, 8, "artillery31", new int[] { 10, 1, 2, 6, 8 }, true);
		t22.initBullet(0, 1, 0, 1, false, false, true);// off set for turret
		t22.setRotation(110);
		
		// 23
		Tower t23 = new Tower(positions[22][0], positions[22][1] + 1020, 50,
				"ship22", new float[] { 0, 0, 21, 33 });
		t23.initTurret(3, 6, "artillery28", new int[] { 2, 1, 2, 5, 8 }, true);
		t23.initBullet(0, 1, 0, 1, false, false, true);// off set for turret
		t23.setRotation(15);
		
		// 24
		Tower t24 = new Tower(positions[23][0], positions[23][1] + 1020, 40,
				"point", new float[] { 0, 0, 37, 41 });
		t24.initTurret(0, 0, "artillery30", new int[] { 9, 1, 4, 19, 23 }, true);
		t24.initBullet(0, 1, 0, 25, false, true, false);// off set for turret

		// 25
		Tower t25 = new Tower(positions[24][0], positions[24][1] + 1020, 40,
				"ship25", new float[] { 8, 2, 28, 33 });
		t25.initTurret(17, 11, "artillery29", new int[] { 21, 1, 2, 6, 5 }, true);
		t25.initBullet(0, 0, 5, 1, true, false, true);// off set for turret
		
		// Towers t12 to t15 are only constructed, with no initTurret or initBullet call, but they
		// still go into the list and take part in the shoot, collision and bomb loops.
		enemyList.add(t1);
		enemyList.add(t2);
		enemyList.add(t3);
		enemyList.add(t4);
		enemyList.add(t5);
		enemyList.add(t6);
		enemyList.add(t7);
		enemyList.add(t8);
		enemyList.add(t9);
		enemyList.add(t10);
		enemyList.add(t11);
		enemyList.add(t12);
		enemyList.add(t13);
		enemyList.add(t14);
		enemyList.add(t15);
		enemyList.add(t16);
		enemyList.add(t17);
		enemyList.add(t18);
		enemyList.add(t19);
		enemyList.add(t20);
		enemyList.add(t21);
		enemyList.add(t22);
		enemyList.add(t23);
		enemyList.add(t24);
		enemyList.add(t25);

		// The towers are attached after the two map layers, so they come later in the child order
		// and are drawn on top of the layers.
		for (int i = 0; i < enemyList.size(); i++) {
			attachChild(enemyList.get(i));
		}

	}

	/**
	 * These drive doUpdate: with directionY = 1 and currentSpeed = 100 the map moves 100 units per
	 * second down the screen.
	 */
	protected float directionX = 0;
	protected float directionY = 1;
	protected int currentSpeed = 100;

	/**
	 * Moves down by directionY * currentSpeed * elapsed seconds and pins x to 0. For example, at
	 * 0.02 s per frame it moves 1 * 100 * 0.02 = 2 units.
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
	 * Becomes true once the sprite's top edge reaches Constant.BOTTOMY. Because it tests the top
	 * edge, the whole stacked map has already scrolled by by then.
	 */
	@Override
	public boolean isShoudRecovery() {
		return this.getY() >= Constant.BOTTOMY;
	}

	@Override
	public void makeExplode() {

	}

	/**
	 * Stops at the first tower that reports a hit, so one bullet is tested against towers in list
	 * order and can count against at most one of them.
	 */
	@Override
	public boolean collisionWithRoleGun(Bullet bullet) {
		for (int i = 0; i < enemyList.size(); i++) {
			if (enemyList.get(i).collisionWithRoleGun(bullet)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The map as a whole never reports death and getBlood is a fixed 10; only isShoudRecovery
	 * signals that it is done.
	 */
	@Override
	public boolean isDeath() {
		return false;
	}

	/**
	 * All four arguments are ignored. Scaling about (0,0) keeps the top-left corner in place,
	 * which is why shoot can turn a tower's local y into screen space by multiplying it by RX and
	 * adding this sprite's y.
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
	 * The blood argument is not used. Each call, when makeBomb is set, takes a fixed 10 from every
	 * tower whose isFire is already true, and towers that have not started firing take nothing.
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
	 * Turns firing on for towers that come near the role, then calls shoot on every tower, whether
	 * or not it is firing. setFire(true) is never undone here, so a tower keeps firing once it is
	 * switched on.
	 */
	@Override
	public void shoot() {
		
		for (int i = 0; i < enemyList.size(); i++) {
			float offy = 300;// 保持能射击就射击的状态
			// Switches firing on once the tower's screen y plus 300 is past the role's y. For
			// example, with RX = 1, a map y of -600 and a tower y of 363, the value is -600 + 363
			// + 300 = 63, which does not pass a role at y 700. When the map reaches y 100, the
			// value is 763, so the tower starts firing.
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
