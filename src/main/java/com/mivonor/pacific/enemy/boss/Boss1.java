/*
 * Builds a boss ship from a hull sprite, a water wake and 17 turrets placed at fixed offsets.
 * move() puts it above the screen heading down, and each doUpdate runs the inherited explosion
 * chain and then moves it by direction times speed. Bullets go through collisionWithRoleGun, which
 * damages at most one firing turret per bullet, removes dead turrets, and switches more turrets to
 * firing after each death. When the list empties, ondeath shows the wreck image, starts the
 * explosions and reports the mission complete. shoot drives only the tail of the turret list until
 * six turrets have died.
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

public class Boss1 extends Ship{
	private MyGame mContext = MyGame.getInstance();
	/**
	 * Pixel offsets relative to the boss, one row per turret: index 0 is turret7, index 1 turret6,
	 * index 2 turret5, then rows 3 to 16 are turret8 to turret21.
	 */
	private int[][] inPosition = { { 67, 120 }, { 61, 188 }, { 68, 253 },
			{ 45, 363 }, { 118, 363 }, { 45, 408 }, { 118, 408 }, { 11, 477 },
			{ 132, 477 }, { 50, 538 }, { 111, 538 }, { 11, 614 }, { 132, 614 },
			{ 50, 632 }, { 111, 632 }, { 60, 821 }, { 67, 935 } };
	/**
	 * Movement direction; doMove scales it by currentSpeed in pixels per second.
	 */
	protected float directionY;
	protected float directionX;
	protected float currentSpeed = 60;
	private Waters water;

	private ModifierManager modifierManager;
	private double angle;
	private float outPlane,outPlaneTimes;
	private int enemyType;
	private float ySpeed;
	private IEntityModifier modifier;
	private boolean isDeath;
	private int deathNum;
	private int recoveryGap = 3000;
	private int num = 0;
	/**
	 * Set after a turret dies; while set, the next three live turrets visited in
	 * collisionWithRoleGun are switched to firing, counted in num.
	 */
	private boolean nextFire = false;
	public Boss1(float pX, float pY) {
		super(pX, pY);
		enemyType = 3;
		type = 1001;
		turretList = new ArrayList<Turret>();
		modifierManager = new ModifierManager(this);
		/*
		 * 定义炮台
		 */
		Turret turret7 = new Turret(inPosition[0][0], inPosition[0][1], "artillery1", 200);
		turret7.initCollision(new float[] { 7, 4, 36, 56 });// 碰撞体
		turret7.initShoot(26, 2, 5, true);
		turret7.initBullet(0.6f, 6, 0.2f, 1, false, false, false);
		turret7.setRotationCenter(23, 28);
		Turret turret6 = new Turret(inPosition[1][0], inPosition[1][1], "artillery3", 160);
		turret6.initCollision(new float[] { 4, 6, 52, 58 });// 碰撞体
		turret6.initShoot(25, 4, 3, true);
		turret6.initBullet(0f, 0, 5.0f, 1, true, false, true);
		turret6.setRotationCenter(28, 35);
		Turret turret5 = new Turret(inPosition[2][0], inPosition[2][1], "artillery2", 150);
		turret5.initCollision(new float[] { 4, 7, 38, 44 });// 碰撞体
		turret5.initShoot(5, 7, 8, true);
		turret5.initBullet(0f, 0, 5.0f, 1, true, false, true);
		turret5.setRotationCenter(22, 26);
		Turret turret8 = new Turret(inPosition[3][0], inPosition[3][1], "artillery12", 100);
		turret8.initCollision(new float[] { 3, 3, 12, 15 });// 碰撞体
		turret8.initShoot(22, 3, 3, true);
		turret8.initBullet(0f, 0, 3.0f, 1, true, false, true);
		turret8.setRotationCenter(8, 10);
		Turret turret9 = new Turret(inPosition[4][0], inPosition[4][1], "artillery12", 100);
		turret9.initCollision(new float[] { 3, 3, 12, 15 });// 碰撞体
		turret9.initShoot(22, 3, 3, true);
		turret9.initBullet(0f, 0, 3.0f, 1, true, false, true);
		turret9.setRotationCenter(8, 10);
		Turret turret10 = new Turret(inPosition[5][0], inPosition[5][1], "artillery12", 100);
		turret10.initCollision(new float[] { 3, 3, 12, 15 });// 碰撞体
		turret10.initShoot(22, 3, 3, true);
		turret10.initBullet(0f, 0, 3.0f, 1, true, false, true);
		turret10.setRotationCenter(8, 10);
		Turret turret11 = new Turret(inPosition[6][0], inPosition[6][1], "artillery12", 100);
		turret11.initCollision(new float[] { 3, 3, 12, 15 });// 碰撞体
		turret11.initShoot(22, 3, 3, true);
		turret11.initBullet(0f, 0, 3.0f, 1, true, false, true);
		turret11.setRotationCenter(8, 10);
		Turret turret12 = new Turret(inPosition[7][0], inPosition[7][1], "artillery5", 90);
		turret12.initCollision(new float[] { 5, 4, 26, 28 });// 碰撞体
		turret12.initShoot(11, 2, 2, true);
		turret12.initBullet(0f, 1, 0f, 1, false, false, true);
		turret12.setRotationCenter(17, 16);
		Turret turret13 = new Turret(inPosition[8][0], inPosition[8][1], "artillery5", 90);
		turret13.initCollision(new float[] { 5, 4, 26, 28 });// 碰撞体
		turret13.initShoot(11, 2, 2, true);
		turret13.initBullet(0f, 1, 0f, 1, false, false, true);
		turret13.setRotationCenter(17, 16);
		Turret turret14 = new Turret(inPosition[9][0], inPosition[9][1], "artillery12", 100);
		turret14.initCollision(new float[] { 3, 3, 12, 15 });// 碰撞体
		turret14.initShoot(22, 3, 3, true);
		turret14.initBullet(0f, 0, 3.0f, 1, true, false, true);
		turret14.setRotationCenter(8, 10);
		Turret turret15 = new Turret(inPosition[10][0], inPosition[10][1], "artillery12", 100);
		turret15.initCollision(new float[] { 3, 3, 12, 15 });// 碰撞体
		turret15.initShoot(22, 3, 3, true);
		turret15.initBullet(0f, 0, 3.0f, 1, true, false, true);
		turret15.setRotationCenter(8, 10);
		Turret turret16 = new Turret(inPosition[11][0], inPosition[11][1], "artillery5", 90);
		turret16.initCollision(new float[] { 5, 4, 26, 28 });// 碰撞体
		turret16.initShoot(11, 2, 2, true);
		turret16.initBullet(0f, 1, 0f, 1, false, false, true);
		turret16.setRotationCenter(17, 16);
		Turret turret17 = new Turret(inPosition[12][0], inPosition[12][1], "artillery5", 90);
		turret17.initCollision(new float[] { 5, 4, 26, 28 });// 碰撞体
		turret17.initShoot(11, 2, 2, true);
		turret17.initBullet(0f, 1, 0f, 1, false, false, true);
		turret17.setRotationCenter(17, 16);
		Turret turret18 = new Turret(inPosition[13][0], inPosition[13][1], "artillery12", 80);
		turret18.initCollision(new float[] { 3, 3, 12, 15 });// 碰撞体
		turret18.initShoot(22, 3, 3, true);
		turret18.initBullet(0f, 0, 3.0f, 1, true, false, true);
		turret18.setRotationCenter(8, 10);
		Turret turret19 = new Turret(inPosition[14][0], inPosition[14][1], "artillery12", 80);
		turret19.initCollision(new float[] { 3, 3, 12, 15 });// 碰撞体
		turret19.initShoot(22, 3, 3, true);
		turret19.setRotationCenter(8, 10);
		turret19.initBullet(0f, 0, 3.0f, 1, true, false, true);
		turret19.setFire(true);
		Turret turret20 = new Turret(inPosition[15][0], inPosition[15][1], "artillery3", 140);
		turret20.initCollision(new float[] { 4, 6, 52, 58 });// 碰撞体
		turret20.initShoot(26, 7, 5, true);
		turret20.setRotationCenter(28, 35);
		turret20.initBullet(0f, 0, 5.0f, 1, true, false, true);
		turret20.setFire(true);
		Turret turret21 = new Turret(inPosition[16][0], inPosition[16][1], "artillery1", 200);
		turret21.initCollision(new float[] { 7, 4, 36, 56 });// 碰撞体
		turret21.initShoot(12, 3, 6, true);
		turret21.setRotationCenter(23, 28);
		turret21.initBullet(0f, 0, 5.0f, 1, true, false, true);
		turret21.setFire(true);

		// Insertion order fixes list indices: turret5 to turret7 at 0 to 2, turret8 to turret21 at
		// 3 to 16, so index 10 and up is initially turret15 to turret21, which shoot depends on.
		turretList.add(turret5);// 武器
		turretList.add(turret6);// 武器
		turretList.add(turret7);// 武器
		turretList.add(turret8);// 武器
		turretList.add(turret9);// 武器
		turretList.add(turret10);// 武器
		turretList.add(turret11);// 武器
		turretList.add(turret12);// 武器
		turretList.add(turret13);// 武器
		turretList.add(turret14);// 武器
		turretList.add(turret15);// 武器
		turretList.add(turret16);// 武器
		turretList.add(turret17);// 武器
		turretList.add(turret18);// 武器
		turretList.add(turret19);// 武器
		turretList.add(turret20);// 武器
		turretList.add(turret21);// 武器

		ship = new PackerSprite(0, 0, "boss1");
		water = new Waters(0, 0, ship.getWidth(), 900, 50, true, 10);
		water.setScaf(1.0f);
		// The water is attached before the hull so it is drawn beneath it.
		attachChild(water);
		attachChild(ship);
		for (int i = 0; i < turretList.size(); i++) {
			attachChild(turretList.get(i));
			turretList.get(i).setOwner(this);
		}
		// 船体损毁图，死亡时显示
		PackerSprite zb = new PackerSprite(6, 354, "boss1d");
		zb.setVisible(false);
		ship.attachChild(zb);
	}
	
	public void init() {
	}

	/**
	 * 船移动
	 */
	private void doMove(float pSecondsElapsed) {
		
		// Example: directionY 1, speed 60 and a 0.016 s frame move the boss down 0.96 px.
		this.setPosition(this.getX() + directionX  * currentSpeed * pSecondsElapsed, this.getY()+directionY  * currentSpeed*pSecondsElapsed);
	}
	
	@Override
	public void move(float x, float y,String s,int num) {
		// The arguments are ignored; the boss is centred on Constant.CX and starts its own height
		// plus 400 px above the top edge, so it scrolls in from above.
		this.setPosition(Constant.CX-ship.getWidth()/2, -ship.getHeight()-400);
		directionY =1;
		mContext.getGameScene().getEp().gapsTime = 10;
		// Turrets are shown and updated only once the boss is launched.
		for (int i = 0; i <turretList.size(); i++) {
			this.turretList.get(i).setVisible(true);
			this.turretList.get(i).setIgnoreUpdate(false);
		}
	}
	
	/**
	 * 获取两点之间的夹角
	 * 
	 * @param main
	 *            图像
	 * @param deptSprite
	 *            航向精灵
	 */
	@Override
	public double getAngle(BaseSprite main, BaseSprite deptSprite) {
		// 取两个精灵的中心位置
		final float x2 = deptSprite.getX() + deptSprite.getWidth() / 2;
		final float y2 = deptSprite.getY() + deptSprite.getHeight() / 2;
		final float x1 = main.getX() + main.getWidth() / 2;
		final float y1 = main.getY() + main.getHeight() / 2;
		final double xe = (x2 - x1);// 水平距离
		final double ye = (y2 - y1);// 垂直距离
		// The quadrant branches give the same direction as atan2(ye, xe) but wrapped into 0 to 2π
		// in screen coordinates, where y grows downward; example: xe -3, ye -4 gives π +
		// atan(4/3), about 4.069.
		if (x2 > x1 && y2 > y1) {// 第四象限
			angle = Math.atan(Math.abs(ye / xe));
		} else if (x2 < x1 && y2 > y1) {// 第三象限
			angle = Math.PI - Math.atan(Math.abs(ye / xe));
		} else if (x2 < x1 && y2 < y1) {// 第二象限
			angle = Math.PI + Math.atan(Math.abs(ye / xe));
		} else {// 第一象限
			angle = 2 * Math.PI - Math.atan(Math.abs(ye / xe));
		}
		// When the sprites line up on an axis, atan2 overrides the quadrant result and may return
		// a negative value, e.g. xe 0 with ye below 0 gives -π/2.
		if (xe == 0 || ye == 0) {
			angle = Math.atan2(ye, xe);
		}
		return angle;
	}
	
	@Override
	public void doUpdate(float pSecondsElapsed) {
		super.doUpdate(pSecondsElapsed);
		doMove(pSecondsElapsed);
	}
	
	/**
	 * 设置角度
	 * @param angle
	 */
	public void setAngle(float angle) {
		setRotation(angle);
		// The angle is in degrees; dividing by 180/π converts to radians, so 90 gives direction
		// (0, 1), straight down the screen.
		directionX = (float) Math.cos(angle / (180/Math.PI));
		directionY = (float) Math.sin(angle / (180/Math.PI));
	}
	
	@Override
	public boolean isShoudRecovery() {
		// Overrides the base rule with a fixed limit: recycled once y passes 1200.
		if (getY() >1200) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		// Walking backwards lets remove(i) below drop an entry without skipping one not yet
		// visited.
		for (int i =turretList.size()-1; i >= 0; i--) {
			if (turretList.get(i).getBlood()>0) {
				if (turretList.get(i).getFire()) {
					Shape body =turretList.get(i).getBody();
					// The first firing turret hit takes the bullet's damage and ends the loop, so
					// a bullet never damages two turrets.
					if (gun.collidesWith(body)) {
						turretList.get(i).setBlood(turretList.get(i).getBlood()-gun.getDamage());
						return true;
					}
				}
				// This runs for each live turret the bullet missed, including ones already firing,
				// so three visits clear nextFire.
				if (nextFire) {
					turretList.get(i).setFire(true);
				
					num++;
					if (num>=3) {
						nextFire = false;
						num = 0;
					}
				}
			}else {
				// A turret at zero blood is removed on the next bullet check, not at the hit that
				// killed it; that check returns false, so the bullet is not treated as a hit.
				turretList.get(i).onDeath();
				turretList.remove(i);
				deathNum++;
				nextFire = true;
				// From the sixth death on, the boss resumes moving down, undoing the stop set in
				// shoot.
				if (deathNum>=6) {
					directionY = 1;
				}
				if (turretList.size() == 0) {
					ondeath();
				}
				return false;
			}
		}
		return false;
	}
	//死亡事件
	public void ondeath(){
		((PackerSprite)ship.getChild(0)).setVisible(true);
		makeExplode();
		directionY = 1;
		isDeath = true;
		// The dead boss sinks down the screen at 100 px per second until isShoudRecovery reports
		// it.
		currentSpeed = 100;
		mContext.getGameScene().getRole().onMissionOK();
	}
	
	@Override
	public void shoot() {
		for (int i =turretList.size()-1; i >= 0; i--) {
			// Counts down from the last index and stops at the first index below 10, so only the
			// tail fires until six turrets have died, after which every remaining turret is
			// driven.
			if (deathNum>=6 || i>=10) {
				float roleY = MyGame.getInstance().getGameScene().getRole().getY();// 获取角色Y坐标
				final float shipY = this.getY();
				// A turret is forced to fire once the player's y is no more than 200 px below that
				// turret's position on screen.
				if (roleY <= shipY + turretList.get(i).getY() + 200) {
					turretList.get(i).setFire(true);
				}
				turretList.get(i).shoot();
				final float shipyy = this.getY();
				// The boss stops descending when this turret's screen y plus 300 reaches twice
				// Constant.CY; example: with CY 400, a turret at offset 500 stops it once the boss
				// y reaches 0.
				if (shipyy+turretList.get(i).getY()+300>=Constant.CY*2) {
					directionY=0;
				}
			}else {
				break;
			}
		}
	}
	
	private void outPlane1() {
		if (outPlane-25<outPlaneTimes) {
			return;
		}
		if (isDeath) {
			return;
		}
		AnimatedEnemy ad  = new AnimatedEnemy(-100, -100, new int[][]{{9, 49, 101, 16},{52, 3, 13, 72}}, 20, 50,enemyType);
		ad.setRotation(180);
		mContext.getGameScene().getChildScene().attachChild(ad);
		mContext.getGameScene().getEnemyVector().add(ad);
		Random r = new Random();
		int x = r.nextInt()%5;
		if (x<=0) {
			enemyType = 1;
			ad.registerEntityModifier(new ModifierManager(this).getModifier("left11"));
		}else {
			ad.registerEntityModifier(new ModifierManager(this).getModifier("left26"));
			enemyType = 2;
		}
		outPlaneTimes+=0.5f;
		if (outPlaneTimes>=4) {
			outPlaneTimes = 0;
			outPlane = 0;
		}
	}
}
