/*
 * Builds and runs a large boss ship that drifts down the screen carrying 31 weapon parts and 28
 * small packer enemies on one hull. The constructor configures each part, orders them in
 * turretList and attaches the water, the hull sprite, the parts and the packers as children.
 * move() places the boss above the screen and starts its descent, and doUpdate() advances it each
 * frame by direction times speed. shoot() decides which parts fire and stops the descent when a
 * part nears the lower edge. collisionWithRoleGun() applies bullet damage, removes dead parts
 * (which restarts the descent and arms more parts) and calls ondeath() once turretList is empty.
 */
package com.mivonor.pacific.enemy.boss;

import android.util.Log;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.action.ModifierManager;
import com.mivonor.pacific.bullet.Bullet;
import com.mivonor.pacific.enemy.AnimatedEnemy;
import com.mivonor.pacific.enemy.Ship;
import com.mivonor.pacific.enemy.parts.Storage;
import com.mivonor.pacific.gun.turret.Turret;
import com.mivonor.pacific.scene.props.Waters;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.BaseSprite;

public class Boss6 extends Ship{

	/**
	 * Counts parts removed in collisionWithRoleGun; shoot() keeps list indexes below 10 silent
	 * until this reaches 6.
	 */
	private int deathNum;
	/**
	 * Unit direction that doMove multiplies by currentSpeed; move(), ondeath() and each part
	 * removal set directionY to 1, shoot() sets it to 0, and setAngle derives both from a heading
	 * in degrees.
	 */
	protected float directionX,directionY;//设置方向
	private double angle;
	private float ySpeed;
	/**
	 * Hull-relative coordinates of the 31 parts, one row per part: row k is used by part t(k+1),
	 * so rows and constructor parts must stay in step.
	 */
	private int[][] inPosition ={
											{103, 48},{318, 48},
											{ 92,141},{329,140},
											{103,257},{331,257},{100,335},{332,336},
											{150,326},
											{65,510},{341,509},
											{62,566},{346,565},
											{138,559},
											
											{339,825},{75,866},
											{339,867},
											{66,943},{353,942},
											{73,1055},{340,1055},
											{89,1161},{89,1211},{342,1211},{89,1272},{342,1272},
											{158,1237},
											{89,1329},{342,1329},{89,1380},{342,1380}
										 };//炮的位置
	/**
	 * Hull-relative coordinates of the 28 packers; row 0 is built with the "b6_top" variant, the
	 * other rows in the constructor loop.
	 */
	private int[][] inPositionP={//收钱兵位置
				{ 56,533},
				{128,724},{199,724},{268,724},
				{128,806},{199,806},{268,806},
				{128,887},{199,887},{268,887},
				{128,969},{199,969},{268,969},
				{128,1056},{199,1056},{268,1056},
				{128,1138},{199,1138},{268,1138},
				{128,1385},{199,1385},{268,1385},
				{128,1435},{199,1435},{268,1435},
				{128,1482},{199,1482},{268,1482},
												};
	
	
	     
	/**
	 * Distance per second, since doMove scales it by elapsed seconds: 20 while the boss arrives
	 * and 100 after ondeath().
	 */
	protected float currentSpeed=20;//移动速度
	private int recoveryGap=3000;
	/**
	 * Number of parts armed since the last part removal; the arming cascade in
	 * collisionWithRoleGun stops when this reaches 3.
	 */
	private int num=0;
	/**
	 * Set when a part is removed, so that later collision checks arm further parts.
	 */
	private boolean nextFire=false;
	private ArrayList<AnimatedEnemy> packerList;//收钱兵容器
	private ModifierManager modifierManager;
	private IEntityModifier modifier;
	private Waters water;
	/**
	 * Each artillery6 part uses collision box {4,3,28,20} with rotation centre (18,14), and each
	 * artillery11 part uses {0,0,22,22} with (11,10); a new part should keep the pair that matches
	 * its sprite name.
	 */
	public Boss6(float pX, float pY) {
		super(pX, pY);
		type=1006;
		turretList=new ArrayList<Turret>();
		packerList=new ArrayList<AnimatedEnemy>();
	    modifierManager   =  new ModifierManager(this);
		Turret t1=new Turret(inPosition[0][0], inPosition[0][1], "artillery6",220);
		t1.initCollision(new  float[]{4,3, 28,20});
		t1.initShoot(3, 1, 3, true);
		t1.initBullet(0.3f,3, 0.2f, 1, false, false, true);		
		t1.setRotationCenter(18f, 14f);
		Turret t2=new Turret(inPosition[1][0], inPosition[1][1], "artillery6",220);
		t2.initCollision(new  float[]{4,3, 28,20});
		t2.initShoot(3, 1, 3, true);
		t2.initBullet(0.3f,3, 0.2f, 1, false, false, true);		
		t2.setRotationCenter(18f, 14f);
		Turret t3=new Turret(inPosition[2][0], inPosition[2][1], "artillery6",215);
		t3.initCollision(new  float[]{4,3, 28,20});
		t3.initShoot(22, 1, 3, true);
		t3.initBullet(0.2f,3, 0.2f, 1, false, false, true);		
		t3.setRotationCenter(18f, 14f);
		Turret t4=new Turret(inPosition[3][0], inPosition[3][1], "artillery6",210);
		t4.initCollision(new  float[]{4,3, 28,20});
		t4.initShoot(22, 1, 3, true);
		t4.initBullet(0.2f,2, 0.2f, 1, false, false, true);		
		t4.setRotationCenter(18f, 14f);
		Turret t5=new Turret(inPosition[4][0], inPosition[4][1], "artillery11",230);
		t5.initCollision(new  float[]{0, 0, 22, 22});
		t5.initShoot(4, 1, 4, true);
		t5.initBullet(0.5f, 5, 0.2f, 1, false, false, true);		
		t5.setRotationCenter(11f, 10f);
		Turret t6=new Turret(inPosition[5][0], inPosition[5][1], "artillery11",220);
		t6.initCollision(new  float[]{0, 0, 22, 22});
		t6.initShoot(4, 1, 4, true);
		t6.initBullet(0.5f, 5, 0.2f, 1, false, false, true);	
		t6.setRotationCenter(11f, 10f);
		Turret t7=new Turret(inPosition[6][0], inPosition[6][1], "artillery11",220);
		t7.initCollision(new  float[]{0, 0, 22, 22});
		t7.initShoot(23, 1, 1, true);
		t7.initBullet(0, 0, 5f, 1, true, false, true);	
		t7.setRotationCenter(11f, 10f);
		Turret t8=new Turret(inPosition[7][0], inPosition[7][1], "artillery11",210);
		t8.initCollision(new  float[]{0, 0, 22, 22});
		t8.initShoot(23, 1, 1, true);
		t8.initBullet(0, 0, 5f, 1, true, false, true);	
		t8.setRotationCenter(11f, 10f);
		// The three Storage parts (t9, t14, t27) go into turretList too, so they are armed, shot,
		// hit and counted as deaths exactly like the turrets.
		Storage t9=new Storage(inPosition[8][0], inPosition[8][1], "b6_storage1", 410);
		t9.initDate("b6_storageT1", "b6_plane1", "b4_plane1F", true, 7, 10);
		t9.setDp(-28);
		Turret t10=new Turret(inPosition[9][0], inPosition[9][1], "artillery11",220);
		t10.initCollision(new  float[]{0, 0, 22, 22});
		t10.initShoot(3, 1, 3, true);
		t10.initBullet(0.3f,3, 0.2f, 1, false, false, true);		
		t10.setRotationCenter(11f, 10f);
		Turret t11=new Turret(inPosition[10][0], inPosition[10][1], "artillery11",220);
		t11.initCollision(new  float[]{0, 0, 22, 22});
		t11.initShoot(3, 1, 3, true);
		t11.initBullet(0.3f,3, 0.2f, 1, false, false, true);		
		t11.setRotationCenter(11f, 10f);
	
		Turret t12=new Turret(inPosition[11][0], inPosition[11][1], "artillery11",220);
		t12.initCollision(new  float[]{0, 0, 22, 22});
		t12.initShoot(23, 2, 1, true);
		t12.initBullet(0, 0, 5f, 1, true, false, true);	
		t12.setRotationCenter(11f, 10f);
		Turret t13=new Turret(inPosition[12][0], inPosition[12][1], "artillery11",220);
		t13.initCollision(new  float[]{0, 0, 22, 22});
		t13.initShoot(23, 2, 1, true);
		t13.initBullet(0, 0, 5f, 1, true, false, true);	
		t13.setRotationCenter(11f, 10f);
		Storage t14=new Storage(inPosition[13][0], inPosition[13][1], "b6_storage2", 420);
		t14.initDate("b6_storageT2", "b6_plane2", "b4_plane1F", true, 7, 15);
		t14.setDp(-23);
		
		Turret t15=new Turret(inPosition[14][0], inPosition[14][1], "artillery6",228);
		t15.initCollision(new  float[]{4,3, 28,20});
		t15.initShoot(10, 2, 3, true);
		t15.initBullet(0f,1, 0f, 1, false, false, true);		
		t15.setRotationCenter(18f, 14f);
		Turret t16=new Turret(inPosition[15][0], inPosition[15][1], "artillery6",228);
		t16.initCollision(new  float[]{4,3, 28,20});
		t16.initShoot(10, 2, 3, true);
		t16.initBullet(0f,1, 0f, 1, false, false, true);		
		t16.setRotationCenter(18f, 14f);
		
		Turret t17=new Turret(inPosition[16][0], inPosition[16][1], "artillery6",228);
		t17.initCollision(new  float[]{4,3, 28,20});
		t17.initShoot(6, 1, 1, true);
		t17.initBullet(0f,1, 0f, 1, false, false, true);		
		t17.setRotationCenter(18f, 14f);
		Turret t18=new Turret(inPosition[17][0], inPosition[17][1], "artillery6",228);
		t18.initCollision(new  float[]{4,3, 28,20});
		t18.initShoot(6, 1, 1, true);
		t18.initBullet(0f,1, 0f, 1, false, false, true);		
		t18.setRotationCenter(18f, 14f);
		
		Turret t19=new Turret(inPosition[18][0], inPosition[18][1], "artillery6",220);
		t19.initCollision(new  float[]{4,3, 28,20});
		t19.initShoot(23, 3, 3, true);
		t19.initBullet(0, 0, 5f, 1, true, false, true);	
		t19.setRotationCenter(18f, 14f);
		Turret t20=new Turret(inPosition[19][0], inPosition[19][1], "artillery6",220);
		t20.initCollision(new  float[]{4,3, 28,20});
		t20.initShoot(23, 3, 3, true);
		t20.initBullet(0, 0, 5f, 1, true, false, true);	
		t20.setRotationCenter(18f, 14f);
		Turret t21=new Turret(inPosition[20][0], inPosition[20][1], "artillery6",220);
		t21.initCollision(new  float[]{4,3, 28,20});
		t21.initShoot(23, 3, 3, true);
		t21.initBullet(0, 0, 5f, 1, true, false, true);	
		t21.setRotationCenter(18f, 14f);
		
		
		Turret t22=new Turret(inPosition[21][0], inPosition[21][1], "artillery11",210);
		t22.initCollision(new  float[]{0, 0, 22, 22});
		t22.initShoot(6, 1, 3, true);
		t22.initBullet(0,8, 45f, 1, false, false, false);
		t22.setRotationCenter(11f, 10f);
		
		Turret t23=new Turret(inPosition[22][0], inPosition[22][1], "artillery11",210);
		t23.initCollision(new  float[]{0, 0, 22, 22});
		t23.initShoot(23, 1, 3, true);
		t23.initBullet(0.3f,3, 0.2f, 1, false, false, true);
		t23.setRotationCenter(11f, 10f);
		
		Turret t24=new Turret(inPosition[23][0], inPosition[23][1], "artillery11",210);
		t24.initCollision(new  float[]{0, 0, 22, 22});
		t24.initShoot(23, 1, 3, true);
		t24.initBullet(0.3f,3, 0.2f, 1, false, false, true);
		t24.setRotationCenter(11f, 10f);
		
		Turret t25=new Turret(inPosition[24][0], inPosition[24][1], "artillery11",210);
		t25.initCollision(new  float[]{0, 0, 22, 22});
		t25.initShoot(6, 1, 3, true);
		t25.initBullet(0, 0, 5f, 1, true, false, true);	
		t25.setRotationCenter(11f, 10f);
		
		Turret t26=new Turret(inPosition[25][0], inPosition[25][1], "artillery11",210);
		t26.initCollision(new  float[]{0, 0, 22, 22});
		t26.initShoot(6, 1, 3, true);
		t26.initBullet(0, 0, 5f, 1, true, false, true);	
		t26.setRotationCenter(11f, 10f);
		Storage t27=new Storage(inPosition[26][0], inPosition[26][1], "b6_storage3", 420);
		t27.initDate("b6_storageT3", "b6_plane3", "b4_plane2F", false, 7, 15);
		t27.setDp(-9);
		
		Turret t28=new Turret(inPosition[27][0], inPosition[27][1], "artillery11",210);
		t28.initCollision(new  float[]{0, 0, 22, 22});
		t28.initShoot(24, 1, 4, true);
		t28.initBullet(0.5f,5, 0.2f, 1, false, false, true);
		t28.setRotationCenter(11f, 10f);
		// t28 to t31 start armed, so bullets can hit them at once; every other part becomes
		// hittable only when shoot() or the arming cascade calls setFire(true).
		t28.setFire(true);
		
		Turret t29=new Turret(inPosition[28][0], inPosition[28][1], "artillery11",210);
		t29.initCollision(new  float[]{0, 0, 22, 22});
		t29.initShoot(24, 1, 4, true);
		t29.initBullet(0.5f,5, 0.2f, 1, false, false, true);
		t29.setRotationCenter(11f, 10f);
		t29.setFire(true);
		
		Turret t30=new Turret(inPosition[29][0], inPosition[29][1], "artillery11",210);
		t30.initCollision(new  float[]{0, 0, 22, 22});
		t30.initShoot(6, 3, 3, true);
		t30.initBullet(0, 0, 5f, 1, true, false, true);	
		t30.setRotationCenter(11f, 10f);
		t30.setFire(true);
		
		Turret t31=new Turret(inPosition[30][0], inPosition[30][1], "artillery11",210);
		t31.initCollision(new  float[]{0, 0, 22, 22});
		t31.initShoot(6, 3, 3, true);
		t31.initBullet(0, 0, 5f, 1, true, false, true);	
		t31.setRotationCenter(11f, 10f);
		t31.setFire(true);
		
		
		// Order matters: shoot() skips indexes 0 to 9 (t3, t2, t1, t4 up to t10) until six parts
		// have died, and both loops over this list walk from the end. Removing a part shifts the
		// later indexes, so the guarded first ten change as parts die.
		turretList.add(t3);
		turretList.add(t2);
		turretList.add(t1);
		turretList.add(t4);
		turretList.add(t5);
		turretList.add(t6);
		turretList.add(t7);
		turretList.add(t8);
		turretList.add(t9);
		turretList.add(t10);
		turretList.add(t11);
		turretList.add(t12);
		turretList.add(t13);
		turretList.add(t14);
		turretList.add(t15);
		turretList.add(t16);
		turretList.add(t17);
		turretList.add(t18);
		turretList.add(t19);
		turretList.add(t20);
		turretList.add(t21);
		turretList.add(t22);
		turretList.add(t23);
		turretList.add(t24);
		turretList.add(t25);
		turretList.add(t26);
		turretList.add(t27);
		turretList.add(t28);
		turretList.add(t29);
		turretList.add(t30);
		turretList.add(t31);
	
		// Attaching the water before the hull and the parts and packers after it sets their
		// drawing order; the water is as wide as the hull and 1200 tall.
		ship=new PackerSprite(0f,0f, "boss6");
		water=new Waters(0, 0, ship.getWidth(), 1200, 70, true, 0);
		water.setScaf(1.2f);
		
		attachChild(water);
		attachChild(ship);
		for (int i = 0; i <turretList.size(); i++) {
			attachChild(turretList.get(i));
			// Each part gets this boss as its owner.
			turretList.get(i).setOwner(this);
		}
		//收钱兵
		AnimatedEnemy packer1=new AnimatedEnemy(inPositionP[0][0], inPositionP[0][1], new int[][]{{1, 11, 57, 10}, {25, 2, 9, 40}}, 50, 50, "b6_top");
		packerList.add(packer1);
		attachChild(packer1);
		for (int i = 1; i <inPositionP.length; i++) {
			AnimatedEnemy packer=new AnimatedEnemy(inPositionP[i][0], inPositionP[i][1], new int[][]{{1, 11, 57, 10}, {25, 2, 9, 40}}, 50, 50, 21);
			packerList.add(packer);
			attachChild(packer);
		}
		
	}
	
	
	public void init() {
		
		
	}
	
	/**
	 * With directionY 1, speed 20 and 0.05 s elapsed, the boss moves down by 1 unit in that frame.
	 */
	private void doMove(float pSecondsElapsed) {		 
		setPosition(getX()+directionX*currentSpeed*pSecondsElapsed, getY()+directionY*currentSpeed*pSecondsElapsed);
	}
	
	/**
	 * Returns the heading in radians from the owner's centre to the opponent's centre, built per
	 * quadrant from atan of the absolute slope: a delta of (10,10) gives π/4, (-10,10) gives 3π/4
	 * and (-10,-10) gives 5π/4. The result is also stored in angle.
	 */
	@Override
	public double getAngle(BaseSprite owner, BaseSprite opponent) {
		float x=opponent.getX()+opponent.getWidth()/2;
		float y=opponent.getY()+opponent.getHeight()/2;
		float x1=owner.getX()+owner.getWidth()/2;
		float y1=owner.getY()+owner.getHeight()/2;
		 double deltax=x-x1;
		 double deltay=y-y1;
		if (x>x1&&y>y1) {
		angle=Math.atan(Math.abs(deltay/deltax));//第一象限
		}else
		if (x<x1&&y>y1) {
		angle=Math.PI-Math.atan(Math.abs(deltay/deltax));//第二象限
		}else
		if (x<x1&&y<y1) {
		angle=Math.PI+Math.atan(Math.abs(deltay/deltax));//第三象限
		}else
		angle=2*Math.PI-Math.atan(Math.abs(deltay/deltax));//第四象限
		 // On an axis the quadrant formulas divide by zero or fall into the wrong branch, so atan2
		 // replaces the result: (0,5) gives π/2, (-5,0) gives π, (0,-5) gives -π/2 rather than
		 // 3π/2, and (0,0) gives 0.
		 if (deltax==0||deltay==0) {
			angle = Math.atan2(deltay, deltax);
		 }
		 return angle;
	}
	
	@Override
	public void doUpdate(float pSecondsElapsed) {
		// The superclass update runs first, then the boss moves by this frame's step.
		super.doUpdate(pSecondsElapsed);
		doMove(pSecondsElapsed);
	}
	
	/**
	 * Ignores its arguments. It centres the hull on Constant.CX with its bottom edge 200 above y =
	 * 0, starts a downward drift, sets gapsTime to 10 on the scene's getEp() object, and makes
	 * every part visible and updated.
	 */
	@Override
	public void move(float x, float y, String modifierNum, int prize) {
		setPosition(Constant.CX-ship.getWidth()/2,-ship.getHeight()-200);
		directionY=1;
		MyGame.getInstance().getGameScene().getEp().gapsTime=10;
		for (int i = 0; i <turretList.size(); i++) {
			turretList.get(i).setVisible(true);
			turretList.get(i).setIgnoreUpdate(false);
		}
		
	}
	
	public void setAngle(float angle) {
		this.setRotation(angle);
		// 57.2957... is degrees per radian, so an angle of 90 gives direction (0,1) and 0 gives
		// (1,0); the same degree value also sets the sprite rotation.
		directionX=(float) Math.cos(angle/57.29577951308232d);
		directionY=(float) Math.sin(angle/57.29577951308232d);
	}
	
	
	@Override
	public boolean isShoudRecovery() {
		// Recovery is reported only once the boss's y exceeds 1200.
		if (getY()>1200) {
			return true;
		}else
		return false;
	}
	
	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		for (int i = packerList.size()-1; i >=0; i--) {
			   Shape body=packerList.get(i).getBody();
			   if (gun.collidesWith(body)) {
				Log.d("jdoe", "msg");
				int blaos=packerList.get(i).getBlood();//获取血量
				packerList.get(i).setBlood(blaos-gun.getDamage());
				if (packerList.get(i).getBlood()<=0) {
					packerList.get(i).onEmenyDeath();
					packerList.remove(i);
				}
				return true;
			}
		}
		//炮的碰撞检测
		for (int i = turretList.size()-1; i >=0; i--) {
			// A part is removed only when a later call reaches it with blood at 0 or below, not on
			// the hit that drained it. Removal re-arms the cascade, resumes the descent and
			// returns false at once, so that call checks no more parts; the last removal calls
			// ondeath().
			if (turretList.get(i).getBlood()<=0) {
				turretList.get(i).onDeath();//调用炮的死亡方法
				turretList.remove(i);
				deathNum++;
				nextFire=true;
				directionY=1;
				if (turretList.size()==0) {
					ondeath();
				}
				return false;
			}
			// Unarmed parts take no damage; the bullet is tested against the next part in the
			// loop.
			if (turretList.get(i).getFire()) {
			   Shape body=turretList.get(i).getBody();
			   if (gun.collidesWith(body)) {
				turretList.get(i).setBlood(turretList.get(i).getBlood()-gun.getDamage());
				return true;
			}
			}
			// While the cascade is set, each part this loop visits without a hit is armed. With
			// three visits in one call, or spread over several calls, num reaches 3 and the
			// cascade ends.
			if (nextFire) {
				turretList.get(i).setFire(true);
				num++;
				if (num>=3) {
					nextFire=false;
					num=0;
				}
			}
		
			
		}
		for (int i = packerList.size() - 1; i >=0; i--) {
			   Shape body=packerList.get(i).getBody();
			   if (gun.collidesWith(body)) {
				int blaos=packerList.get(i).getBlood();//获取血量
				if(blaos<=0){
					packerList.get(i).onEmenyDeath();
					packerList.remove(i);
				}else{
					packerList.get(i).setBlood(blaos-gun.getDamage());
				}
				
			
			  }
		}
		
		return false;
	}
	
	/**
	 * Explodes the boss, ends the water, sends the hull down at speed 100 and reports the mission
	 * as complete to the player's role.
	 */
	public void ondeath() {
		makeExplode();
		water.ondeath();
		directionY=1;
		currentSpeed=100;
		MyGame.getInstance().getGameScene().getRole().onMissionOK();
	}
	
	@Override
	public void shoot() {
		// Walks the parts from the end, skipping indexes 0 to 9 while deathNum is below 6; each
		// remaining part is asked to shoot on every call, armed or not.
		for (int i = turretList.size()-1; i >= 0; i--) {
			//击毁6门炮之前，只有序号10及以上的炮开火
			if(deathNum<6){
				if(i <10){
				continue;
				}
			}
			float fire_position_y = MyGame.getInstance().getGameScene().getRole().getY();
			// A part is armed once the player's y is no more than 200 below the part's screen y
			// (boss y plus part y); from then on it can fire and be hit.
			if (fire_position_y<= getY()+turretList.get(i).getY()+200) {
				turretList.get(i).setFire(true);
			}
			turretList.get(i).shoot();
			// Stops the descent once any checked part's screen y plus 300 reaches twice
			// Constant.CY: with CY at 400, a part at screen y 500 halts the boss. A later part
			// removal sets directionY back to 1.
			if (getY()+turretList.get(i).getY()+300>=Constant.CY*2) {
				directionY=0;
			}
		}
		
	}

}
