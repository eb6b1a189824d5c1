/*
 * Drives a multi-turret boss: the constructor mounts nine turrets and four animated props on the
 * hull, each frame slides the hull along its direction vector, and the collision check wears the
 * turrets down one at a time. Player bullets only hurt turrets that are firing; a turret starts
 * firing when the player's y comes within 200 of the turret's scene y in shoot, or when another
 * turret dies and later collision checks switch on up to three more. Each dead turret is removed
 * and counted, six deaths set the hull moving down again, and an empty list triggers ondeath,
 * which explodes the boss and reports the mission done.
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

public class Boss3 extends Ship{
	/**
	 * Seconds accumulated by doMove; outPlane1 compares it with outPlaneTimes to pace spawned
	 * planes.
	 */
	private float outPlane;
	private float outPlaneTimes;
	
	private MyGame mContext = MyGame.getInstance();
	//第一次形态位置(左，上)
	private int[][] inPosition=new int[][]{{226,0},//center
			{149,78},{253,80},{96,80}, //左翼
			{307,81},{0,108,},{357,104}, //右翼 
			{229,116},{185,286}};//其他 
	
	//第二次形态位置(左，上)
	private int[][] inPositionP=new int[][]{{129,71},//左上 
			{183,71},{261,71},{313,71}};//左下， 右上， 右下
	
	
	//爆炸修复
	private Waters water;
	
	//动作
	private ModifierManager modifierManager;
	private IEntityModifier modifier;
	
	protected float directionX;
	protected float directionY;
	protected float currentSpeed=20;
	private float xSpeed = 2;
	private float ySpeed = 1;

	private int moveCount = 50;//当前移动次数
	
	
	private int recoveryGap = 3000;//子弹恢复时间间隔
	/**
	 * Turrets destroyed so far; doMove only applies its lower screen limit while fewer than six
	 * are gone.
	 */
	private int deathNum = 0;
	private int num = 0;
	/**
	 * Set when a turret dies; the following collision checks then turn on firing for turrets until
	 * num reaches 3.
	 */
	private boolean nextFire = false;
	/**
	 * Type handed to the next plane built in outPlane1, which rerolls it after each spawn.
	 */
	private int enemyType;
	private double angle;
	
	/**
	 * Turret offsets come from inPosition and are relative to the boss, since turrets are attached
	 * as children; only the ninth turret fires from the start, the rest wait for shoot or
	 * nextFire.
	 */
	public Boss3(float pX ,float pY) {
		super(pX, pY);
		enemyType=5;
		type = 1003;
		turretList = new ArrayList<Turret>();
		
		modifierManager = new ModifierManager(this);
		
		//01
		Turret turret = new Turret(inPosition[0][0],inPosition[0][1],"b3Td",400);		
		turret.initCollision(new float[]{9,25,24,69});		
		turret.initShoot(13,1, 6, false);				
		turret.initBullet(0, 1,0, 26, false,true, true);
		turretList.add(turretList.size(), turret);

		//02
		turret = new Turret(inPosition[1][0],inPosition[1][1],"b3Rmd",190);		
		turret.initCollision(new float[]{45,6,30,48});		
		turret.initShoot(25,2, 3, false);				//射击
		turret.initBullet(0, 0,3, 1, true,false, true);
		turretList.add(turretList.size(), turret);
	
		//03
		turret = new Turret(inPosition[2][0],inPosition[2][1],"b3Md",190);		
		turret.initCollision(new float[]{22,2,27,53});	
		turret.initShoot(25,2, 3, false);				//射击
		turret.initBullet(0, 0,3, 1, true,false, true);
		turretList.add(turretList.size(), turret);

		//04
		turret = new Turret(inPosition[3][0],inPosition[3][1],"b3Rmd",190);		
		turret.initCollision(new float[]{45,6,30,48});		
		turret.initShoot(24,1, 3, false);				//射击
		turret.initBullet(0.3f, 3,0.2f, 1, false,false, true);
		turretList.add(turretList.size(), turret);

		//05
		turret = new Turret(inPosition[4][0],inPosition[4][1],"b3Md",190);		
		turret.initCollision(new float[]{22,2,27,53});	
		turret.initShoot(24,1, 3, false);				//射击
		turret.initBullet(0.3f, 3,0.2f, 1, false,false, true);
		turretList.add(turretList.size(), turret);
		
		//06
		turret = new Turret(inPosition[5][0],inPosition[5][1],"b3Ld",360);		
		turret.initCollision(new float[]{25,9,45,13});		
		turret.initShoot(25,5, 5, false);				//射击
		turret.initBullet(0, 1,5, 1, true, false, true);
		turretList.add(turretList.size(), turret);
		
		//07
		turret = new Turret(inPosition[6][0],inPosition[6][1],"b3Rd",350);		
		turret.initCollision(new float[]{83,9,41,13});		
		turret.initShoot(25,5, 5, false);				//射击
		turret.initBullet(0, 1,5, 1, true, false, true);
		turretList.add(turretList.size(), turret);
		
		//08
		turret = new Turret(inPosition[7][0],inPosition[7][1],"b3Mmd",200);		
		turret.initCollision(new float[]{1,6,47,81});		
		turret.initShoot(24,1, 1, false);				//射击
		turret.initBullet(0,1, 0, 1, false, false,true);
		turretList.add(turretList.size(), turret);
		
		
		//09
		turret = new Turret(inPosition[8][0],inPosition[8][1],"b3Bd",200);		
		turret.initCollision(new float[]{14,9,107,23});		
		turret.initShoot(12,1, 3, false);				//射击
		turret.initBullet(0.5f,5, 0.2f, 1, false, false,true);
		turret.setFire(true);
		
		turretList.add(turretList.size(), turret);
		
		
		ship = new PackerSprite(0, 0, "boss3");
		attachChild(ship);
		
		// Turrets are attached after the hull sprite so they draw on top of it, and each gets this
		// boss as owner.
		for(int i=0;i<turretList.size();i++)
		{
			attachChild(turretList.get(i));
			turretList.get(i).setOwner(this);
		}
		
		for(int i=0;i<inPositionP.length;i++)
		{
			PackerSprite enemy=new PackerSprite(inPositionP[i][0],inPositionP[i][1],"b3w");
			attachChild(enemy);
			enemy.animate(40);
		}
	}
	public  void init(){
		
	}
	private void doMove(float pSecondsElapsed)
	{		
		outPlane +=pSecondsElapsed;
		// Stops descending once the hull bottom passes CY+300 while fewer than six turrets are
		// lost, otherwise once y exceeds 200.
		if (deathNum<6 && getY() + ship.getHeight() > Constant.CY + 300) {
			directionY = 0;
		} else if (getY() > 200) {
			directionY = 0;
		}
		// After ondeath lifeState forces a steady descent every frame, overriding both stops
		// above.
		if(lifeState)
		{
			directionY = 1;
		}
		this.setPosition(this.getX()+directionX*currentSpeed*pSecondsElapsed, this.getY()+directionY*currentSpeed*pSecondsElapsed);
	}
	/**
	 * Returns the angle in radians from sprite1's centre to sprite2's centre, picked by quadrant
	 * so results fall in [0, 2π); for example dx=-3, dy=3 gives π - π/4 = 3π/4. When dx or dy is
	 * zero the atan2 value replaces it, so dx=0, dy=5 gives π/2. The result is also kept in the
	 * angle field.
	 */
	@Override
	public double getAngle(BaseSprite sprite1, BaseSprite sprite2) {
		float x2 = sprite2.getX() + sprite2.getWidth() / 2;
		float y2 = sprite2.getY() + sprite2.getHeight() / 2;
		float x1 = sprite1.getX() + sprite1.getWidth() / 2;
		float y1 = sprite1.getY() + sprite1.getHeight() / 2;
		double deltaX = x2 - x1;
		double deltaY = y2 - y1;
		double angle;
		if (x2 > x1 && y2 > y1) {
			angle = Math.atan(Math.abs(deltaY / deltaX));
		} else if (x2 < x1 && y2 > y1) {
			angle = Math.PI - Math.atan(Math.abs(deltaY / deltaX));
		} else if (x2 < x1 && y2 < y1) {
			angle = Math.PI + Math.atan(Math.abs(deltaY / deltaX));
		} else {
			angle = 2 * Math.PI - Math.atan(Math.abs(deltaY / deltaX));
		}
		this.angle = angle;
		if (deltaX == 0 || deltaY == 0) {
			this.angle = Math.atan2(deltaY, deltaX);
		}
		return this.angle;
	}

	@Override
	public void doUpdate(float pSecondsElapsed) {
		super.doUpdate(pSecondsElapsed);
		 doMove(pSecondsElapsed);
	}
	/**
	 * Ignores its arguments: places the boss centred on CX and fully above the screen by 200,
	 * starts it descending, sets the scene's gapsTime to 10 and lets every turret update.
	 */
	@Override
	public void move(float x, float y,String modifierName,int blockId) {	
		setPosition(Constant.CX-ship.getWidth()/2,-ship.getHeight()-200);
		directionY = 1;
		MyGame.getInstance().getGameScene().getEp().gapsTime=10;
		for (int i = 0; i < turretList.size(); i++) {
			turretList.get(i).setIgnoreUpdate(false);
		}
		
	}
	/**
	 * Takes degrees; dividing by 57.2957… converts to radians, so 90 gives a direction of (0, 1).
	 */
	public void setAngle(float getAngle)
	{
		setRotation(getAngle);
		directionX =(float)Math.cos((getAngle/57.2957795130823209));
		directionY =(float)Math.sin((getAngle/57.2957795130823209));
	}
	/**
	 * Recovery is due once the boss has moved past y 1200.
	 */
	@Override
	public boolean isShoudRecovery()
	{
		return getY() > 1200;
	}
	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		// Walks the list backwards so removing index i does not shift turrets not yet visited.
		for (int i = turretList.size()-1; i >=0; i--) {
			if(turretList.get(i).getBlood()>0)
			{
				//子弹碰撞
				if(turretList.get(i).getFire())
				{
					 // Only a firing turret can be hit; the first hit takes the bullet's damage
					 // and returns true so the bullet is removed.
					 Shape shape = turretList.get(i).getBody();
					 if(gun.collidesWith(shape)){					
						turretList.get(i).setBlood(turretList.get(i).getBlood() - gun.getDamage());
						//返回真则子弹消失
						return true;
					}
				}
				// Each live turret visited while nextFire holds is switched on and counted,
				// including ones already firing; the third ends the sequence.
				if(this.nextFire){				
					turretList.get(i).setFire(true);
					num++;
					if(num>=3){
						this.nextFire = false;
						num=0;
					}
				}	
			}else {
				
				// A turret at zero blood is removed on the next check, and the method returns at
				// once so at most one turret is removed per call.
				turretList.get(i).onDeathPlane();
				turretList.remove(i);
				deathNum++;
				nextFire = true;
				if(deathNum >=6){
					directionY = 1;
				}
				
				// Only the removal of the last turret finishes the boss.
				if(turretList.size()==0){
					ondeath();
				}
				//防止同时击中以上，子弹同时击中同一炮台
				return false;
			}
		}
		return false;
	}
	public void ondeath() {	
		makeExplode();
				
		// lifeState makes doMove hold directionY at 1, so the wreck sinks at speed 100 until
		// isShoudRecovery fires.
		lifeState = true;
		directionY=1;currentSpeed=100;
		for(int i=0;i<inPositionP.length;i++)
		{
			PackerSprite enemy=new PackerSprite(inPositionP[i][0],inPositionP[i][1],"b3w");
			attachChild(enemy);
			enemy.animate(150,1);
		}
		
		//通知马可波罗
		MyGame.getInstance().getGameScene().getRole().onMissionOK();
	}
	@Override
	public void shoot() {			
		for (int i = turretList.size()-1; i >= 0; i--) {	
			float y = MyGame.getInstance().getGameScene().getRole().getY();
			float getY = getY();
			// Turret y is relative to the boss, so adding getY gives its scene y; once set, fire
			// stays on.
			if(y<= turretList.get(i).getY()+getY+200){
				turretList.get(i).setFire(true);
			}
			if(turretList.get(i).getFire()){				
				turretList.get(i).shoot();										
			}						
		}				
	}
	
	
	private void outPlane1()
	{
		// Spawns nothing until outPlane reaches 25 plus outPlaneTimes; with 0.5 added per spawn, a
		// wave gives one plane every half second, eight in all (outPlane 25, 25.5 … 28.5), then
		// both counters reset for the next wave.
		if(outPlane-25<outPlaneTimes)
			return;
		AnimatedEnemy enemy=new AnimatedEnemy(-100, -100, new int[][]{{9,49,101,16},{52,3,13,72},}, 30, 50, enemyType);
		enemy.setRotation(180);
		mContext.getGameScene().getChildScene().attachChild(enemy);
		mContext.getGameScene().getEnemyVector().add(enemy);
		Random random=new Random();
		// nextInt()%5 ranges from -4 to 4, so zero and negatives take the "left11" path and
		// positives the "left20" path.
		int posY=random.nextInt()%5;
		if(posY<=0)
		{
			enemyType=3;
			enemy.registerEntityModifier(new ModifierManager(this).getModifier("left11"));
		}
		else
		{
			enemy.registerEntityModifier(new ModifierManager(this).getModifier("left20"));
			enemyType=4;
		}
		outPlaneTimes+=0.5;
		if(outPlaneTimes>=4)
		{
			outPlaneTimes=0;
			outPlane=0;
		}
	}
}
