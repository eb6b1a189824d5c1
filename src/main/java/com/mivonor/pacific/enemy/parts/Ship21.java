/*
 * An enemy ship that only drifts down the screen, entering above the top edge at x 450 with a tilt
 * of 80 degrees about its top-left corner. move() sets the start position and a downward
 * direction, and each doUpdate then adds direction times speed times elapsed seconds to the
 * position. Three animated flame sprites are drawn on the hull. The ship cannot be hit by player
 * bullets, never shoots, and asks for recovery once y exceeds 1200.
 */
package com.mivonor.pacific.enemy.parts;

import com.mivonor.pacific.action.ModifierManager;
import com.mivonor.pacific.bullet.Bullet;
import com.mivonor.pacific.enemy.Ship;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.sprite.BaseSprite;

public class Ship21 extends Ship {
	// ===========================================================
	// Fields
	// ===========================================================
	protected float directionX;
	protected float directionY;
	/**
	 * Units per second along the direction vector. It is 100 while moving and 40 after ondeath.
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

	public Ship21(float pX, float pY) {
		super(pX, pY);
		type = 91;
		turretList = new ArrayList<>();
		// The hull's width sets how far above the screen move() places the ship.
		ship = new PackerSprite(0, 0, "pase2");
		PackerSprite f1 = new PackerSprite(63, 117, "onFire");
		PackerSprite f2 = new PackerSprite(6, 241, "onFire");
		PackerSprite f3 = new PackerSprite(78, 367, "onFire");

		f1.animate(70);
		// A rotation of -80 offsets the 80 degrees that move() applies to the parent, so the
		// flames stay unrotated in the scene.
		f1.setRotation(-80);

		f2.animate(70);
		f2.setRotation(-80);

		f3.animate(70);
		f3.setRotation(-80);

		attachChild(ship);
		attachChild(f1);
		attachChild(f2);
		attachChild(f3);
	}

	public void init() {

	}

	private void doMove(float pSecondsElapsed) {
		// directionX stays 0, so movement is purely vertical. For example, a 0.05 s frame at speed
		// 100 adds 5 to y.
		this.setPosition(this.getX() + this.directionX * this.currentSpeed
				* pSecondsElapsed, this.getY() + this.directionY
				* this.currentSpeed * pSecondsElapsed);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================
	@Override
	public double getAngle(BaseSprite pSourceSprite, BaseSprite pSprite) {
		// The sprite arguments are not used; angle is never set here and stays 0.0.
		return angle;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public void doUpdate(float pSecondsElapsed) {
		super.doUpdate(pSecondsElapsed);
		doMove(pSecondsElapsed);
	}

	@Override
	public void move(float x, float y, String modifierNum, int prize) {
		// y = -(hull width) - 100. For example, a width of 150 starts the ship at y = -250.
		setPosition(450, -ship.getWidth() - 100);
		setRotationCenter(0, 0);
		setRotation(80);
		// The path is fixed regardless of the arguments: downward at currentSpeed.
		directionY = 1;
	}

	@Override
	public boolean isShoudRecovery() {
		// Starting at y -250 at 100 units per second, this becomes true after 14.5 seconds.
		return this.getY() > 1200;
	}

	@Override
	public boolean collisionWithRoleGun(Bullet enemyGun) {
		// No player bullet ever registers a hit on this ship.
		return false;
	}

	@Override
	public void shoot() {

	}

	/**
	 * On death the ship keeps descending, but at 40 units per second.
	 */
	public void ondeath() {
		directionY = 1;
		currentSpeed = 40;
	}

}
