/*
 * Eight turrets and two animated side sprites make up this boss. move() drops it in from above the
 * screen, doMove holds it in place, and it sinks away once every turret is destroyed. doUpdate
 * runs the base update, then doMove, which applies directionX/directionY times currentSpeed.
 * shoot() arms turrets near the player and fires armed ones, while collisionWithRoleGun damages
 * armed turrets, removes dead ones and arms further turrets after each loss. When none remain,
 * ondeath() sets lifeState, which keeps the boss moving down until isShoudRecovery passes Y 1200.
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
 * 程序名称:八个炮台的boss
 */
public class Boss8 extends Ship {
	/**
	 * Turret offsets in local coordinates; entry k places turret k+1.
	 */
	private int[][] inPosition = new int[][] { { 73, 77 }, { 14, 154 }, { 140, 154 },
			{ 66, 156 }, { 14, 253 }, { 140, 253 }, { 66, 221 }, { 73, 322 } };
	/**
	 * Local positions of the two animated "b7w" sprites.
	 */
	private int[][] inPositionP = new int[][] { { -17, 303 }, { 140, 303 } };
	private Waters water;
	/**
	 * Units per second, multiplied by elapsed seconds in doMove; ondeath raises it to 100.
	 */
	protected float currentSpeed = 20;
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
	 * Destroyed turrets, compared with 6 in collisionWithRoleGun and doMove.
	 */
	private int deathNum;
	private int num = 0;
	/**
	 * Set by each loss; num counts armings since and clears it at three.
	 */
	private boolean nextFire = false;
	/**
	 * Seconds summed by doMove, outPlane1's spawn timer.
	 */
	private float outPlane;
	private float outPlaneTimes;
	/**
	 * Changed after each construction in outPlane1, so it applies to the next spawn.
	 */
	private int enemyType = 8;

	private ModifierManager modifierManager;

	public Boss8(float pX, float pY) {
		super(pX, pY);
		type = 1008;
		this.turretList = new ArrayList<Turret>();
		this.modifierManager = new ModifierManager(this);

		Turret turret1 = new Turret(inPosition[0][0], inPosition[0][1], "artillery7f1", 300);
		turret1.initCollision(new float[] { 5, 4, 37, 40 });
		turret1.initShoot(8, 3, 6, true);
		turret1.initBullet(0.5f, 5, 0.2f, 1, false, false, true);
		turret1.setRotationCenter(21, 21);

		Turret turret2 = new Turret(inPosition[1][0], inPosition[1][1], "artillery7f3", 300);
		turret2.initCollision(new float[] { 4, 5, 22, 25 });
		turret2.initShoot(24, 6, 6, true);
		turret2.initBullet(0.0f, 0, 8, 1, true, false, true);
		turret2.setRotationCenter(14, 14);

		Turret turret3 = new Turret(inPosition[2][0], inPosition[2][1], "artillery7f3", 250);
		turret3.initCollision(new float[] { 4, 5, 22, 25 });
		turret3.initShoot(24, 6, 6, true);
		turret3.initBullet(0.0f, 0, 8, 1, true, false, true);
		turret3.setRotationCenter(14, 14);

		Turret turret4 = new Turret(inPosition[3][0], inPosition[3][1], "artillery7f2", 200);
		turret4.initCollision(new float[] { 0, 0, 58, 56 });
		turret4.initShoot(23, 1, 6, false);
		turret4.initBullet(0.0f, 31, 0.2f, 1, false, false, false);
		turret4.setRotationCenter(27, 27);

		Turret turret5 = new Turret(inPosition[4][0], inPosition[4][1], "artillery7f3", 200);
		turret5.initCollision(new float[] { 4, 5, 22, 25 });
		turret5.initShoot(8, 3, 6, true);
		turret5.initBullet(0.0f, 0, 8, 1, true, false, true);
		turret5.setRotationCenter(14, 14);

		Turret turret6 = new Turret(inPosition[5][0], inPosition[5][1], "artillery7f3", 290);
		turret6.initCollision(new float[] { 4, 5, 22, 25 });
		turret6.initShoot(8, 3, 6, true);
		turret6.initBullet(0.0f, 0, 8, 1, true, false, true);
		turret6.setRotationCenter(14, 14);
		// Turrets 6, 7 and 8 start armed; the others wait for shoot's proximity check or a
		// nextFire arming.
		turret6.setFire(true);

		Turret turret7 = new Turret(inPosition[6][0], inPosition[6][1], "artillery7f2", 290);
		turret7.initCollision(new float[] { 0, 0, 58, 56 });
		turret7.initShoot(7, 3, 6, false);
		turret7.initBullet(0.0f, 8, 45, 1, false, false, false);
		turret7.setRotationCenter(27, 27);
		turret7.setFire(true);

		Turret turret8 = new Turret(inPosition[7][0], inPosition[7][1], "artillery7f1", 290);
		turret8.initCollision(new float[] { 5, 4, 37, 40 });
		turret8.initShoot(12, 3, 6, true);
		turret8.initBullet(0.5f, 5, 0.2f, 1, false, false, true);
		turret8.setRotationCenter(21, 21);
		turret8.setFire(true);

		// shoot and collisionWithRoleGun walk this list from the end, so turret8 has first
		// priority.
		turretList.add(turret3);
		turretList.add(turret2);
		turretList.add(turret1);
		turretList.add(turret4);
		turretList.add(turret5);
		turretList.add(turret6);
		turretList.add(turret7);
		turretList.add(turret8);

		this.ship = new PackerSprite(0, 0, "boss7F");
		this.attachChild(ship);
		for (int i = 0; i < turretList.size(); i++) {
			this.attachChild(turretList.get(i));
			turretList.get(i).setOwner(this);
		}
		for (int i = 0; i < inPositionP.length; i++) {
			PackerSprite enemy = new PackerSprite(inPositionP[i][0], inPositionP[i][1], "b7w");
			this.attachChild(enemy);
			enemy.animate(40L);
		}

		// Wreck sprite, shown when the boss dies
		PackerSprite d = new PackerSprite(29, 41, "boss7Fd");
		d.setVisible(false);
		// As ship's attached child, this is what ondeath shows through getChild(0).
		ship.attachChild(d);
	}

	public void init() {
	}

	private void doMove(float pSecondsElapsed) {
		outPlane += pSecondsElapsed;
		// With fewer than six losses the boss stops once its bottom edge passes Constant.CY + 550;
		// it also stops whenever Y exceeds 200.
		if (deathNum < 6 && (getY() + ship.getHeight() > Constant.CY + 550))
			directionY = 0;
		else if (getY() > 200) {
			directionY = 0;

		}
		// Set by ondeath; applied after the limits so the wreck keeps sinking.
		if (lifeState) {
			directionY = 1;
		}
		setPosition(getX() + directionX * currentSpeed * pSecondsElapsed, getY() + directionY
				* currentSpeed * pSecondsElapsed);
	}

	/**
	 * Radians from child's centre to sla's centre; offset (-10,10) gives π - π/4 = 3π/4 and
	 * (10,-10) gives 2π - π/4 = 7π/4.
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
		// Axis cases use atan2, so (0,-10) gives -π/2 and equal centres give 0.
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
	 * Centres the boss on Constant.CX above the top edge by its height plus 200 and starts it
	 * descending.
	 */
	@Override
	public void move(float x, float y, String modifierNum, int prize) {
		this.setPosition(Constant.CX - ship.getWidth() / 2, -ship.getHeight() - 200);
		this.directionY = 1;
		// Reset to 0 by ondeath.
		MyGame.getInstance().getGameScene().getEp().gapsTime = 6;
		for (int i = 0; i < turretList.size(); i++) {
			turretList.get(i).setVisible(true);
			turretList.get(i).setIgnoreUpdate(false);
		}
	}

	/**
	 * Degrees in, radians via 180/π; 90 gives direction (0,1).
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
	 * First armed, living turret hit, walking from the end, loses the bullet's damage and the
	 * method returns true.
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
				// Following a loss, each living turret passed without a hit is armed until three
				// have been counted.
				if (nextFire) {
					turretList.get(i).setFire(true);
					num++;
					if (num >= 3) {
						nextFire = false;
						num = 0;
					}
				}
			} else {
				// Dead turrets are removed lazily, one per call, and the call returns false
				// straight away.
				turretList.get(i).onDeath();
				turretList.remove(i);
				deathNum++;
				nextFire = true;
				if (deathNum >= 6) {
					directionY = 1;
				}
				if (turretList.size() == 0)
					ondeath();
				return false;
			}
		}
		return false;
	}

	/**
	 * Shows the wreck, explodes, sets lifeState and speed 100 for the sinking exit, and clears the
	 * scene's gapsTime.
	 */
	public void ondeath() {
		ship.getChild(0).setVisible(true);
		makeExplode();
		lifeState = true;
		this.directionY = 1;
		this.currentSpeed = 100;
		MyGame.getInstance().getGameScene().getEp().gapsTime = 0;
	}

	/**
	 * Arms each turret for good once the player's Y is no more than 200 below the turret's local Y
	 * plus the boss's Y, then fires armed turrets.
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
	 * Spawns at most one enemy per call after 25 + outPlaneTimes seconds; eight spawns at
	 * half-second steps, then the counters reset.
	 */
	private void outPlane1() {
		if (outPlane - 25 < outPlaneTimes) {
			return;
		}
		AnimatedEnemy enemy2 = new AnimatedEnemy(-100, -100, new int[][]
		{ { 9, 49, 101, 16 }, { 52, 3, 13, 72 }, }, 60, 50, enemyType);
		enemy2.setRotation(180);
		mContext.getGameScene().getChildScene().attachChild(enemy2);
		mContext.getGameScene().getEnemyVector().add(enemy2);
		Random r = new Random();
		// Negative draws keep their sign under %, so posy <= 0 holds about three times in five.
		int posy = r.nextInt() % 5;
		if (posy <= 0) {
			enemyType = 5;
			enemy2.registerEntityModifier(new ModifierManager(this).getModifier("top24"));
		} else {
			enemy2.registerEntityModifier(new ModifierManager(this).getModifier("left16"));
			enemyType = 10;
		}
		outPlaneTimes += 0.5f;
		if (outPlaneTimes >= 4) {
			outPlaneTimes = 0;
			outPlane = 0;
		}

	}
}
