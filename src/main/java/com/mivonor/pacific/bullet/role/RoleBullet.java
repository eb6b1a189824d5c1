/*
 * Player bullet with a fixed damage of 2 that flies straight up.
 */
package com.mivonor.pacific.bullet.role;

import com.mivonor.pacific.bullet.Bullet;

public class RoleBullet extends Bullet
{

	public RoleBullet(float pX, float pY, String pTextureRegion) {
		super(pX, pY, pTextureRegion);
		damage = 2;
		directionX = 0;
		directionY = -2;
		originalSpeed = 2000;
		currentSpeed = 2000;
		directionXCurrent = 0;
		directionYCurrent = -2;

	}


	@Override
	public void move(float pSecondsElapsed) {
		// Direction (0, -2) times speed 2000 moves it 4000 units up per second of elapsed time.
		setPosition(getX() + directionX * currentSpeed * pSecondsElapsed,
				getY() + directionY * currentSpeed * pSecondsElapsed);
	}



}
