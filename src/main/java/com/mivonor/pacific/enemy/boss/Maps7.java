/*
 * Runs one long scrolling level map as a single enemy: four stacked background images carry 32
 * towers as children and move together. init builds the images, places each tower from the
 * positions table and attaches everything to this sprite. doUpdate scrolls the map down at a fixed
 * speed, which carries every tower with it. shoot arms each tower as it nears the player's role,
 * while setBlood and collisionWithRoleGun pass bomb damage and bullet hits on to the towers.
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

public class Maps7 extends PackerSprite implements IEnemyAction {
	/**
	 * Set to 103 in init and returned by getEmenyType.
	 */
	protected int type;
	/**
	 * Towers in creation order; every loop in this class walks it in that order, and each entry is
	 * also a child of this sprite.
	 */
	private List<Tower> enemyList;
	/**
	 * One x,y pair per tower, in the map's local coordinates, 32 rows for 32 towers. From row 8
	 * on, init adds 1020 to y, so {323,17} lands at y 1037 and {380,1314} at y 2334.
	 */
	private int[][] positions = {
			{243,171},
			{12,285},
			{424,355},{243,382},
			{321,372},
			{96,544},
			{295,756},{297,915},
			{323,17},{419,74},{338,159},{301,199},{359,391},{363,513},
			{174,636},
			{274,641},{3,674},{401,612},
			{302,655},{329,684},{357,706},
			{76,871},
			{64,972},{414,1023},
			{380,1314},{116,1376},{162,1513},{85,1566},{324,1638},{305,1664},
			{93,1860}, {319,1954}
		};

	protected float directionX = 0;
	/**
	 * Together with currentSpeed this gives a downward scroll of 100 units per second; directionX
	 * is not read by doUpdate.
	 */
	protected float directionY = 1;
	protected int currentSpeed = 100;
	public Maps7(float pX, float pY, String pPackerTiledTextureRegionIndexStr){
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		init();
	}
	/**
	 * Called from the constructor, so towers and map images exist before the first update or
	 * shoot.
	 */
	public void init(){
		type = 103;
		enemyList = new ArrayList<Tower>();
		// The extra images sit below the first at 1020-unit steps, the same step that init adds to
		// tower y values from row 8 on.
		PackerSprite map2 = new PackerSprite(0, 1020, "map7L2");
		PackerSprite map3 = new PackerSprite(0, 2040, "map7L3");
		PackerSprite map4 = new PackerSprite(0, 3060, "map7L4");
		this.attachChild(map2);
		this.attachChild(map3);
		this.attachChild(map4);
		
		// Each tower gets its row from positions, then a turret and bullet setup; here a given
		// sprite name always comes with the same numbers, so the towers fall into a few repeated
		// presets.
		Tower t1 = new Tower(positions[0][0], positions[0][1], 140, "ship31", new float[]{ 2f, 2f, 34f, 87f });
		t1.initTurret(0, 28, "artillery7f1", new int[]{ 13, 1, 3, 21, 21 }, true);
		t1.initBullet(0, 1, 0, 12, false, true, false);
		
		Tower t2 = new Tower(positions[1][0], positions[1][1], 140, "point", new float[]{ 0, 0, 45, 45 });
		t2.initTurret(0, 0, "ship32", new int[]{ 7, 2, 5, 22, 22 }, false);
		t2.initBullet(0, 8, 45, 1, false, false, false);
		
		Tower t3 = new Tower(positions[2][0], positions[2][1], 140, "point", new float[]{ 0, 0, 45, 45 });
		t3.initTurret(0, 0, "ship32", new int[]{ 7, 2, 5, 22, 22 }, false);
		t3.initBullet(0, 8, 45, 1, false, false, false);
		
		Tower t4 = new Tower(positions[3][0], positions[3][1], 30, "ship21", new float[]{0,0,17,33});
		t4.initTurret(3, 8, "artillery31", new int[]{10, 1, 2, 6, 8}, true);
		t4.initBullet(0, 1, 0, 1, false, false, true);
		t4.setRotation(110);
		
		Tower t5 = new Tower(positions[4][0], positions[4][1], 30, "ship21", new float[]{0,0,17,33});
		t5.initTurret(3, 8, "artillery31", new int[]{10, 1, 2, 6, 8}, true);
		t5.initBullet(0, 1, 0, 1, false, false, true);
		t5.setRotation(110);
		
		Tower t6 = new Tower(positions[5][0], positions[5][1], 30, "ship21", new float[]{0,0,17,33});
		t6.initTurret(3, 8, "artillery31", new int[]{10, 1, 2, 6, 8}, true);
		t6.initBullet(0, 1, 0, 1, false, false, true);
		t6.setRotation(110);
		
		Tower t7 = new Tower(positions[6][0], positions[6][1], 30, "ship21", new float[]{0,0,17,33});
		t7.initTurret(3, 8, "artillery31", new int[]{10, 1, 2, 6, 8}, true);
		t7.initBullet(0, 1, 0, 1, false, false, true);
		t7.setRotation(110);
		
		Tower t8 = new Tower(positions[7][0], positions[7][1], 30, "ship21", new float[]{0,0,17,33});
		t8.initTurret(3, 8, "artillery31", new int[]{10, 1, 2, 6, 8}, true);
		t8.initBullet(0, 1, 0, 1, false, false, true);
		t8.setRotation(110);
		
		// First tower whose row is shifted by 1020 onto the lower images.
		Tower t9 = new Tower(positions[8][0], positions[8][1]+1020, 30, "ship21", new float[]{0,0,17,33});
		t9.initTurret(3, 8, "artillery31", new int[]{10, 1, 2, 6, 8}, true);
		t9.initBullet(0, 1, 0, 1, false, false, true);
		t9.setRotation(110);
		
		Tower t10 = new Tower(positions[9][0], positions[9][1]+1020, 30, "ship21", new float[]{0,0,17,33});
		t10.initTurret(3, 8, "artillery31", new int[]{10, 1, 2, 6, 8}, true);
		t10.initBullet(0, 1, 0, 1, false, false, true);
		t10.setRotation(110);
		
		Tower t11 = new Tower(positions[10][0], positions[10][1]+1020, 50, "ship22", new float[]{0,0,21,33});
		t11.initTurret(3, 6, "artillery28", new int[]{2, 1, 2, 5, 8}, true);
		t11.initBullet(0, 1, 0, 1, false, false, true);
		t11.setRotation(15);
		
		Tower t12 = new Tower(positions[11][0], positions[11][1]+1020, 50, "ship22", new float[]{0,0,21,33});
		t12.initTurret(3, 6, "artillery28", new int[]{2, 1, 2, 5, 8}, true);
		t12.initBullet(0, 1, 0, 1, false, false, true);
		t12.setRotation(15);
		
		Tower t13 = new Tower(positions[12][0], positions[12][1]+1020, 30, "ship21", new float[]{0,0,17,33});
		t13.initTurret(3, 8, "artillery31", new int[]{10, 1, 2, 6, 8}, true);
		t13.initBullet(0, 1, 0, 1, false, false, true);
		t13.setRotation(110);
		
		// ship24 towers, like t29 and t30, get no turret or bullet setup, unlike the other
		// presets.
		Tower t14 = new Tower(positions[13][0], positions[13][1]+1020, 30, "ship24", new float[]{0,0,16,47});
		
		Tower t15 = new Tower(positions[14][0], positions[14][1]+1020, 30, "ship21", new float[]{0,0,17,33});
		t15.initTurret(3, 8, "artillery31", new int[]{10, 1, 2, 6, 8}, true);
		t15.initBullet(0, 1, 0, 1, false, false, true);
		t15.setRotation(110);
		
		Tower t16 = new Tower(positions[15][0], positions[15][1]+1020, 30, "ship21", new float[]{0,0,17,33});
		t16.initTurret(3, 8, "artillery31", new int[]{10, 1, 2, 6, 8}, true);
		t16.initBullet(0, 1, 0, 1, false, false, true);
		t16.setRotation(110);
		
		Tower t17 = new Tower(positions[16][0], positions[16][1]+1020, 40, "ship25", new float[]{8,2,28,33});
		t17.initTurret(17, 11, "artillery29", new int[]{21, 1, 2, 6, 5}, true);
		t17.initBullet(0, 0, 5, 1, true, false, true);
		
		Tower t18 = new Tower(positions[17][0], positions[17][1]+1020, 40, "ship25", new float[]{8,2,28,33});
		t18.initTurret(17, 11, "artillery29", new int[]{21, 1, 2, 6, 5}, true);
		t18.initBullet(0, 0, 5, 1, true, false, true);
		
		Tower t19 = new Tower(positions[18][0], positions[18][1]+1020, 50, "ship22", new float[]{0,0,21,33});
		t19.initTurret(3, 6, "artillery28", new int[]{2, 1, 2, 5, 8}, true);
		t19.initBullet(0, 1, 0, 1, false, false, true);
		t19.setRotation(15);
		
		Tower t20 = new Tower(positions[19][0], positions[19][1]+1020, 50, "ship22", new float[]{0,0,21,33});
		t20.initTurret(3, 6, "artillery28", new int[]{2, 1, 2, 5, 8}, true);
		t20.initBullet(0, 1, 0, 1, false, false, true);
		t20.setRotation(15);
		
		Tower t21 = new Tower(positions[20][0], positions[20][1]+1020, 140, "point", new float[]{0,0,45,45});
		t21.initTurret(0, 0, "ship32", new int[]{ 7, 2, 5, 22, 22 }, false);
		t21.initBullet(0, 8, 45, 1, false, false, false);
		
		Tower t22 = new Tower(positions[21][0], positions[21][1]+1020, 50, "ship20", new float[]{2,1,20,33});
		t22.initTurret(3, 9, "artillery9", new int[]{21, 1, 2, 8, 8}, true);
		t22.initBullet(0, 1, 0, 1, false, false, true);
		t22.setRotation(15);
		
		Tower t23 = new Tower(positions[22][0], positions[22][1]+1020, 40, "ship25", new float[]{8,2,28,33});
		t23.initTurret(17, 11, "artillery29", new int[]{21, 1, 2, 6, 5}, true);
		t23.initBullet(0, 0, 5, 1, true, false, true);
		
		Tower t24 = new Tower(positions[23][0], positions[23][1]+1020, 40, "ship25", new float[]{8,2,28,33});
		t24.initTurret(17, 11, "artillery29", new int[]{21, 1, 2, 6, 5}, true);
		t24.initBullet(0, 0, 5, 1, true, false, true);
		
		Tower t25 = new Tower(positions[24][0], positions[24][1]+1020, 40, "ship25", new float[]{8,2,28,33});
		t25.initTurret(17, 11, "artillery29", new int[]{21, 1, 2, 6, 5}, true);
		t25.initBullet(0, 0, 5, 1, true, false, true);
		
		Tower t26 = new Tower(positions[25][0], positions[25][1]+1020, 40, "ship25", new float[]{8,2,28,33});
		t26.initTurret(17, 11, "artillery29", new int[]{21, 1, 2, 6, 5}, true);
		t26.initBullet(0, 0, 5, 1, true, false, true);
		
		Tower t27 = new Tower(positions[26][0], positions[26][1]+1020, 140, "point", new float[]{0,0,45,45});
		t27.initTurret(0, 0, "ship32", new int[]{ 7, 2, 5, 22, 22 }, false);
		t27.initBullet(0, 8, 45, 1, false, false, false);
		
		Tower t28 = new Tower(positions[27][0], positions[27][1]+1020, 140, "ship31", new float[]{ 2f, 2f, 34f, 87f });
		t28.initTurret(0, 28, "artillery7f1", new int[]{ 13, 1, 3, 21, 21 }, true);
		t28.initBullet(0, 1, 0, 12, false, true, false);
		
		Tower t29 = new Tower(positions[28][0], positions[28][1]+1020, 30, "ship24", new float[]{0,0,16,47});
		
		Tower t30 = new Tower(positions[29][0], positions[29][1]+1020, 30, "ship24", new float[]{0,0,16,47});
		
		Tower t31 = new Tower(positions[30][0], positions[30][1]+1020, 50, "ship22", new float[]{0,0,21,33});
		t31.initTurret(3, 6, "artillery28", new int[]{2, 1, 2, 5, 8}, true);
		t31.initBullet(0, 1, 0, 1, false, false, true);
		t31.setRotation(15);
		
		
		Tower t32 = new Tower(positions[31][0], positions[31][1]+1020, 30, "ship21", new float[]{0,0,17,33});
		t32.initTurret(3, 8, "artillery31", new int[]{10, 1, 2, 6, 8}, true);
		t32.initBullet(0, 1, 0, 1, false, false, true);
		t32.setRotation(110);
		
		// List order decides which tower is tested first for bullet hits and bomb damage.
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
		enemyList.add(t26);
		enemyList.add(t27);
		enemyList.add(t28);
		enemyList.add(t29);
		enemyList.add(t30);
		enemyList.add(t31);
		enemyList.add(t32);
		
		// All four images get the same scaled width, 480 times Constant.RX, so the layers line up
		// with each other.
		map2.setWidth(480f * Constant.RX);
		map3.setWidth(480f * Constant.RX);
		map4.setWidth(480f * Constant.RX);
		this.setWidth(480f * Constant.RX);
		// Attaching the towers as children makes their local y relative to the map, so scrolling
		// the map moves them without per-tower updates.
		for(int i=0;i<enemyList.size();i++){
			this.attachChild(enemyList.get(i));
		}
	}

	@Override
	public int getEmenyType() {
		return type;
	}
	@Override
	public boolean isInCamera() {
		return false;
	}
	@Override
	public boolean isShoudRecovery() {
		// The map is due for recovery once its top edge reaches Constant.BOTTOMY.
		return getY()>=Constant.BOTTOMY;
	}
	@Override
	public void setBlood(int blood) {
		// The blood argument is ignored; damage is dealt only while the game scene's makeBomb flag
		// is set, and only to armed towers, each losing 10 per call.
		if(MyGame.getInstance().getGameScene().makeBomb){
			for(int i=0;i<enemyList.size();i++){
				if(enemyList.get(i).isFire){
					enemyList.get(i).minusBlood(10);
				}
			}
		}
	}
	@Override
	public int getBlood() {
		// Fixed value; the towers track their own damage through minusBlood.
		return 10;
	}
	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		// Stops at the first tower that reports a hit, so one call hits at most one tower, and
		// earlier towers in the list take priority.
		for(int i=0;i<enemyList.size();i++){
			if (enemyList.get(i).collisionWithRoleGun(gun)) {
				return true;
			}
		}
		return false;
	}
	@Override
	public void shoot() {
		for(int i=0;i<enemyList.size();i++){
			// Map y is the same on every pass; adding it to a tower's local y gives the tower's y
			// in the scene.
			float y = getY();
			// Arms a tower once its scene y plus 300 exceeds the role's y. Example: a tower at
			// local y 1037 with the role at y 700 stays unarmed while the map is at y -800 (1037 -
			// 800 + 300 = 537), and is armed by y -600 (737). Nothing here sets fire back to
			// false, so an armed tower stays armed.
			if (enemyList.get(i).getY() + y + 300 > MyGame.getInstance().getGameScene().getRole().getY()) {
				enemyList.get(i).setFire(true);
			}
			// shoot is called on every tower each time, armed or not.
			enemyList.get(i).shoot();
		}
	}
	/**
	 * The map's motion comes only from doUpdate, so move and the other empty overrides below have
	 * no work to do here.
	 */
	@Override
	public void move(float x, float y, String modifierNum, int prize) {
		
	}
	@Override
	public boolean isDeath() {
		// The map never reports itself dead, so its removal rests on isShoudRecovery.
		return false;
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
	public void resetStatu() {
		
	}
	@Override
	public int getCollisionHurt() {
		return 0;
	}
	@Override
	public void setPositionEx(float x, float y) {
		
	}
	@Override
	public void makeExplode() {
		
	}
	@Override
	public void unRegisterMove() {
		
	}
	@Override
	public void unloadBuffer() {
		
	}
	@Override
	public void makePrize() {
		
	}
	@Override
	public BaseSprite getShadow() {
		return null;
	}
	@Override
	public void onCollisionWithRoleGun() {
		
	}
	@Override
	public boolean collideWithRole(Role role) {
		return false;
	}
	@Override
	public void setReady() {
		
	}
	/**
	 * Not an interface override, and the arguments are not used.
	 */
	public double getAngle(BaseSprite owner,BaseSprite opponent){
		return 0;
	}
	@Override
	public void doUpdate(float pSecondsElapsed) {
		// x stays pinned at 0 and only y advances: at 100 units per second a 0.016 s frame moves
		// the map 1.6 units down.
		this.setPosition(0,this.getY()+directionY*currentSpeed*pSecondsElapsed);
	}

}
