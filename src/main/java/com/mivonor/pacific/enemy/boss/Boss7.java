/*
 * Eleven turrets and four animated side sprites make up this boss. It enters from above the
 * screen, stops near the top, and once every turret is destroyed it sinks off the screen. move()
 * places it and starts the descent. Each doUpdate runs the base update and then doMove, which
 * moves the boss by directionX/directionY times currentSpeed. shoot() arms turrets as the player
 * comes close and fires the armed ones; collisionWithRoleGun damages armed turrets, removes dead
 * ones and arms more after each loss. When the list is empty, ondeath() resets scene state and
 * sets lifeState so doMove keeps the boss sinking until isShoudRecovery reports it past Y 1200.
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

/**
 * 程序名称:十一个炮台的boss
 */
public class Boss7 extends Ship {
	/**
	 * Turret offsets in the boss's local coordinates; entry k places turret k+1 in the
	 * constructor.
	 */
	private int[][] inPosition = new int[][] { { 67, 30 }, { 198, 30 }, { 41, 57 }, { 245, 57 },
			{ 119, 107 }, { 40, 146 }, { 233, 146 }, { 43, 255 }, { 244, 255 }, { 71, 285 },
			{ 206, 285 } };
	/**
	 * Local positions of the four animated "b7l" sprites attached in the constructor.
	 */
	private int[][] inPositionP = new int[][] { { 15, 16 }, { 274, 16 }, { 15, 209 },
			{ 274, 209 } };
	private Waters water;
	/**
	 * Speed in units per second, since doMove multiplies it by elapsed seconds; ondeath raises it
	 * to 100.
	 */
	protected float currentSpeed = 20;
	/**
	 * Set only by setAngle, so there is no horizontal drift unless setAngle is called.
	 */
	protected float directionX;
	protected float directionY;
	private IEntityModifier modifier;
	private MyGame mContext = MyGame.getInstance();
	private float xSpeed = 2;
	private float ySpeed = 1;
	private double angle;
	private int moveCount = 50;
	private int recoveryGap = 3000;
	/**
	 * Turrets destroyed so far, counted by collisionWithRoleGun and compared with 6 there and in
	 * doMove.
	 */
	private int deathNum;
	private int num = 0;
	/**
	 * Set by each turret loss; num counts turrets armed since then and clears it at three.
	 */
	private boolean nextFire = false;
	/**
	 * Seconds accumulated by doMove, read by outPlane1 as its spawn timer.
	 */
	private float outPlane;
	/**
	 * Extra delay outPlane1 adds after each spawn, in steps of 0.5.
	 */
	private float outPlaneTimes;
	/**
	 * outPlane1 changes this after constructing an enemy, so each choice applies to the following
	 * spawn and the first uses 8.
	 */
	private int enemyType = 8;

	private ModifierManager modifierManager;

	public Boss7(float pX, float pY) {
		super(pX, pY);
		type = 1003;
		this.turretList = new ArrayList<Turret>();
		this.modifierManager = new ModifierManager(this);

		Turret turret1 = new Turret(inPosition[0][0], inPosition[0][1], "artillery72", 300);
		turret1.initCollision(new float[] { 7, 9, 37, 41 });
		turret1.initShoot(13, 1, 6, true);
		turret1.initBullet(0.3f, 3, 0.2f, 26, false, true, false);
		turret1.setRotationCenter(24, 25);

		Turret turret2 = new Turret(inPosition[1][0], inPosition[1][1], "artillery72", 300);
		turret2.initCollision(new float[] { 7, 9, 37, 41 });
		turret2.initShoot(9, 1, 6, true);
		turret2.initBullet(0.3f, 3, 0.2f, 25, false, true, false);
		turret2.setRotationCenter(24, 25);

		Turret turret3 = new Turret(inPosition[2][0], inPosition[2][1], "artillery73", 250);
		turret3.initCollision(new float[] { 4, 0, 17, 25 });
		turret3.initShoot(25, 2, 5, true);
		turret3.initBullet(0.0f, 8, 45, 26, false, false, false);
		turret3.setRotationCenter(13, 11);

		Turret turret4 = new Turret(inPosition[3][0], inPosition[3][1], "artillery73", 200);
		turret4.initCollision(new float[] { 4, 0, 17, 25 });
		turret4.initShoot(25, 2, 5, true);
		turret4.initBullet(0.0f, 8, 45, 26, false, false, false);
		turret4.setRotationCenter(13, 11);

		Turret turret5 = new Turret(inPosition[4][0], inPosition[4][1], "artillery71", 400);
		turret5.initCollision(new float[] { 3, 4, 72, 64 });
		turret5.initShoot(9, 1, 3, true);
		turret5.initBullet(0.0f, 1, 0.0f, 13, false, true, false);
		turret5.setRotationCenter(36, 36);

		Turret turret6 = new Turret(inPosition[5][0], inPosition[5][1], "artillery74", 290);
		turret6.initCollision(new float[] { 3, 6, 31, 25 });
		turret6.initShoot(23, 1, 3, true);
		turret6.initBullet(0.3f, 3, 0.2f, 1, false, false, true);
		turret6.setRotationCenter(18, 17);

		Turret turret7 = new Turret(inPosition[6][0], inPosition[6][1], "artillery74", 290);
		turret7.initCollision(new float[] { 3, 6, 31, 25 });
		turret7.initShoot(23, 1, 3, true);
		turret7.initBullet(0.3f, 3, 0.2f, 1, false, false, true);
		turret7.setRotationCenter(18, 17);

		Turret turret8 = new Turret(inPosition[7][0], inPosition[7][1], "artillery73", 290);
		turret8.initCollision(new float[] { 4, 0, 17, 25 });
		turret8.initShoot(25, 1, 4, true);
		turret8.initBullet(0.0f, 8, 45, 1, false, false, false);
		turret8.setRotationCenter(13, 11);
		// Turrets 8 to 11 start armed; the rest fire only after shoot's proximity check or a
		// nextFire arming.
		turret8.setFire(true);

		Turret turret9 = new Turret(inPosition[8][0], inPosition[8][1], "artillery73", 290);
		turret9.initCollision(new float[] { 4, 0, 17, 25 });
		turret9.initShoot(25, 1, 4, true);
		turret9.initBullet(0.0f, 8, 45, 1, false, false, false);
		turret9.setRotationCenter(13, 11);
		turret9.setFire(true);

		Turret turret10 = new Turret(inPosition[9][0], inPosition[9][1], "artillery74", 200);
		turret10.initCollision(new float[] { 3, 6, 31, 25 });
		turret10.initShoot(11, 3, 5, true);
		turret10.initBullet(0.0f, 1, 0.0f, 1, true, false, true);
		turret10.setRotationCenter(18, 17);
		turret10.setFire(true);

		Turret turret11 = new Turret(inPosition[10][0], inPosition[10][1], "artillery74", 200);
		turret11.initCollision(new float[] { 3, 6, 31, 25 });
		turret11.initShoot(11, 3, 5, true);
		turret11.initBullet(0.0f, 1, 0.0f, 1, true, false, true);
		turret11.setRotationCenter(18, 17);
		turret11.setFire(true);

		// Order sets priority: shoot and collisionWithRoleGun walk the list from the end, so
		// turret11 is checked first and nextFire arms turrets from the end.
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

		this.ship = new PackerSprite(0, 0, "boss7");
		this.attachChild(ship);
		for (int i = 0; i < turretList.size(); i++) {
			this.attachChild(turretList.get(i));
			turretList.get(i).setOwner(this);
		}
		for (int i = 0; i < inPositionP.length; i++) {
			PackerSprite enemy = new PackerSprite(inPositionP[i][0], inPositionP[i][1], "b7l");
			this.attachChild(enemy);
			enemy.animate(40L);
		}

		// Wreck sprite, shown when the boss dies
		PackerSprite d = new PackerSprite(93, 88, "boss7d");
		d.setVisible(false);
		// Attached to ship, it becomes the child that ondeath reveals with ship.getChild(0).
		ship.attachChild(d);
	}

	public void init() {
	}

	private void doMove(float pSecondsElapsed) {
		outPlane += pSecondsElapsed;
		// Vertical motion stops when, with fewer than six turrets lost, the bottom edge passes
		// Constant.CY + 300, or in any case once Y exceeds 200.
		if (deathNum < 6 && (getY() + ship.getHeight() > Constant.CY + 300))
			directionY = 0;
		else if (getY() > 200) {
			directionY = 0;

		}
		// lifeState is set by ondeath; overriding after the limits lets the destroyed boss sink
		// past them toward the recovery line.
		if (lifeState) {
			directionY = 1;
		}
		setPosition(getX() + directionX * currentSpeed * pSecondsElapsed, getY() + directionY
				* currentSpeed * pSecondsElapsed);
	}

	/**
	 * Returns the angle in radians from child's centre to sla's centre, picking the quadrant by
	 * sign; offsets (10,10), (-10,10), (-10,-10) and (10,-10) give π/4, 3π/4, 5π/4 and 7π/4.
	 */
	@Override
	public double getAngle(BaseSprite child, BaseSprite sla) {
		// 求出各个对象的中心坐标
		float xsla = sla.getX() + sla.getWidth() / 2;
		float ysla = sla.getY() + sla.getHeight() / 2;
		float xs = child.getX() + child.getWidth() / 2;
		float ys = child.getY() + child.getHeight() / 2;

		// 求出与水平线成的角度
		double xz = (double) xsla - (double) xs;
		double yz = (double) ysla - (double) ys;
		if (xsla > xs && ysla > ys) {
			angle = Math.atan(Math.abs(yz / xz));
		} else if (xsla < xs && ysla > ys) {
			angle = Math.PI - Math.atan(Math.abs(yz / xz));
		} else if (xsla < xs && ysla < ys) {
			angle = Math.PI + Math.atan(Math.abs(yz / xz));
		} else {
			angle = 2 * Math.PI - Math.atan(Math.abs(yz / xz));
		}
		// On an axis the quadrant tests fall through or divide by zero, so atan2 is used instead,
		// giving values in (-π, π]; straight up (0,-10) returns -π/2 and coincident centres return
		// 0.
		if (xz == 0 || yz == 0) {
			angle = Math.atan2(yz, xz);
		}
		return angle;
	}

	@Override
	public void doUpdate(float pSecondsElapsed) {
		super.doUpdate(pSecondsElapsed);
		doMove(pSecondsElapsed);
	}

	/**
	 * Centres the boss on Constant.CX, its full height plus 200 above the top, and starts the
	 * descent at currentSpeed.
	 */
	@Override
	public void move(float x, float y, String modifierNum, int prize) {
		this.setPosition(Constant.CX - ship.getWidth() / 2, -ship.getHeight() - 200);
		this.directionY = 1;
		// ondeath sets this back to 0.
		MyGame.getInstance().getGameScene().getEp().gapsTime = 8;
		for (int i = 0; i < turretList.size(); i++) {
			// Turrets become visible and updating only from this call on.
			turretList.get(i).setVisible(true);
			turretList.get(i).setIgnoreUpdate(false);
		}
	}

	/**
	 * Takes degrees and divides by 180/π to get radians, so 0 gives direction (1,0) and 90 gives
	 * (0,1).
	 */
	public void setAngle(float angle) {
		this.setRotation(angle);
		this.directionX = (float) Math.cos(angle / (180 / Math.PI));
		this.directionY = (float) Math.sin(angle / (180 / Math.PI));
	}

	@Override
	public boolean isShoudRecovery() {
		return getY() > 1200;
	}

	/**
	 * Walks turrets from the end and subtracts the bullet's damage from the first armed, living
	 * turret whose body it hits, returning true; unarmed turrets cannot be hit.
	 */
	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		for (int i = turretList.size() - 1; i >= 0; i--) {
			if (turretList.get(i).getBlood() > 0) {
				if (turretList.get(i).getFire()) {
					Shape body = turretList.get(i).getBody();
					if (gun.collidesWith(body)) {
						turretList.get(i).setBlood(turretList.get(i).getBlood() - gun.getDamage());
						return true;
					}
				}
				// After a loss, each living turret visited without a hit is armed, already armed
				// ones counting too; a later miss arms the last three living turrets in the list.
				if (nextFire) {
					turretList.get(i).setFire(true);
					num++;
					if (num >= 3) {
						nextFire = false;
						num = 0;
					}
				}
			} else {
				// A dead turret is removed only when this method next reaches it, one per call,
				// and the call then returns false without checking the rest; walking backwards
				// keeps lower indexes valid after removal.
				turretList.get(i).onDeath();
				turretList.remove(i);
				deathNum++;
				nextFire = true;
				if (deathNum >= 6) {
					directionY = 1;
				}
				// Emptying the list is what kills the boss.
				if (turretList.size() == 0)
					ondeath();
				return false;
			}
		}
		return false;
	}

	/**
	 * Clears the scene's gapsTime, game time and controller, resets the background, shows the
	 * wreck and explodes, then sets lifeState and speed 100 so doMove carries the boss down to
	 * recovery.
	 */
	public void ondeath() {
		MyGame.getInstance().getGameScene().getEp().gapsTime = 0;
		MyGame.getInstance().getGameScene().setBg();
		MyGame.getInstance().getGameScene().setGameTime(0);
		MyGame.getInstance().getGameScene().resetControler();
		ship.getChild(0).setVisible(true);
		makeExplode();
		lifeState = true;
		this.directionY = 1;
		this.currentSpeed = 100;
	}

	/**
	 * A turret is armed for good once the player's Y is at most its local Y plus the boss's Y plus
	 * 200; with the boss at Y 100, offset 285 arms while the player is at or above 585; armed
	 * turrets then fire.
	 */
	@Override
	public void shoot() {
		for (int i = turretList.size() - 1; i >= 0; i--) {
			float y = MyGame.getInstance().getGameScene().getRole().getY();
			float y2 = this.getY();
			if (y <= turretList.get(i).getY() + y2 + 200) {
				turretList.get(i).setFire(true);
			}
			if (turretList.get(i).getFire()) {
				turretList.get(i).shoot();
			}
		}
	}

	/**
	 * Each call spawns at most one enemy, once outPlane reaches 25 + outPlaneTimes; with 0.5 added
	 * per spawn, eight spawns come at 25, 25.5, … 28.5 seconds, then both counters reset.
	 */
	private void outPlane1() {
		if (outPlane - 25 < outPlaneTimes) {
			return;
		}
		AnimatedEnemy enemy1 = new AnimatedEnemy(-100, -100, new int[][]
		{ { 9, 49, 101, 16 }, { 52, 3, 13, 72 }, }, 50, 50, enemyType);
		enemy1.setRotation(180);
		mContext.getGameScene().getChildScene().attachChild(enemy1);
		mContext.getGameScene().getEnemyVector().add(enemy1);
		Random r = new Random();
		// nextInt can be negative and % keeps the sign, so posy lies in -4..4 and the first branch
		// is taken about three times in five.
		int posy = r.nextInt() % 5;
		if (posy <= 0) {
			enemyType = 7;
			enemy1.registerEntityModifier(new ModifierManager(this).getModifier("left12"));
		} else {
			enemy1.registerEntityModifier(new ModifierManager(this).getModifier("left3"));
			enemyType = 10;
		}
		outPlaneTimes += 0.5f;
		if (outPlaneTimes >= 4) {
			outPlaneTimes = 0;
			outPlane = 0;
		}

	}
}
