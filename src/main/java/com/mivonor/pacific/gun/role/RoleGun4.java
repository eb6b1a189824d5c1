/*
 * Fires a fixed pattern of type-53 bullets once the accumulated time reaches 0.2: up to one at
 * fireLevel 1, two at 2, three at 3, and none above that. Unlike RoleGun2 and RoleGun3, it uses
 * neither bulletLevel nor roleDame, and it plays mSound on every timed shot.
 */
package com.mivonor.pacific.gun.role;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.bullet.Bullet;

import org.anddev.andengine.entity.primitive.BaseRectangle;

public class RoleGun4 extends RoleGun {

	public RoleGun4(BaseRectangle owner) {
		super(owner);
		originalFireCount = 15;
		fireCount = originalFireCount;
		bulletType = 53;
		mTimeGap = 2f/10f;
		// This protected initShooting does not override RoleGun's private one, which the base
		// constructor calls; this one runs here, after the fields are set.
		initShooting();
	}
	
	@Override
	protected void initSound() {
		mSound = MyGame.getInstance().getmSoundLoader().gameSoundMap.get("yellow");
	}
	
	protected void initShooting() {
	}
	
	public void shoot(){
		float mSecondsElapsed = MyGame.getInstance().getGameScene().currentTimeMillis;
		mTimeCount += mSecondsElapsed;
		if(mTimeCount < mTimeGap){
			return;
		}
		Bullet bullet;
		// Offsets are taken from owner.getY(), so negative values place bullets above the owner.
		switch (fireLevel) {
		case 1:
			bullet = getBullet(bulletType);
			if (bullet != null) {
				bullet.setPosition(owner.getX()+owner.getWidth()
						/2-bullet.getWidth()/2,
						owner.getY()-20);
				mContext.getGameScene().getRoleGunVector()
						.add(bullet);
			}
			break;
		case 2:
			bullet = getBullet(bulletType);
			if (bullet != null) {
				// Centres the bullet on the owner's left quarter point; the next bullet uses the
				// three-quarter point.
				bullet.setPosition(owner.getX()-bullet.getWidth()
						/2+owner.getWidth()/4,
						owner.getY()-10);
				mContext.getGameScene().getRoleGunVector()
						.add(bullet);
			}
			bullet = getBullet(bulletType);
			if (bullet != null) {
				bullet.setPosition(owner.getX()+owner.getWidth()/4*3
						-bullet.getWidth()/2,
						owner.getY()-10);
				mContext.getGameScene().getRoleGunVector()
						.add(bullet);
			}
			break;
		case 3:
			bullet = getBullet(bulletType);
			if (bullet != null) {
				bullet.setPosition(owner.getX()+owner.getWidth()
						/2-bullet.getWidth()/2,
						owner.getY()-50);
				mContext.getGameScene().getRoleGunVector()
						.add(bullet);
			}
			bullet = getBullet(bulletType);
			if (bullet != null) {
				bullet.setPosition(owner.getX()-bullet.getWidth()
						/2+owner.getWidth()/4,
						owner.getY()-10);
				// The two side bullets drift outward by ±0.01 and tilt ±5, and the right one also
				// sits 10 further right.
				bullet.setDirectionX(-0.01f);
				bullet.setRotation(-5f);
				mContext.getGameScene().getRoleGunVector()
						.add(bullet);
			}
			bullet = getBullet(bulletType);
			if (bullet != null) {
				bullet.setPosition(owner.getX()+owner.getWidth()/4*3
						-bullet.getWidth()/2+10.0f,
						owner.getY()-10);
				bullet.setRotation(5f);
				bullet.setDirectionX(0.01f);
				mContext.getGameScene().getRoleGunVector()
						.add(bullet);
			}
			break;

		default:
			break;
		}
		
			// Reached even when fireLevel is outside 1-3 and no bullet was added, so the sound and
			// the timer reset still happen.
			mSound.play();
			mTimeCount = 0f;
	}
	
	@Override
	public Bullet getBullet(int type) {
		return mContext.getGameScene().getGameControler().getRoleBullet(type);
	}

}
