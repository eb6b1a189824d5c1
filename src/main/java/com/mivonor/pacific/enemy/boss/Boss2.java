/*
 * Builds and runs a boss ship: the constructor places seventeen gun parts and twenty-four
 * AnimatedEnemy packers at fixed offsets over a sprite, with a water layer under it. move drops
 * the boss in above the screen, and each doUpdate runs the parent update and then doMove, which
 * slides the boss down until a stop line. collisionWithRoleGun takes player bullets and counts
 * destroyed parts in deathNum. That count, together with each part's list index, decides how far
 * the boss advances and which parts shoot. When the last part falls, ondeath lets the boss sink
 * faster until isShoudRecovery reports it past y 1200.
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

public class Boss2 extends Ship {
	private double angle;
	/**
	 * Number of parts removed after reaching zero blood; at 6 every remaining part may shoot and
	 * the first stop rule in doMove no longer applies.
	 */
	private int deathNum;
	protected float directionX;
	protected float directionY;
	/**
	 * Set by ondeath; doMove then keeps directionY at 1 so the wreck keeps sinking.
	 */
	private boolean lifeState;
	private IEntityModifier modifier;
	private float ySpeed;
	/**
	 * Offsets inside the boss for the seventeen parts; part k in the constructor uses row k-1.
	 */
	private int[][] inPosition = {
			{54,163},{203,163},{51,416},{218,416},{36,519},
			{221,520},{103,513},{43,715},{227,715},{32,757},
			{227,760},{32,794},{227,823},{33,852},{43,1019},
			{212,1019},{101,924}};
	
	/**
	 * Offsets for the twenty-four packers, one AnimatedEnemy per row.
	 */
	private int[][] inPositionP = {
			{91,244},{144,255},{88,300},{157,300},{81,393},{157,393},{81,446},{157,446},{71,675},{164,641},{68,750},{164,704},
			{79,808},{154,765},{77,863},{167,822},{84,1030},{84,1080},{84,1132},{86,1181},{151,1029},{151,1080},{151,1132},{151,1181}
	};
	/**
	 * Units moved per second along the direction vector; ondeath raises it from 20 to 100.
	 */
	protected float currentSpeed = 20;
	private int recoveryGap = 3000;
	/**
	 * Counts parts switched to firing since the last part death, so that nextFire stays on for
	 * three such switches.
	 */
	private int num = 0;
	private boolean nextFire = false;
	private ArrayList<AnimatedEnemy> packerList;
	private ModifierManager modifierManager;
	private Waters water;
	
	public Boss2(float pX, float pY) {
		super(pX, pY);
		type = 1002;
		turretList = new ArrayList<Turret>();
		packerList = new ArrayList<AnimatedEnemy>();
		modifierManager = new ModifierManager(this);
		//炮1
		Turret turret1 = new Turret(inPosition[0][0],inPosition[0][1],"artillery6",220);
		turret1.initCollision(new float[]{4,3,28,20});
		turret1.initShoot(10,3,4,true);
		turret1.initBullet(0,1,0,1,false,false,true);
		turret1.setRotationCenter(18, 14);
		//炮2
		Turret turret2 = new Turret(inPosition[1][0],inPosition[1][1],"artillery6",220);
		turret2.initCollision(new float[]{4,3,28,20});
		turret2.initShoot(10,3,3,true);
		turret2.initBullet(0,1,0,1,false,false,true);
		turret2.setRotationCenter(18, 14);
		//小炮1
		Turret turret3 = new Turret(inPosition[2][0],inPosition[2][1],"artillery10",115);
		turret3.initCollision(new float[]{3,2,20,17});
		turret3.initShoot(22,3,2,true);
		turret3.initBullet(0,1,0,1,false,false,true);
		turret3.setRotationCenter(12, 11);
		
		//小炮2
		Turret turret4 = new Turret(inPosition[3][0],inPosition[3][1],"artillery10",110);
		turret4.initCollision(new float[]{3,2,20,17});
		turret4.initShoot(22,2,1,true);
		turret4.initBullet(0,1,0,1,false,false,true);
		turret4.setRotationCenter(12, 11);
		
		//炮3
		Turret turret5 = new Turret(inPosition[4][0],inPosition[4][1],"artillery6",120);
		turret5.initCollision(new float[]{4,3,28,20});
		turret5.initShoot(10,3,3,true);
		turret5.initBullet(0,1,0,1,false,false,true);
		turret5.setRotationCenter(18, 14);
		
		//炮4
		Turret turret6 = new Turret(inPosition[5][0],inPosition[5][1],"artillery6",120);
		turret6.initCollision(new float[]{4,3,28,20});
		turret6.initShoot(10,3,3,true);
		turret6.initBullet(0,1,0,1,false,false,true);
		turret6.setRotationCenter(18, 14);
		
		//扫雷
		Storage turret7 = new Storage(inPosition[6][0],inPosition[6][1],"b2_storage2",430);
		turret7.initDate("b2_storageT2","b2_plane2","b4_plane2F",false,7,13);
		turret7.setDp(13);
		//小炮3
		Turret turret8 = new Turret(inPosition[7][0],inPosition[7][1],"artillery10",110);
		turret8.initCollision(new float[]{3,2,20,17});
		turret8.initShoot(22,3,2,true);
		turret8.initBullet(0,1,0,1,false,false,true);
		turret8.setRotationCenter(12, 11);
		
		//小炮4
		Turret turret9 = new Turret(inPosition[8][0],inPosition[8][1],"artillery10",110);
		turret9.initCollision(new float[]{3,2,20,17});
		turret9.initShoot(3,3,2,true);
		turret9.initBullet(0,1,0,1,false,false,true);
		turret9.setRotationCenter(12, 11);
		
		//炮5
		Turret turret10 = new Turret(inPosition[9][0],inPosition[9][1],"artillery6",120);
		turret10.initCollision(new float[]{4,3,28,20});
		turret10.initShoot(10,1,1,true);
		turret10.initBullet(0,1,0,1,false,false,true);
		turret10.setRotationCenter(18, 14);
		
		//炮6
		Turret turret11 = new Turret(inPosition[10][0],inPosition[10][1],"artillery6",120);
		turret11.initCollision(new float[]{4,3,28,20});
		turret11.initShoot(10,1,1,true);
		turret11.initBullet(0,1,0,1,false,false,true);
		turret11.setRotationCenter(18, 14);
		
		//炮7
		Turret turret12 = new Turret(inPosition[11][0],inPosition[11][1],"artillery6",120);
		turret12.initCollision(new float[]{4,3,28,20});
		turret12.initShoot(10,1,1,true);
		turret12.initBullet(0,1,0,1,false,false,true);
		turret12.setRotationCenter(18, 14);
		
		//炮8
		Turret turret13 = new Turret(inPosition[12][0],inPosition[12][1],"artillery6",120);
		turret13.initCollision(new float[]{4,3,28,20});
		turret13.initShoot(10,1,1,true);
		turret13.initBullet(0,1,0,1,false,false,true);
		turret13.setRotationCenter(18, 14);
		
		//炮9
		Turret turret14 = new Turret(inPosition[13][0],inPosition[13][1],"artillery6",120);
		turret14.initCollision(new float[]{4,3,28,20});
		turret14.initShoot(10,1,1,true);
		turret14.initBullet(0,1,0,1,false,false,true);
		turret14.setRotationCenter(18, 14);
		
		//火箭
		Turret turret15 = new Turret(inPosition[14][0],inPosition[14][1],"artillery7",128);
		turret15.initCollision(new float[]{4,5,34,34});
		turret15.initShoot(23,6,3,true);
		turret15.initBullet(0,1,0,1,false,false,true);
		turret15.setRotationCenter(21, 20);
		// Only parts whose fire flag is set can be hit in collisionWithRoleGun, so both rockets
		// are exposed from the start.
		turret15.setFire(true);
		//火箭
		Turret turret16 = new Turret(inPosition[15][0],inPosition[15][1],"artillery7",128);
		turret16.initCollision(new float[]{4,5,34,34});
		turret16.initShoot(23,6,3,true);
		turret16.initBullet(0,1,0,1,false,false,true);
		turret16.setRotationCenter(21, 20);
		turret16.setFire(true);
		//扫雷1
		Storage turret17 = new Storage(inPosition[16][0],inPosition[16][1],"b2_storage1",420);
		turret17.initDate("b2_storageT1","b2_plane1","b4_plane2F",false,7,10);
		turret17.setDp(13);
		
		// The add order differs from the numbering (turret3 is index 0 and turret1 is index 2).
		// collisionWithRoleGun and shoot walk these indices from the end, and shoot gates on index
		// 10 and above.
		turretList.add(turret3);
		turretList.add(turret2);
		turretList.add(turret1);
		turretList.add(turret4);
		turretList.add(turret5);
		turretList.add(turret6);
		turretList.add(turret7);
		turretList.add(turret8);
		turretList.add(turret9);
		turretList.add(turret10);
		turretList.add(turret11);
		turretList.add(turret12);
		turretList.add(turret13);
		turretList.add(turret14);
		turretList.add(turret15);
		turretList.add(turret16);
		turretList.add(turret17);
		
		ship = new PackerSprite(0,0,"boss2");
		water = new Waters(0,0, ship.getWidth(), 900 , 60 ,true,10);
		water.setScaf(1);
		// AndEngine draws children in attach order, so the water goes under the hull and the hull
		// under the parts and packers.
		attachChild(water);
		attachChild(ship);
		for (int i = 0; i < turretList.size(); i++) {
			attachChild(turretList.get(i));
			turretList.get(i).setOwner(this);
		}
		
		for(int i = 0; i < inPositionP.length; i++){
			AnimatedEnemy enemy = new AnimatedEnemy(inPositionP[i][0],inPositionP[i][1],new int[][]{{1,11,57,10},{25,2,9,40}},50,50,21);
			packerList.add(enemy);
			attachChild(enemy);
		}
	}

	public void init() {
	}
	
	/**
	 * The stop rules run every frame, so a directionY of 1 set elsewhere is cleared once a stop
	 * line is passed, unless lifeState forces it back to 1.
	 */
	private void doMove(float pSecondsElapsed){
		 // The first rule stops the boss once its bottom edge, getY() plus the hull height, is
		 // more than 300 below Constant.CY; it holds only while fewer than six parts are gone.
		 if(deathNum < 6 && getY() + ship.getHeight() > Constant.CY + 300){
			 directionY = 0;
		 }else if( getY() > 200){
			 directionY = 0;
		 }
		if (lifeState) {
			directionY = 1;
		}
		// Displacement is direction times speed times frame time; for example, directionY 1, speed
		// 20 and 0.05 s move the boss 1 unit down.
		setPosition(getX() + directionX * currentSpeed * pSecondsElapsed
				, getY() + directionY * currentSpeed * pSecondsElapsed);
		
	}
	
	/**
	 * Returns the angle in radians from owner's centre to opponent's centre and also stores it in
	 * angle. With the owner centre at (0,0), an opponent centre at (10,10) gives atan(1) = π/4,
	 * and one at (-10,10) gives π - π/4 = 3π/4.
	 */
	@Override
	public double getAngle(BaseSprite owner,BaseSprite opponent) {
		float x1 = opponent.getX() + opponent.getWidth() / 2;
		float y1 = opponent.getY() + opponent.getHeight() / 2;

		float x = owner.getX() + owner.getWidth() / 2;
		float y = owner.getY() + owner.getHeight() / 2;

		double deltax = x1-x;
		double deltay = y1-y;
		if (x1 > x && y1 > y) {
			angle = Math.atan(Math.abs(deltay / deltax));
		} else if (x1 < x && y1 > y) {
			angle = Math.PI - Math.atan(Math.abs(deltay / deltax));
		} else if (x1 < x && y1 < y) {
			angle = Math.PI + Math.atan(Math.abs(deltay / deltax));
		} else {
			angle = Math.PI * 2 - Math.atan(Math.abs(deltay / deltax));
		}
		// On an axis the quadrant division is by zero, so atan2 replaces it; this can return a
		// negative value, e.g. -π/2 straight above.
		if (deltax == 0 || deltay==0) {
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
	public void move(float x, float y, String modifierNum,int prize) {
		setPosition(Constant.CX - ship.getWidth() / 2,-ship.getHeight() - 400);
		 
		directionY = 1;
		MyGame.getInstance().getGameScene().getEp().gapsTime = 10;
		for (int i = 0; i < turretList.size(); i++) {
			turretList.get(i).setVisible(true);
			turretList.get(i).setIgnoreUpdate(false);
		}
		
	}
	/**
	 * Takes degrees and turns them into a unit direction; 90 gives (0, 1), straight down in screen
	 * coordinates.
	 */
	public void setAngle(float angle){
		this.setRotation(angle);
		directionX = (float) Math.cos(angle/(180/Math.PI));
		directionY = (float) Math.sin(angle/(180/Math.PI));
	}
	@Override
	public boolean isShoudRecovery() {
		// The boss stays live until its top edge is below y 1200, which after ondeath happens
		// while it sinks at speed 100.
		if(getY() > 1200){
			return true;
		}
		return false;
	}
	
	/**
	 * Returns true when the bullet hit a packer or a firing part.
	 */
	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		// A packer hit is handled first and ends the call, so one bullet damages at most one
		// target.
		for(int i=packerList.size()-1;i>=0;i--){
			Shape body = packerList.get(i).getBody();
			if(gun.collidesWith(body)){
				Log.d("pengz","msg");
				int blood =packerList.get(i).getBlood();
				packerList.get(i).setBlood(blood-gun.getDamage());
				if(packerList.get(i).getBlood()<=0){
					packerList.get(i).onEmenyDeath();
					packerList.remove(i);
				}
				return true;
			}
		}
		
		for (int i = turretList.size() - 1; i >= 0; i--) {
			// Only one dead part is removed per call; the call returns false right after, and any
			// other dead parts wait for later calls.
			if (turretList.get(i).getBlood() <= 0) {
				turretList.get(i).onDeath();
				turretList.remove(i);
				deathNum++;
				nextFire = true;
				if (deathNum >= 6) {
					directionY = 1;
				}
				// Removing the last part triggers ondeath exactly once, because the list is then
				// empty and this branch can't run again.
				if (turretList.size() == 0) {
					ondeath();
				}
				return false;
			}
			if (turretList.get(i).getFire()) {
				Shape shape = turretList.get(i).getBody();
				if (gun.collidesWith(shape)) {
					turretList.get(i).setBlood(
							turretList.get(i).getBlood() - gun.getDamage());
					return true;
				}
			}


			// After a death, parts are switched to firing in descending index order as the loop
			// and later calls pass them, until num reaches 3.
			if (nextFire) {
				turretList.get(i).setFire(true);
				num++;
				if (num >= 3) {
					nextFire = false;
					num = 0;
				}
			}
		}
		// On this pass a packer with no blood left is removed on contact, otherwise it loses the
		// bullet's damage; either way the method returns false.
		for(int i=packerList.size()-1;i>=0;i--){
			Shape body = packerList.get(i).getBody();
			if(gun.collidesWith(body)){
				int blood =packerList.get(i).getBlood();
				if(blood <= 0){
					packerList.get(i).onEmenyDeath();
					packerList.remove(i);
				}else{
					packerList.get(i).setBlood(blood-gun.getDamage());
				}
				
			}
		}
		return false;
	}
	
	/**
	 * Bullets are not involved here; this is reached from collisionWithRoleGun when the part list
	 * empties, and it also reports the mission as complete to the player role.
	 */
	public void ondeath() {
		makeExplode();
		lifeState = true;
		water.ondeath();
		directionY = 1;
		currentSpeed = 100;
		MyGame.getInstance().getGameScene().getRole().onMissionOK();
	}
	
	@Override
	public void shoot() {
		// Indices refer to the current list, so after removals they shift. In the list as first
		// built, indices 10 to 16 hold turret11 through turret17.
		for (int i = turretList.size()-1; i >= 0; i--) {
			if(deathNum >= 6 || i >= 10){//否则没有炮管
				// Part y is local to the boss, so getY() is added; a part starts firing once the
				// player is no more than 200 below it, and shoot() is called either way.
				if(MyGame.getInstance().getGameScene().getRole().getY() <= turretList.get(i).getY() + getY()+200){
					turretList.get(i).setFire(true);
				}
				turretList.get(i).shoot();
			}
			
			
		}
	}
}
