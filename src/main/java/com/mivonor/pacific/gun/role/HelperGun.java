/*
 * Fires one type-81 bullet from the top centre of its owner on every eighth call to shoot,
 * counting calls rather than time, and adds it to the game scene's role-gun list.
 */
package com.mivonor.pacific.gun.role;

import com.mivonor.pacific.bullet.Bullet;

import org.anddev.andengine.entity.primitive.BaseRectangle;

public class HelperGun extends RoleGun {
	
	public HelperGun(BaseRectangle owner) {
		super(owner);
		originalFireCount = 8;
		fireCount = originalFireCount;
		bulletType = 81;
		// Runs after RoleGun's constructor has called setFire(false).
		isFire = true;
	}
	
	public void shoot(){
		fireCount --; 
		if (fireCount==0) {
			Bullet bullet = getBullet(bulletType);
			if (bullet != null) {
				bullet.setPosition(owner.getX()+owner.getWidth()
						/2-bullet.getWidth()/2,
						owner.getY());
				mContext.getGameScene().getRoleGunVector()
						.add(bullet);
			}
			fireCount = originalFireCount;
		}
	}
	
	@Override
	public Bullet getBullet(int type) {
		return mContext.getGameScene().getGameControler().getRoleBullet(type);
	}

	@Override
	protected void initSound() {
	}

}
