/*
 * Builds and drives a large boss ship that enters from above the screen, descends, and stalls
 * while its turrets fire at the scene's role. The constructor lays out twenty turret-list entries
 * (two of them Storage objects) and thirteen AnimatedEnemy parts as children of the boss, taking
 * their positions from fixed coordinate tables. Each frame doUpdate moves the boss along
 * directionX/directionY. shoot() sets directionY to zero when a turret nears the bottom of the
 * screen, and collisionWithRoleGun sets it back to one whenever a turret is removed. Removing the
 * last turret triggers ondeath, which sends the hull downward faster until isShoudRecovery reports
 * it past y 1200.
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

public class Boss4 extends Ship {

	/**
	 * Each row is an x, y offset inside the hull for one turretList entry; rows 0 to 3 feed list
	 * indices 2, 1, 0 and 3, and every later row feeds the list index equal to its row number.
	 */
	private int[][] inPosition = { { 28, 307 }, { 205, 307 }, { 24, 400 }, { 213, 401 }, { 85, 464 }, { 24, 528 }, { 225, 525 }, { 24, 562 }, { 225, 567 }, { 24, 597 }, { 234, 608 }, { 85, 798 }, { 24, 872 }, { 226, 897 }, { 24, 940 }, { 226, 938 }, { 24, 991 }, { 226, 983 }, { 18, 1088 }, { 223, 1088 } };
	/**
	 * Offsets for packerList parts; row 0 is the part built with the "b4_top" name, and the
	 * remaining twelve rows are built in the loop at the end of the constructor.
	 */
	private int[][] inPositionP = { { 175, 654 }, { 63, 932 }, { 137, 959 }, { 79, 999 }, { 63, 1066 }, { 115, 1120 }, { 37, 1135 }, { 164, 1135 }, { 104, 1180 }, { 37, 1188 }, { 164, 1183 }, { 37, 1244 }, { 164, 1244 } };

	/**
	 * Last result of getAngle, in radians.
	 */
	private double angle;

	private IEntityModifier modifier;

	/**
	 * Direction of travel used by doMove; move, ondeath and each turret removal set directionY to
	 * 1 (straight down), and shoot sets it to 0 to hold the boss still.
	 */
	protected float directionX, directionY;

	/**
	 * Multiplied by elapsed seconds in doMove; 20 while fighting, raised to 100 by ondeath.
	 */
	protected float currentSpeed = 20;

	private float ySpeed;

	private int recoveryGap = 3000;

	/**
	 * Counts turrets switched to firing after a turret death; at 3 the nextFire phase ends and
	 * this resets to 0.
	 */
	private int num = 0;

	/**
	 * Set when a turret is removed; while true, collisionWithRoleGun sets the fire flag on the
	 * turrets its scan passes.
	 */
	private boolean nextFire = false;

	private Waters water;

	/**
	 * Turrets removed so far; at 6 or more, shoot() no longer limits itself to list indices 10 and
	 * above.
	 */
	private int deathNum;

	/**
	 * Destructible parts tested first by collisionWithRoleGun; an entry is removed once its blood
	 * reaches zero or below.
	 */
	private ArrayList<AnimatedEnemy> packerList;

	private ModifierManager modifierManager;

	public Boss4(float pX, float pY) {
		super(pX, pY);
		this.type = 1004;
		turretList = new ArrayList<Turret>();
		packerList = new ArrayList<AnimatedEnemy>();
		modifierManager = new ModifierManager(this);

		Turret tur13 = new Turret(inPosition[0][0], inPosition[0][1], "artillery6", 120);
		tur13.initCollision(new float[]{4, 3, 28, 20});
		tur13.initShoot(3, 2, 2, true);
		tur13.initBullet(0f, 0, 5f, 1, true, false, true);
		tur13.setRotationCenter(18f, 14f);

		Turret tur12 = new Turret(inPosition[1][0], inPosition[1][1], "artillery6", 120);
		tur12.initCollision(new float[]{4, 3, 28, 20});
		tur12.initShoot(3, 2, 2, true);
		tur12.initBullet(0f, 0, 5f, 1, true, false, true);
		tur12.setRotationCenter(18f, 14f);
		
		Turret tur11 = new Turret(inPosition[2][0], inPosition[2][1], "artillery6", 115);
		tur11.initCollision(new float[]{4, 3, 28, 20});
		tur11.initShoot(2, 1, 1, true);
		tur11.initBullet(0f, 0, 5, 1, true, false, true);
		tur11.setRotationCenter(18f, 14f);
		
		Turret tur10 = new Turret(inPosition[3][0], inPosition[3][1], "artillery6", 110);
		tur10.initCollision(new float[]{4, 3, 28, 20});
		tur10.initShoot(2, 1, 1, true);
		tur10.initBullet(0f, 0, 5, 1, true, false, true);
		tur10.setRotationCenter(18f, 14f);

		Storage tur0 = new Storage(inPosition[4][0], inPosition[4][1], "b4_storage", 530);
		tur0.initDate("b4_storageT1", "b4_plane2", "b4_plane2F", false, 7, 13);
		tur0.setDp(13);

		Turret tur5 = new Turret(inPosition[5][0], inPosition[5][1], "artillery11", 120);
		tur5.initCollision(new float[]{0, 0, 22, 22});
		tur5.initShoot(21, 1, 3, true);
		tur5.initBullet(.3f, 3, .2f, 1, false, false, true);
		tur5.setRotationCenter(11f, 10f);

		Turret tur6 = new Turret(inPosition[6][0], inPosition[6][1], "artillery11", 120);
		tur6.initCollision(new float[]{0, 0, 22, 22});
		tur6.initShoot(21, 1, 3, true);
		tur6.initBullet(0f, 0, 5f, 1, true, false, true);
		tur6.setRotationCenter(11f, 10f);

		Turret tur7 = new Turret(inPosition[7][0], inPosition[7][1], "artillery11", 110);
		tur7.initCollision(new float[]{0, 0, 22, 22});
		tur7.initShoot(3, 1, 3, true);
		tur7.initBullet(.3f, 3, .2f, 1, false, false, true);
		tur7.setRotationCenter(11f, 10f);

		Turret tur8 = new Turret(inPosition[8][0], inPosition[8][1], "artillery11", 110);
		tur8.initCollision(new float[]{0, 0, 22, 22});
		tur8.initShoot(3, 1, 3, true);
		tur8.initBullet(.3f, 3, .2f, 1, false, false, true);
		tur8.setRotationCenter(11f, 10f);
		
		Turret tur9 = new Turret(inPosition[9][0], inPosition[9][1], "artillery11", 120);
		tur9.initCollision(new float[]{0, 0, 22, 22});
		tur9.initShoot(21, 1, 3, true);
		tur9.initBullet(.3f, 3, .2f, 1, false, false, true);
		tur9.setRotationCenter(11f, 10f);
		
		Turret tur14 = new Turret(inPosition[10][0], inPosition[10][1], "artillery11", 120);
		tur14.initCollision(new float[]{0, 0, 22, 22});
		tur14.initShoot(21, 1, 3, true);
		tur14.initBullet(.3f, 3, .2f, 1, false, false, true);
		tur14.setRotationCenter(11f, 10f);

		Storage tur3 = new Storage(inPosition[11][0], inPosition[11][1], "b4_storage", 520);
		tur3.initDate("b4_storageT2", "b4_plane1", "b4_plane1F", true, 7, 10);
		tur3.setDp(0);

		Turret tur2 = new Turret(inPosition[12][0], inPosition[12][1], "artillery11", 120);
		tur2.initCollision(new float[]{0, 0, 22, 22});
		tur2.initShoot(23, 2, 5, true);
		tur2.initBullet(0f, 0, 5f, 1, true, false, true);
		tur2.setRotationCenter(11f, 10f);

		Turret tur = new Turret(inPosition[13][0], inPosition[13][1], "artillery11", 120);
		tur.initCollision(new float[]{0, 0, 22, 22});
		tur.initShoot(23, 2, 5, true);
		tur.initBullet(0f, 0, 5f, 1, true, false, true);
		tur.setRotationCenter(11f, 10f);

		Turret tur4 = new Turret(inPosition[14][0], inPosition[14][1], "artillery11", 128);
		tur4.initCollision(new float[]{0, 0, 22, 22});
		tur4.initShoot(6, 2, 5, true);
		tur4.initBullet(0f, 0, 5f, 1, true, false, true);
		tur4.setRotationCenter(11f, 10f);

		Turret tur1 = new Turret(inPosition[15][0], inPosition[15][1], "artillery11", 128);
		tur1.initCollision(new float[]{0, 0, 22, 22});
		tur1.initShoot(6, 2, 5, true);
		tur1.initBullet(0f, 0, 5f, 1, true, false, true);
		tur1.setRotationCenter(11f, 10f);
		
		Turret tur16 = new Turret(inPosition[16][0], inPosition[16][1], "artillery11", 128);
		tur16.initCollision(new float[]{0, 0, 22, 22});
		tur16.initShoot(3, 2, 4, true);
		tur16.initBullet(0f, 0, 5f, 1, true, false, true);
		tur16.setRotationCenter(11f, 10f);
		// Only turrets with the fire flag set can be hit in collisionWithRoleGun, so these four
		// (rows 16 to 19, the four largest y offsets) can take damage from the start; the rest can
		// once shoot() or the nextFire phase sets their flag.
		tur16.setFire(true);

		Turret tur17 = new Turret(inPosition[17][0], inPosition[17][1], "artillery11", 128);
		tur17.initCollision(new float[]{0, 0, 22, 22});
		tur17.initShoot(3, 2, 4, true);
		tur17.initBullet(0f, 0, 5f, 1, true, false, true);
		tur17.setRotationCenter(11f, 10f);
		tur17.setFire(true);

		Turret tur18 = new Turret(inPosition[18][0], inPosition[18][1], "artillery6", 120);
		tur18.initCollision(new float[]{4, 3, 28, 20});
		tur18.initShoot(22, 5, 6, true);
		tur18.initBullet(0f, 0, 5f, 1, true, false, true);
		tur18.setRotationCenter(18f, 14f);
		tur18.setFire(true);

		Turret tur15 = new Turret(inPosition[19][0], inPosition[19][1], "artillery6", 120);
		tur15.initCollision(new float[]{4, 3, 28, 20});
		tur15.initShoot(22, 5, 6, true);
		tur15.initBullet(0f, 0, 5f, 1, true, false, true);
		tur15.setRotationCenter(18f, 14f);
		tur15.setFire(true);

		// Adding order fixes list indices; shoot() and collisionWithRoleGun scan from the last
		// index down, so indices 10 to 19, at rows 10 to 19 with y from 608 to 1088, are handled
		// first.
		turretList.add(tur11);
		turretList.add(tur12);
		turretList.add(tur13);
		turretList.add(tur10);
		turretList.add(tur0);
		turretList.add(tur5);
		turretList.add(tur6);
		turretList.add(tur7);
		turretList.add(tur8);
		turretList.add(tur9);
		turretList.add(tur14);
		turretList.add(tur3);
		turretList.add(tur2);
		turretList.add(tur);
		turretList.add(tur4);
		turretList.add(tur1);
		turretList.add(tur16);
		turretList.add(tur17);
		turretList.add(tur18);
		turretList.add(tur15);
		ship = new PackerSprite(0, 0, "boss4");
		// Water is attached before the hull, and the hull before the turrets and parts, so it is
		// drawn beneath them.
		water = new Waters(0, 0, ship.getWidth(), 1000, 60,
		  true, 0);
		water.setScaf(1.1f);
		attachChild(water);
		attachChild(ship);
		// Turrets become children of the boss, so their getY is a hull-relative offset that
		// shoot() adds to this.getY() to get a scene position.
		for (int i = 0; i < turretList.size(); i++) {

			attachChild(turretList.get(i));

			turretList.get(i).setOwner(this);

		}

		// The first part uses a different constructor that takes a texture name; the loop below
		// starts at 1 to skip its row.
		AnimatedEnemy ta = new AnimatedEnemy(inPositionP[0][0], inPositionP[0][1], new int[][]{{1, 11, 57, 10}, {25, 2, 9, 40}}, 50, 50,
				"b4_top");
		packerList.add(ta);
		attachChild(ta);
		for (int i = 1; i < inPositionP.length; i++) {

			AnimatedEnemy enemy = new AnimatedEnemy(inPositionP[i][0], inPositionP[i][1], new int[][]{{1, 11, 57, 10}, {25, 2, 9, 40}}, 50, 50, 20);
			packerList.add(enemy);

			attachChild(enemy);
		}
		// Hidden overlay; it is the only child attached to the hull here, and it is what
		// ship.getChild(0) in ondeath makes visible.
		PackerSprite d = new PackerSprite(85, 10, "boss4d");
		d.setVisible(false);
		ship.attachChild(d);
	}


	public void init() {

	}

	private void doMove(float pSecondsElapsed) {

		// Example: with directionY 1, currentSpeed 20 and a 0.05 s frame, the boss moves 1 unit
		// down; with directionY 0 it stays in place.
		this.setPosition(this.getX() + this.directionX * this.currentSpeed * pSecondsElapsed, this.getY() + this.directionY * this.currentSpeed * pSecondsElapsed);

	}

	/**
	 * Returns the direction from the owner's centre to the opponent's centre in radians, measured
	 * from +x toward +y (down on screen). The branches turn atan of |dy/dx| into a full turn: dx
	 * 10, dy 10 gives π/4; dx -10, dy 10 gives 3π/4; dx 10, dy -10 falls to the else branch and
	 * gives 7π/4.
	 */
	@Override
	public double getAngle(BaseSprite owner, BaseSprite opponent) {

		double deltax;

		double deltay;

		float opponentX = opponent.getX() + opponent.getWidth() / 2;

		float opponentY = opponent.getY() + opponent.getHeight() / 2;

		float ownerX = owner.getX() + owner.getWidth() / 2;

		float ownerY = owner.getY() + owner.getHeight() / 2;

		deltax = opponentX - ownerX;

		deltay = opponentY - ownerY;

		if (opponentX > ownerX && opponentY > ownerY) {

			this.angle = Math.atan(Math.abs(deltay / deltax));

		} else if (opponentX < ownerX && opponentY > ownerY) {

			this.angle = Math.PI - Math.atan(Math.abs(deltay / deltax));

		} else if (opponentX < ownerX && opponentY < ownerY) {

			this.angle = Math.PI + Math.atan(Math.abs(deltay / deltax));

		} else {

			this.angle = 2 * Math.PI - Math.atan(Math.abs(deltay / deltax));

		}

		// Axis-aligned cases take the atan2 result instead, which also replaces the dx 0 case
		// where the division above is by zero; for example, dx 0, dy 5 gives π/2.
		if (deltax == 0 || deltay == 0) {

			this.angle = Math.atan2(deltay, deltax);

		}
		return this.angle;

	}

	/**
	 * Runs the Ship update first, then advances the position through doMove.
	 */
	@Override
	public void doUpdate(float pSecondsElapsed) {
		super.doUpdate(pSecondsElapsed);
		doMove(pSecondsElapsed);
		
	}

	/**
	 * All four parameters are ignored. The boss is centred on Constant.CX and placed its own
	 * height plus 600 above y 0, then descends with directionY 1. The method also sets gapsTime to
	 * 10 on the scene's getEp() object and makes every turret visible and updatable.
	 */
	@Override
	public void move(float x, float y, String modifierNum, int prize) {
		this.setPosition(Constant.CX - ship.getWidth() / 2, -ship.getHeight() - 600);
		directionY = 1;
		MyGame.getInstance().getGameScene().getEp().gapsTime = 10;
		for (int i = 0; i < turretList.size(); i++) {
			turretList.get(i).setVisible(true);
			turretList.get(i).setIgnoreUpdate(false);
		}
	}

	/**
	 * 为船移动的方向进行旋转并修改速度分量
	 */
	public void setAngle(float angle) {
		this.setRotation(angle);
		// 57.29577951308232 is 180/π, converting degrees to radians; an angle of 90 gives
		// directionX about 0 and directionY 1, which is straight down.
		this.directionX = (float) Math.cos(angle / 57.29577951308232d);
		this.directionY = (float) Math.sin(angle / 57.29577951308232d);
	}

	@Override
	public boolean isShoudRecovery() {
		// Becomes true once y exceeds 1200, which the speed-100 descent started by ondeath
		// reaches.
		if (this.getY() > 1200) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true only when the bullet damaged a part or turret. Parts are tested before turrets,
	 * and both loops run from the last index down so that remove(i) does not shift entries still
	 * to be visited.
	 */
	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		for (int i = packerList.size() - 1; i >= 0; i--) {
			Shape body = packerList.get(i).getBody();

			if (gun.collidesWith(body)) {
				Log.d("bosslog", "msg");
				int blood = packerList.get(i).getBlood();
				packerList.get(i).setBlood(blood - gun.getDamage());
				
				// A part at zero or below is killed and dropped on the same hit.
				if (packerList.get(i).getBlood() <= 0) {
					packerList.get(i).onEmenyDeath();
					
					packerList.remove(i);
				}

				return true;

			}
		}

		for (int i = turretList.size() - 1; i >= 0; i--)// 注意这里的i值为最大数组的边界值
		{
			// A turret at zero or below is removed on a later call, not on the hit that emptied
			// it. Only one is removed per call, and the method then returns false without testing
			// the bullet against any other turret. Each removal counts toward deathNum, starts the
			// nextFire phase and resumes the descent.
			if (turretList.get(i).getBlood() <= 0) {
				turretList.get(i).onDeath();
				turretList.remove(i);
				deathNum++;
				nextFire = true;
				directionY = 1;

				// Removing the last entry ends the fight.
				if (turretList.size() == 0) {
					this.ondeath();
				}
				return false;
			}
			// A turret whose fire flag is off is passed over by the bullet.
			if (turretList.get(i).getFire()) {
				Shape body = turretList.get(i).getBody();

				if (gun.collidesWith(body)) {

					turretList.get(i).setBlood(turretList.get(i).getBlood() - gun.getDamage());
					return true;
				}
			}
			// After a death, each turret the scan passes without a hit gets its fire flag set,
			// even across calls, until three have been counted; with 15 entries left and no hit,
			// indices 14, 13 and 12 are flagged and nextFire is then cleared.
			if (nextFire) {
				turretList.get(i).setFire(true);
				num++;

				if (num >= 3) {
					nextFire = false;
					num = 0;
				}
			}
		}

		for (int i = packerList.size() - 1; i >= 0; i--) {
			Shape body = packerList.get(i).getBody();

			if (gun.collidesWith(body)) {
				int blood = packerList.get(i).getBlood();
				if (blood <= 0) {
					packerList.get(i).onEmenyDeath();
					packerList.remove(i);
				} else {
					
					packerList.get(i).setBlood(blood - gun.getDamage());
				}

			}
		}

		return false;
	}

	/**
	 * Shows the overlay, explodes, ends the water effect and sends the hull down at speed 100
	 * until isShoudRecovery, then reports the mission complete to the role.
	 */
	public void ondeath() {

		ship.getChild(0).setVisible(true);
		makeExplode();
		water.ondeath();
		directionY = 1;
		this.currentSpeed = 100;
		MyGame.getInstance().getGameScene().getRole().onMissionOK();
	}

	/**
	 * The loop condition stops the scan at index 9 rather than skipping it. With 20 entries,
	 * indices 19 to 10 are handled; after three removals (17 entries) only 16 to 10 are, because
	 * each removal shifts the indices.
	 */
	@Override
	public void shoot() {

		// until six turrets are destroyed only those from index 10 upward fire
		for (int i = turretList.size() - 1; (i >= 0) && ((deathNum >= 6) || (i >= 10)); i--) {

			float y = MyGame.getInstance().getGameScene().getRole().getY();
			float y1 = this.getY();
			// The turret's scene y is this.getY() plus its hull offset; its flag is set once the
			// role is no more than 200 below that.
			if (y <= y1 + turretList.get(i).getY() + 200) {
				turretList.get(i).setFire(true);
			}
			turretList.get(i).shoot();
			float y2 = this.getY();

			// Halts the descent once any scanned turret comes within 300 of twice Constant.CY; a
			// removal in collisionWithRoleGun sets directionY back to 1 until a turret reaches
			// this line again.
			if ((y2 + turretList.get(i).getY() + 300) >= Constant.CY * 2) {
				directionY = 0;
			}
		}

	}

}
