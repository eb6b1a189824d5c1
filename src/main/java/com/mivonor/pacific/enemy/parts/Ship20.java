/*
 * An enemy ship that only drifts down the screen. move() places it above the top edge at x 350,
 * tilts it 70 degrees about its top-left corner and sets a downward direction. After that, each
 * doUpdate moves it by direction times speed times elapsed seconds. Four animated flame sprites
 * sit on the hull. Player bullets never hit it, it never fires, and it reports itself ready for
 * recovery once its y passes 1200.
 */
package com.mivonor.pacific.enemy.parts;

import com.mivonor.pacific.action.ModifierManager;
import com.mivonor.pacific.bullet.Bullet;
import com.mivonor.pacific.enemy.Ship;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.sprite.BaseSprite;

public class Ship20 extends Ship {
	// ===========================================================
	// Fields
	// ===========================================================
	protected float directionX;
	protected float directionY;
	/**
	 * Movement speed in units per second. It is scaled by directionX/directionY in doMove and
	 * drops to 40 after ondeath.
	 */
	protected float currentSpeed = 100;
	private float ySpeed;
	private ModifierManager modifierManager;
	private int recoveryGap = 3000; // 回收时间为
	private PackerSprite ship;
	private double angle;
	private IEntityModifier modifier;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Ship20(float pX, float pY) {
		super(pX, pY);
		type = 90;
		turretList = new ArrayList<>();
		// The hull sprite sits at the local origin, and move() uses its width to choose the
		// starting height.
		ship = new PackerSprite(0, 0, "pase1");
		PackerSprite f1 = new PackerSprite(54, 99, "onFire");
		PackerSprite f2 = new PackerSprite(29, 160, "onFire");
		PackerSprite f3 = new PackerSprite(40, 235, "onFire");
		PackerSprite f4 = new PackerSprite(35, 347, "onFire");

		f1.animate(70);
		// A rotation of -70 cancels the +70 that move() gives the whole ship, so each flame keeps
		// a net scene rotation of zero.
		f1.setRotation(-70);

		f2.animate(70);
		f2.setRotation(-70);

		f3.animate(70);
		f3.setRotation(-70);

		f4.animate(70);
		f4.setRotation(-70);

		attachChild(ship);
		attachChild(f1);
		attachChild(f2);
		attachChild(f3);
		attachChild(f4);
	}

	public void init() {

	}

	private void doMove(float pSecondsElapsed) {
		// directionX is never assigned here and stays 0, so only y changes. For example, at speed
		// 100 a 0.02 s frame adds 2 to y.
		this.setPosition(this.getX() + this.directionX * this.currentSpeed
				* pSecondsElapsed, this.getY() + this.directionY
				* this.currentSpeed * pSecondsElapsed);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================
	@Override
	public double getAngle(BaseSprite pSourceSprite, BaseSprite pSprite) {
		// Both sprite arguments are ignored; angle is never assigned in this class, so the result
		// is 0.0.
		return angle;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public void doUpdate(float pSecondsElapsed) {
		super.doUpdate(pSecondsElapsed);
		// The superclass update runs first, and the position is advanced afterwards.
		doMove(pSecondsElapsed);
	}

	@Override
	public void move(float x, float y, String modifierNum, int prize) {
		// The ship starts its own width plus 100 above y 0. For example, a width of 200 gives a
		// start of y = -300.
		setPosition(350, -ship.getWidth() - 100);
		setRotationCenter(0, 0);
		setRotation(70);
		// All four arguments are ignored, and the path is fixed: straight down at currentSpeed.
		directionY = 1;
	}

	@Override
	public boolean isShoudRecovery() {
		// From y -300 at 100 units per second, the ship reaches 1200 after 15 seconds.
		return this.getY() > 1200;
	}

	@Override
	public boolean collisionWithRoleGun(Bullet enemyGun) {
		return false;
	}

	@Override
	public void shoot() {

	}

	/**
	 * After death the ship keeps falling but slows to 40. From y 0 it then needs 30 seconds to
	 * reach the 1200 recovery line.
	 */
	public void ondeath() {
		directionY = 1;
		currentSpeed = 40;
	}

}
