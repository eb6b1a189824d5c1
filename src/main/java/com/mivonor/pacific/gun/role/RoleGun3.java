/*
 * Uses the same timed spread as RoleGun2 but wider, and slots 4 and 5, which are reached only from
 * fireLevel 5, use fixed angles instead of the xOff formula.
 */
package com.mivonor.pacific.gun.role;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.bullet.Bullet;

import org.anddev.andengine.entity.primitive.BaseRectangle;

public class RoleGun3 extends RoleGun {

	public RoleGun3(BaseRectangle owner) {
		super(owner);
		originalFireCount = 40;
		fireCount = originalFireCount;
		bulletType = 52;
		mTimeGap = 2f/10f;
	}
	
	@Override
	protected void initSound() {
		mSound = MyGame.getInstance().getmSoundLoader().gameSoundMap.get("fallow");
	}
	
	public void shoot(){
		float mSecondsElapsed = MyGame.getInstance().getGameScene().currentTimeMillis;
		mTimeCount += mSecondsElapsed;
		if(mTimeCount < mTimeGap){
			return;
		}
			for (int i = 1; i < 6; i++) {
				int xOff = 0;
				if (i%2==0) {
					// With a multiplier of 25, xOff is 0, -25, 25, -50, 50 for slots 1-5, and yOff
					// is 0, 13, 13, 26, 26.
					xOff = i* -1/2*25;
				}else{
					xOff = i*1/2*25;
				}
				Bullet bullet = getBullet(bulletType);
				int yOff= i/2*13;
				if (bullet != null) {
					bullet.setCurrentTileIndex(bulletLevel[fireLevel-1][i-1]);
					bullet.setDamage(bulletLevel[fireLevel-1][i-1]+roleDame);
					if (i == 4) {
						// Slot 4 starts at xOff -50 and 78 below owner.getY()-5, three times the
						// usual vertical offset.
						bullet.setPosition(owner.getX()+owner.getWidth()
								/2-bullet.getWidth()/2+xOff,
								owner.getY()-5+yOff*3);
						// Equals (-130-90) degrees in radians, the same formula as the last branch
						// with xOff replaced by the rotation -130.
						bullet.setAngle(-3.839724354387525);
						bullet.setRotation(-130);
						mContext.getGameScene().getRoleGunVector()
								.add(bullet);
					}else if (i == 5) {
						bullet.setPosition(owner.getX()+owner.getWidth()
								/2-bullet.getWidth()/2+xOff,
								owner.getY()-5+yOff*3);
						// Equals (130-90) degrees in radians, mirroring slot 4.
						bullet.setAngle(0.6981317007977318);
						bullet.setRotation(130);
						mContext.getGameScene().getRoleGunVector()
								.add(bullet);
					}else{
						bullet.setPosition(owner.getX()+owner.getWidth()
								/2-bullet.getWidth()/2+xOff,
								owner.getY()-5+yOff);
						bullet.setAngle(((xOff-90)/57.29577951308232));
						bullet.setRotation(xOff);
						mContext.getGameScene().getRoleGunVector()
								.add(bullet);
					}
				}
				// Limits levels 1-2 to slot 1 and levels 3-4 to slots 1-3.
				if (fireLevel < 3 && i>=1 || fireLevel < 5 && i>=3) {
					break;
				}
			}
			mTimeCount = 0f;
	}
	
	@Override
	public Bullet getBullet(int type) {
		return mContext.getGameScene().getGameControler().getRoleBullet(type);
	}

}
