/*
 * Fires a spread of up to five bullets once the accumulated time reaches 0.2, with the number of
 * bullets set by fireLevel.
 */
package com.mivonor.pacific.gun.role;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.bullet.Bullet;

import org.anddev.andengine.entity.primitive.BaseRectangle;

public class RoleGun2 extends RoleGun {

	public RoleGun2(BaseRectangle owner) {
		super(owner);
		originalFireCount = 8;
		fireCount = originalFireCount;
		bulletType = 51;
		mTimeGap = 2f/10f;
	}
	
	@Override
	protected void initSound() {
		mSound = MyGame.getInstance().getmSoundLoader().gameSoundMap.get("yellow");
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
					// Integer division runs left to right, so slots 1-5 get xOff 0, -8, 8, -16, 16
					// and yOff 0, 13, 13, 26, 26, which starts the outer bullets lower.
					xOff = i* -1/2*8;
				}else{
					xOff = i*1/2*8;
				}
				Bullet bullet = getBullet(bulletType);
				int yOff= i/2*13;
				if (bullet != null) {
					bullet.setPosition(owner.getX()+owner.getWidth()
							/2-bullet.getWidth()/2+xOff,
							owner.getY()-5+yOff);
					
					bullet.setCurrentTileIndex(bulletLevel[fireLevel-1][i-1]);
					bullet.setDamage(bulletLevel[fireLevel-1][i-1]+roleDame);
					// Converts xOff-90 degrees to radians, so slot 3 travels at -82 degrees and is
					// rotated 8.
					bullet.setAngle(((xOff-90)/57.29577951308232));
					bullet.setRotation(xOff);
					mContext.getGameScene().getRoleGunVector()
							.add(bullet);
				}
				// Levels 1-2 fire only slot 1, levels 3-4 fire slots 1-3, and level 5 and up fire
				// all five.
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
