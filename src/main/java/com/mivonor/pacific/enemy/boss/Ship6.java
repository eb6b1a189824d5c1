/*
 * Builds a boss ship that carries 21 turrets at fixed offsets, drifts down the screen, and dies
 * once every turret has been removed. The constructor creates the turrets, the hull sprite with a
 * hidden damaged overlay, and a water effect, all attached as children so they move with the boss.
 * move() places it above y 0 and starts the descent, and doUpdate() then advances it each frame.
 * shoot() arms turrets as the role comes level with them. Bullets from the role damage turrets
 * through collisionWithRoleGun(), which clears dead turrets and calls ondeath() when none are
 * left.
 */
package com.mivonor.pacific.enemy.boss;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.action.ModifierManager;
import com.mivonor.pacific.bullet.Bullet;
import com.mivonor.pacific.enemy.Ship;
import com.mivonor.pacific.explode.IExplode;
import com.mivonor.pacific.gun.turret.Turret;
import com.mivonor.pacific.scene.props.Waters;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.sprite.BaseSprite;

public class Ship6 extends Ship {
	/**
	 * Local x,y offset of each turret on the hull, one row per turret; the y values run from 124
	 * to 939 along the hull.
	 */
	private int[][] inPosition;

	/**
	 * Units per second that doMove applies along (directionX, directionY); 35 while the boss
	 * approaches, raised to 100 by ondeath.
	 */
	protected float currentSpeed;

	private int recoveryGap;

	/**
	 * Water effect sized to the hull width; ondeath passes the boss's death on to it.
	 */
	private Waters water;

	public Ship6(final float pX, final float pY) {
		super(pX, pY);
		inPosition = new int[21][2];
		inPosition[0] = new int[] { 48, 124 };
		inPosition[1] = new int[] { 42, 220 };
		inPosition[2] = new int[] { 25, 328 };
		inPosition[3] = new int[] { 89, 328 };
		inPosition[4] = new int[] { 37, 365 };
		inPosition[5] = new int[] { 85, 365 };
		inPosition[6] = new int[] { 3, 437 };
		inPosition[7] = new int[] { 106, 531 };
		inPosition[8] = new int[] { 37, 478 };
		inPosition[9] = new int[] { 86, 478 };

		inPosition[10] = new int[] { 0, 490 };
		inPosition[11] = new int[] { 100, 490 };

		inPosition[12] = new int[] { 34, 518 };
		inPosition[13] = new int[] { 87, 518 };
		inPosition[14] = new int[] { 45, 583 };
		inPosition[15] = new int[] { 69, 583 };
		inPosition[16] = new int[] { 48, 697 };

		inPosition[17] = new int[] { 20, 804 };
		inPosition[18] = new int[] { 99, 797 };

		inPosition[19] = new int[] { 40, 939 };
		inPosition[20] = new int[] { 74, 939 };

		currentSpeed = 35.0f;
		recoveryGap = 3000;
		type = 66;
		// Each turret below takes its position from the matching inPosition row and then gets its
		// collision box, shoot and bullet settings, and rotation centre; turrets using the same
		// sprite name share the same collision box and rotation centre.
		turretList = new ArrayList<Turret>();

		modifierManager = new ModifierManager(this);
		Turret turret1 = new Turret(inPosition[0][0], inPosition[0][1],
				"artillery1", 40);
		turret1.initCollision(new float[] { 7f, 4f, 36f, 56f });
		turret1.initShoot(9, 1, 6, true);
		turret1.initBullet(0f, 0, 8f, 26, true, true, false);
		turret1.setRotationCenter(23f, 28f);

		Turret turret2 = new Turret(inPosition[1][0], inPosition[1][1], "artillery3", 40);
		turret2.initCollision(new float[] { 4f, 6f, 52f, 58f });
		turret2.initShoot(12, 2, 5, true);
		turret2.initBullet(0.5f, 5, 0.2f, 1, false, false, true);
		turret2.setRotationCenter(28f, 35f);

		Turret turret3 = new Turret(inPosition[2][0], inPosition[2][1], "artillery11", 40);
		turret3.initCollision(new float[] { 0f, 0f, 22f, 22f });
		turret3.initShoot(1, 1, 2, true);
		turret3.initBullet(0f, 0, 3f, 1, true, false, true);
		turret3.setRotationCenter(11f, 10f);

		Turret turret4 = new Turret(inPosition[3][0], inPosition[3][1], "artillery11", 40);
		turret4.initCollision(new float[] { 0f, 0f, 22f, 22f });
		turret4.initShoot(1, 1, 2, true);
		turret4.initBullet(0f, 0, 3f, 1, true, false, true);
		turret4.setRotationCenter(11f, 10f);

		Turret turret5 = new Turret(inPosition[4][0], inPosition[4][1], "artillery12", 40);
		turret5.initCollision(new float[] { 3f, 3f, 12f, 15f });
		turret5.initShoot(22, 1, 2, true);
		turret5.initBullet(0f, 0, 3f, 1, true, false, true);
		turret5.setRotationCenter(8f, 10f);

		Turret turret6 = new Turret(inPosition[5][0], inPosition[5][1], "artillery12", 40);
		turret6.initCollision(new float[] { 3f, 3f, 12f, 15f });
		turret6.initShoot(22, 1, 2, true);
		turret6.initBullet(0f, 0, 3f, 1, true, false, true);
		turret6.setRotationCenter(8f, 10f);

		Turret turret7 = new Turret(inPosition[6][0], inPosition[6][1], "artillery8", 40);
		turret7.initCollision(new float[] { 1f, 5f, 32f, 21f });
		turret7.initShoot(4, 2, 5, true);
		turret7.initBullet(0f, 0, 5f, 1, true, false, true);
		turret7.setRotationCenter(16f, 14f);

		Turret turret8 = new Turret(inPosition[7][0], inPosition[7][1], "artillery8", 40);
		turret8.initCollision(new float[] { 1f, 5f, 32f, 21f });
		turret8.initShoot(4, 2, 5, true);
		turret8.initBullet(0f, 0, 5f, 1, true, false, true);
		turret8.setRotationCenter(16f, 14f);

		Turret turret9 = new Turret(inPosition[8][0], inPosition[8][1], "artillery12", 40);
		turret9.initCollision(new float[] { 3f, 3f, 12f, 15f });
		turret9.initShoot(3, 1, 2, true);
		turret9.initBullet(0f, 0, 3f, 1, true, false, true);
		turret9.setRotationCenter(8f, 10f);

		Turret turret10 = new Turret(inPosition[9][0], inPosition[9][1], "artillery12", 40);
		turret10.initCollision(new float[] { 3f, 3f, 12f, 15f });
		turret10.initShoot(3, 1, 2, true);
		turret10.initBullet(0f, 0, 3f, 1, true, false, true);
		turret10.setRotationCenter(8f, 10f);

		Turret turret11 = new Turret(inPosition[10][0], inPosition[10][1], "artillery7", 40);
		turret11.initCollision(new float[] { 4f, 5f, 34f, 34f });
		turret11.initShoot(26, 1, 1, true);
		turret11.initBullet(0f, 1, 0f, 1, false, false, true);
		turret11.setRotationCenter(21f, 20f);

		Turret turret12 = new Turret(inPosition[11][0], inPosition[11][1], "artillery7", 40);
		turret12.initCollision(new float[] { 4f, 5f, 34f, 34f });
		turret12.initShoot(26, 1, 1, true);
		turret12.initBullet(0f, 1, 0f, 1, false, false, true);
		turret12.setRotationCenter(21f, 20f);

		Turret turret13 = new Turret(inPosition[12][0], inPosition[12][1], "artillery12", 40);
		turret13.initCollision(new float[] { 3f, 3f, 12f, 15f });
		turret13.initShoot(21, 1, 2, true);
		turret13.initBullet(0f, 0, 3f, 1, true, false, true);
		turret13.setRotationCenter(8f, 10f);

		Turret turret14 = new Turret(inPosition[13][0], inPosition[13][1], "artillery12", 40);
		turret14.initCollision(new float[] { 3f, 3f, 12f, 15f });
		turret14.initShoot(21, 1, 2, true);
		turret14.initBullet(0f, 0, 3f, 1, true, false, true);
		turret14.setRotationCenter(8f, 10f);

		Turret turret15 = new Turret(inPosition[14][0], inPosition[14][1], "artillery11", 40);
		turret15.initCollision(new float[] { 0f, 0f, 22f, 22f });
		turret15.initShoot(1, 1, 2, true);
		turret15.initBullet(0f, 0, 3f, 1, true, false, true);
		turret15.setRotationCenter(11f, 10f);

		Turret turret16 = new Turret(inPosition[15][0], inPosition[15][1], "artillery11", 40);
		turret16.initCollision(new float[] { 0f, 0f, 22f, 22f });
		turret16.initShoot(1, 1, 2, true);
		turret16.initBullet(0f, 0, 3f, 1, true, false, true);
		turret16.setRotationCenter(11f, 10f);

		Turret turret17 = new Turret(inPosition[16][0], inPosition[16][1], "artillery4", 40);
		turret17.initCollision(new float[] { 2f, 3f, 35f, 42f });
		turret17.initShoot(27, 1, 2, true);
		turret17.initBullet(0f, 0, 3f, 1, true, false, true);
		turret17.setRotationCenter(18f, 21f);

		Turret turret18 = new Turret(inPosition[17][0], inPosition[17][1], "artillery12", 40);
		turret18.initCollision(new float[] { 3f, 3f, 12f, 15f });
		turret18.initShoot(21, 1, 2, true);
		turret18.initBullet(0f, 0, 3f, 1, true, false, true);
		turret18.setRotationCenter(8f, 10f);

		Turret turret19 = new Turret(inPosition[18][0], inPosition[18][1], "artillery12", 40);
		turret19.initCollision(new float[] { 3f, 3f, 12f, 15f });
		turret19.initShoot(21, 1, 2, true);
		turret19.initBullet(0f, 0, 3f, 1, true, false, true);
		turret19.setRotationCenter(8f, 10f);

		Turret turret20 = new Turret(inPosition[19][0], inPosition[19][1], "artillery11", 40);
		turret20.initCollision(new float[] { 0f, 0f, 22f, 22f });
		turret20.initShoot(1, 1, 2, true);
		turret20.initBullet(0f, 0, 3f, 1, true, false, true);
		turret20.setRotationCenter(11f, 10f);
		// Only the last two turrets start with firing on; the rest wait for shoot() to arm them.
		turret20.setFire(true);

		Turret turret21 = new Turret(inPosition[20][0], inPosition[20][1], "artillery11", 40);
		turret21.initCollision(new float[] { 0f, 0f, 22f, 22f });
		turret21.initShoot(1, 1, 2, true);
		turret21.initBullet(0f, 0, 3f, 1, true, false, true);
		turret21.setRotationCenter(11f, 10f);
		turret21.setFire(true);

		// Adding at size() appends, so list index i lines up with inPosition[i] until
		// collisionWithRoleGun starts removing dead turrets.
		turretList.add(turretList.size(), turret1);
		turretList.add(turretList.size(), turret2);
		turretList.add(turretList.size(), turret3);
		turretList.add(turretList.size(), turret4);
		turretList.add(turretList.size(), turret5);
		turretList.add(turretList.size(), turret6);
		turretList.add(turretList.size(), turret7);
		turretList.add(turretList.size(), turret8);
		turretList.add(turretList.size(), turret9);
		turretList.add(turretList.size(), turret10);
		turretList.add(turretList.size(), turret11);
		turretList.add(turretList.size(), turret12);
		turretList.add(turretList.size(), turret13);
		turretList.add(turretList.size(), turret14);
		turretList.add(turretList.size(), turret15);
		turretList.add(turretList.size(), turret16);
		turretList.add(turretList.size(), turret17);
		turretList.add(turretList.size(), turret18);
		turretList.add(turretList.size(), turret19);
		turretList.add(turretList.size(), turret20);
		turretList.add(turretList.size(), turret21);

		// The damaged overlay becomes child 0 of the hull, 125 units down, and stays hidden until
		// ondeath shows it.
		ship = new PackerSprite(0f, 0f, "ship30");
		PackerSprite shipd = new PackerSprite(0, 125f,
				"ship30d");
		shipd.setVisible(false);
		ship.attachChild(shipd);
		// The water is attached before the hull, so AndEngine draws it behind the ship.
		water = new Waters(0, 0, ship.getWidth(), 590f, 50, true, 10);
		water.setScaf(0.9f);
		this.attachChild(water);
		this.attachChild(ship);

		// Turrets are attached after the hull so they draw on top of it, and setOwner links each
		// one back to this boss.
		for (int i = 0; i < turretList.size(); i++) {
			this.attachChild(turretList.get(i));
			turretList.get(i).setOwner(this);
		}
	}

	public void init() {

	}

	/**
	 * The step is direction times speed times elapsed seconds; with directionY 1, speed 35 and 0.5
	 * s, y grows by 17.5.
	 */
	private void doMove(final float pSecondsElapsed) {
		setPosition(this.getX() + this.directionX * this.currentSpeed
				* pSecondsElapsed, this.getY() + this.directionY
				* this.currentSpeed * pSecondsElapsed);
	}

	/**
	 * Holds the last value returned by getAngle.
	 */
	private double angle;

	protected float directionX;

	protected float directionY;

	private float ySpeed;

	private IEntityModifier modifier;

	// Angle in radians from the owner's center to the target's center, by quadrant
	@Override
	public double getAngle(final BaseSprite owner, final BaseSprite target) {
		// Works on sprite centres, with y pointing down, and turns the acute atan of the deltas
		// into a full-turn angle by quadrant; an owner centre at (0,0) and a target centre at
		// (-10,10) give pi - atan(1) = 3pi/4.
		float x = target.getX() + target.getWidth() / 2;
		float y = target.getY() + target.getHeight() / 2;
		float x1 = owner.getX() + owner.getWidth() / 2;
		float y1 = owner.getY() + owner.getHeight() / 2;
		double deltax = x - x1;
		double deltay = y - y1;
		if (x > x1 && y > y1) {
			angle = Math.atan(Math.abs(deltay / deltax));

		} else if (x < x1 && y > y1) {
			angle = Math.PI - Math.atan(Math.abs(deltay / deltax));

		} else if (x < x1 && y < y1) {
			angle = Math.PI + Math.atan(Math.abs(deltay / deltax));

		} else {
			// Reached when the target is right of and above the owner, giving 2pi minus the acute
			// angle, and also for every axis-aligned case, which the next check replaces.
			angle = Math.PI * 2 - Math.atan(Math.abs(deltay / deltax));
		}
		// When either delta is zero, the quadrant result is thrown away and atan2 is used instead,
		// so straight down gives pi/2, straight up gives -pi/2, and coincident centres give 0.
		if (deltax == 0 || deltay == 0) {
			angle = Math.atan2(deltay, deltax);
		}
		return angle;
	}
	
	
	private ModifierManager modifierManager;

	@Override
	public void doUpdate(float pSecondsElapsed) {
		// The base update runs before the hull is moved.
		super.doUpdate(pSecondsElapsed);
		doMove(pSecondsElapsed);
	}

	@Override
	public void move(float x, float y, String modifierNum, int prize) {
		// The x, y and modifier arguments are ignored; the boss always starts at x 100, its hull
		// height plus 300 above y 0, and heads straight down.
		this.setPosition(100f, -this.ship.getHeight() - 300);
		directionY = 1.0f;
		// Makes every turret visible and turns its updates back on when the boss is launched.
		for (int i = 0; i < turretList.size(); i++) {
			turretList.get(i).setVisible(true);
			turretList.get(i).setIgnoreUpdate(false);
		}
	}

	// angle is in degrees
	public void setAngle(final float angle) {
		this.setRotation(angle);
		// 57.29577951308232 is degrees per radian, so 90 degrees gives the direction (0, 1), which
		// is straight down.
		directionX = (float) Math.cos(angle / 57.29577951308232);
		directionY = (float) Math.sin(angle / 57.29577951308232);
	}

	@Override
	public boolean isShoudRecovery() {
		// The boss becomes eligible for recovery once its y passes 1200.
		return this.getY() > 1200;
	}

	
	@Override
	public boolean collisionWithRoleGun(final Bullet gunBase) {
		// Checks run from the last turret to the first. A live turret takes damage only while it
		// is firing, and the first hit returns true, so one bullet damages at most one turret.
		for (int i = turretList.size() - 1; i >= 0; i--) {
			if (turretList.get(i).getBlood() > 0) {
				if (turretList.get(i).getFire()) {
					if (gunBase.collidesWith(turretList.get(i).getBody())) {
						turretList.get(i).setBlood(
								turretList.get(i).getBlood()
										- gunBase.getDamage());
						return true;

					}
				}
			} else {

				// A dead turret is removed only when a bullet check reaches it, and that check
				// then returns false even if the bullet would hit a turret further along the list;
				// removing the last turret starts the boss death.
				turretList.get(i).onDeath();
				turretList.remove(i);
				if (turretList.size() == 0) {
					ondeath();

				}
				return false;
			}

		}
		return false;
	}

	public void ondeath() {
		makeExplode();
		// Child 0 of the hull is the damaged overlay added in the constructor.
		this.ship.getChild(0).setVisible(true);
		water.ondeath();
		// Sends the wreck straight down at 100 units per second until isShoudRecovery turns true
		// past y 1200.
		this.directionY = 1;
		currentSpeed = 100;
	}

	

	@Override
	public void shoot() {
		for (int i = turretList.size() - 1; i >= 0; i--) {
			// A turret is armed once the role's y is at most the turret's absolute y plus 150;
			// with the boss at y 200, turret 1 at local y 124 arms when the role reaches y 474 or
			// less. This loop never turns firing back off.
			float y = MyGame.getInstance().getGameScene().getRole().getY();
			float y1 = this.getY();
			if (y <= y1 + turretList.get(i).getY() + 150) {
				turretList.get(i).setFire(true);
			}
			if (turretList.get(i).getFire()) {
				turretList.get(i).shoot();
			}
		}
	}
	
	
	@Override
	public void makeExplode() {
		// Plays the shared big explosion sound before spawning the effects.
		Sound sound = MyGame.getInstance().getmSoundLoader()
				.getGameSoundMap().get("Bigexplode");
		sound.play();
		int pY = (int) (this.getHeight() % 144f);
		IExplode explode = null;
		Random random = new Random();
		// Spawns two explosions near the hull's horizontal centre; Random.nextInt() % 5 gives -4
		// to 4 and % 144 gives -143 to 143, so the vertical offset from y + 62 can go either up or
		// down.
		for (int i = 0; i < 2; i++) {
			explode = MyGame.getInstance().getGameScene().getGameControler()
					.getExplode(100);
			explode.move(this.getX() + this.getWidth() / 2 - 62 + random.nextInt() % 5, this.getY() + 62f
					+ random.nextInt() % 144
			);
			MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
		}
	
	}

}
