/*
 * Enemy gun that fires one aimed bullet per interval. Each shoot call adds the scene's
 * currentTimeMillis value to mTimeCount. Once the total reaches 1.3, it takes a bullet of
 * bulletType from the game controller, aims it from the owner toward the player role and adds it
 * to the scene's enemy bullet list.
 */
package com.mivonor.pacific.gun.enemy;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.bullet.enemy.EnemyBullet;
import com.mivonor.pacific.gun.Gun;

import org.anddev.andengine.entity.primitive.BaseRectangle;

/**
 * Description of the Class :敌人的枪类
 *
 */
public class EnemyGun extends Gun {
    public EnemyGun(BaseRectangle owner, int bulletType) {
        super(owner);
        this.isFire = true;
        this.bulletType = bulletType;
        this.originalFireCount = 75;
        this.fireCount = originalFireCount;
        this.mTimeGap = 1.3f;
    }

    @Override
    public void shoot() {
        final float mSecondsElapsed = MyGame.getInstance().getGameScene().currentTimeMillis;
        mTimeCount += mSecondsElapsed;
        if (mTimeCount >= mTimeGap) {
            EnemyBullet bullet = getBullet(bulletType);
            if (bullet != null) {
                bullet.setPosition(owner.getX() + owner.getScaleCenterX() - 3, owner.getY());
                double angle = bullet.getAngle(owner, MyGame.getInstance().getGameScene().getRole());
                bullet.setAngle(angle);
                // The angle is in radians and is turned into degrees plus 90. For example, an
                // angle of PI/2 gives 90 + 90 = 180 degrees.
                bullet.setRotation((float) ((float) angle * (180 / Math.PI)) + 90);
                mContext.getGameScene().getEmenyGunVector().add(bullet);
            }
            // The accumulator resets even when no bullet came back, so a null bullet skips that
            // interval instead of retrying on the next call.
            mTimeCount = 0;
        }
    }

    @Override
    public EnemyBullet getBullet(int bulletType) {
        return mContext.getGameScene().getGameControler().getEnemyBullet(bulletType);
    }

}
