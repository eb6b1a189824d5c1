/*
 * Builds a scrolling map stage from a base sprite and three stacked layer sprites, with nineteen
 * Tower enemies placed as its children, and exposes the whole group to the game as one
 * IEnemyAction. doUpdate moves the group down by directionY * currentSpeed units per second, and
 * isShoudRecovery reports it finished once its Y reaches Constant.BOTTOMY. Hits and firing are
 * passed on to the towers: collisionWithRoleGun asks each tower in list order, shoot arms towers
 * near the player and then calls shoot on all of them, and setBlood damages armed towers only
 * while the scene's makeBomb flag is set. The constructor calls init, which fills the tower list
 * that every other method walks.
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

/**
 * Most IEnemyAction methods here return fixed values or do nothing. The group itself never reports
 * death, a collision with the role, or being in the camera.
 */
public class Maps5 extends PackerSprite implements IEnemyAction {
	/**
	 * Towers in the order init adds them. That order decides which tower is asked first about a
	 * bullet hit.
	 */
	private List<Tower> enemyList;
	protected int type;
	/**
	 * Each row is an {x, y} anchor in this sprite's local units, one row per tower. init reads
	 * rows 0 to 18 by index, so rows and towers must stay aligned. Rows 6 to 16 are read with 1020
	 * added to y.
	 */
	private int[][] positions= new int[][]{{45,390},{181,773},{244,752},{305,796},{202,931},{251,923},{380,101},
			{146,937},{334,1112},{210,1280},{119,1289},{71,1294},{234,1412},{19,1436},{141,1514},{271,1499},{371,1529},{374,1510},{432,1500}};
	
	protected float directionX = 0;
	/**
	 * directionY is positive and currentSpeed is 100, so doUpdate moves the group 100 units down
	 * per second.
	 */
	protected float directionY = 1;
	protected int currentSpeed = 100;
	public Maps5(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		init();
	}
	public void init() {
		type = 103;
		enemyList=new ArrayList<Tower>();
		// The layer sprites sit at y 1020, 2040 and 3060 relative to this sprite, each 1020 units
		// below the one before. As children they scroll with the base map.
		PackerSprite map2=new PackerSprite(0, 1020, "map5L2");
		PackerSprite map3=new PackerSprite(0, 2040, "map5L3");
		PackerSprite map4=new PackerSprite(0, 3060, "map5L4");
		
		this.attachChild(map2);
		this.attachChild(map3);
		this.attachChild(map4);
		
		Tower t1=new Tower(positions[0][0],positions[0][1],40,"ship25",new float[]{8,2,28,33});
		t1.initTurret(17, 11, "artillery29", new int[]{21,1,2,6,5}, true);
		t1.initBullet(0, 0, 5, 1, true, false, true);
		
		Tower t2=new Tower(positions[1][0],positions[1][1],30,"ship21",new float[]{0,0,17,33});
		t2.initTurret(3, 8, "artillery31", new int[]{10,1,2,6,8}, true);
		t2.initBullet(0, 1, 0, 1, false, false, true);
		t2.setRotation(110);
		
		Tower t3=new Tower(positions[2][0],positions[2][1],30,"ship21",new float[]{0,0,17,33});
		t3.initTurret(3, 8, "artillery31", new int[]{10,1,2,6,8}, true);
		t3.initBullet(0, 1, 0, 1, false, false, true);
		t3.setRotation(110);
		
		Tower t4=new Tower(positions[3][0],positions[3][1],50,"ship22",new float[]{0,0,21,33});
		t4.initTurret(3, 6, "artillery28", new int[]{2,1,2,5,8}, true);
		t4.initBullet(0, 1, 0, 1, false, false, true);
		t4.setRotation(15);
		
		Tower t5=new Tower(positions[4][0],positions[4][1],30,"ship23",new float[]{0,0,15,47});
		
		Tower t6=new Tower(positions[5][0],positions[5][1],20,"artillery26",new float[]{0,0,54,35});
		
		// Adding 1020 moves this tower into the second layer's band. Row {380,101} ends up at y
		// 1121.
		Tower t7=new Tower(positions[6][0],positions[6][1]+1020,40,"ship25",new float[]{8,2,28,33});
		t7.initTurret(17, 11, "artillery29", new int[]{21,1,2,6,5}, true);
		t7.initBullet(0, 0, 5, 1, true, false, true);
		
		Tower t8=new Tower(positions[7][0],positions[7][1]+1020,40,"ship25",new float[]{8,2,28,33});
		t8.initTurret(17, 11, "artillery29", new int[]{21,1,2,6,5}, true);
		t8.initBullet(0, 0, 5, 1, true, false, true);
		
		Tower t9=new Tower(positions[8][0],positions[8][1]+1020,30,"ship21",new float[]{0,0,17,33});
		t9.initTurret(3, 8, "artillery31", new int[]{10,1,2,6,8}, true);
		t9.initBullet(0, 1, 0, 1, false, false, true);
		t9.setRotation(110);
		
		Tower t10=new Tower(positions[9][0],positions[9][1]+1020,50,"ship20",new float[]{2,1,20,33});
		t10.initTurret(3, 9, "artillery9", new int[]{21,1,2,8,8}, true);
		t10.initBullet(0, 1, 0, 1, false, false, true);
		t10.setRotation(15);
		
		Tower t11=new Tower(positions[10][0],positions[10][1]+1020,30,"ship23",new float[]{0,0,15,47});
		
		Tower t12=new Tower(positions[11][0],positions[11][1]+1020,30,"ship24",new float[]{0,0,16,47});
		
		Tower t13=new Tower(positions[12][0],positions[12][1]+1020,30,"ship21",new float[]{0,0,17,33});
		t13.initTurret(3, 8, "artillery31", new int[]{10,1,2,6,8}, true);
		t13.initBullet(0, 1, 0, 1, false, false, true);
		t13.setRotation(110);
		
		Tower t14=new Tower(positions[13][0],positions[13][1]+1020,40,"ship25",new float[]{8,2,28,33});
		t14.initTurret(17, 11, "artillery29", new int[]{21,1,2,6,5}, true);
		t14.initBullet(0, 0, 5, 1, true, false, true);
		
		Tower t15=new Tower(positions[14][0],positions[14][1]+1020,40,"point",new float[]{0,0,37,41});
		t15.initTurret(0, 0, "artillery30", new int[]{9,1,4,19,23}, true);
		t15.initBullet(0, 1, 0, 25, false, true, false);
		
		Tower t16=new Tower(positions[15][0],positions[15][1]+1020,30,"ship21",new float[]{0,0,17,33});
		t16.initTurret(3, 8, "artillery31", new int[]{10,1,2,6,8}, true);
		t16.initBullet(0, 1, 0, 1, false, false, true);
		
		Tower t17=new Tower(positions[16][0],positions[16][1]+1020,30,"ship21",new float[]{0,0,17,33});
		t17.initTurret(3, 8, "artillery31", new int[]{10,1,2,6,8}, true);
		t17.initBullet(0, 1, 0, 1, false, false, true);
		
		// These last two rows are used without the 1020 offset, so their y stays at 1510 and 1500
		// as listed.
		Tower t18=new Tower(positions[17][0],positions[17][1],50,"ship22",new float[]{0,0,21,33});
		t18.initTurret(3, 6, "artillery28", new int[]{2,1,2,5,8}, true);
		t18.initBullet(0, 1, 0, 1, false, false, true);
		t18.setRotation(15);
		
		Tower t19=new Tower(positions[18][0],positions[18][1],50,"ship22",new float[]{0,0,21,33});
		t19.initTurret(3, 6, "artillery28", new int[]{2,1,2,5,8}, true);
		t19.initBullet(0, 1, 0, 1, false, false, true);
		t19.setRotation(15);
		
		
		
		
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
		
		// Attached towers move and scale with this sprite. shoot converts a tower's local Y using
		// Constant.RX, the same scale that move applies.
		for (int i = 0; i < enemyList.size(); i++) {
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
		// True once the group's Y has scrolled to or past Constant.BOTTOMY. Until then the group
		// stays active.
		return this.getY() >= Constant.BOTTOMY;
			}

	@Override
	public void makeExplode() {
		
	}

	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		// Stops at the first tower that reports a hit, so later towers never see that bullet.
		// Returns false when no tower reports one.
		for (int i = 0; i < enemyList.size(); i++) {
			if(enemyList.get(i).collisionWithRoleGun(gun)) 
				return true;
			}
		return false;
	}

	@Override
	public boolean isDeath() {
		return false;
	}

	@Override
	public void move(float x, float y, String modifierNum, int prize) {
		// Scaling about the origin keeps the top-left corner fixed, so child offsets scale by
		// Constant.RX as well. The x, y, modifierNum and prize arguments are not read.
		this.setScaleCenter(0, 0);
		this.setScale(Constant.RX);
		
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
		// The blood argument is ignored. Nothing happens unless the scene's makeBomb flag is true;
		// then each tower whose isFire is set loses a flat 10.
		if (MyGame.getInstance().getGameScene().makeBomb) {
			for (int i = 0; i < enemyList.size(); i++) {
				if(enemyList.get(i).isFire)
					enemyList.get(i).minusBlood(10);
			}
		} else {
			return;
		}
		
		
	}

	@Override
	public int getBlood() {
		// Always reports 10, however much damage the towers have taken.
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
			// A tower's screen Y is taken as the group's Y plus the tower's local Y times
			// Constant.RX. The tower is armed once that value plus a 300-unit lead exceeds the
			// role's Y. Example with RX 1: group Y -900 and tower local Y 390 give -900 + 390 +
			// 300 = -210, so the tower arms only when the role's Y is below -210.
			float bossY= this.getY();
			float enemyY=enemyList.get(i).getY()*Constant.RX;
			if(bossY+enemyY+300>MyGame.getInstance().getGameScene().getRole().getY()){
				enemyList.get(i).setFire(true);
			}
			// shoot runs on every tower, armed or not. This loop only ever sets the fire flag to
			// true and never clears it.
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

	public double getAngle(BaseSprite owner, BaseSprite opponent) {
		return 0;
	}
	@Override
	public void doUpdate(float pSecondsElapsed) {
		// x is held at 0 and y grows with frame time. At 100 units per second, a 0.016 s frame
		// moves the group 1.6 units down.
		this.setPosition(0, this.getY() + directionY * currentSpeed * pSecondsElapsed);
		
	}

	@Override
	public void unloadBuffer() {
		
	}

}
