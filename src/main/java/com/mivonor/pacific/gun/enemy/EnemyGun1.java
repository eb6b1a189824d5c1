/*
 * Enemy gun that fires fans of bullets. Every 2.5 accumulated units it arms a burst, and once a
 * tenth of that gap has built up again it fires one fan. Types 11 and 12 fire seven single bullets
 * 0.2 apart, and any other type fires two big bullets built from two type ids. num and shootNum
 * start at 1 and are refilled to 1, so each arming yields exactly one fan.
 */
package com.mivonor.pacific.gun.enemy;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.bullet.enemy.EnemyBullet;

import org.anddev.andengine.entity.primitive.BaseRectangle;

public class EnemyGun1 extends EnemyGun {

    private int num = 1;
    private int shootNum = 1;
    private int bullet2;
    private int bullet1;
    /**
     * Set when the gap elapses and cleared by shootBullet once num runs out.
     */
    private boolean chang;

    public EnemyGun1(BaseRectangle owner, int bulletType) {
        super(owner, bulletType);
        this.isFire = true;
        this.bulletType = bulletType;
        this.originalFireCount = 75;
        this.fireCount = originalFireCount;
        this.mTimeGap = 2.5f;
    }

    @Override
    public void shoot() {
        final float mSecondsElapsed = MyGame.getInstance().getGameScene().currentTimeMillis;
        mTimeCount += mSecondsElapsed;
        if (mTimeCount >= mTimeGap) {
            chang = true;
            mTimeCount = 0;
        }
        // Arming zeroes mTimeCount, so the fan fires on a later call, 0.25 after the gap was
        // reached, never on the arming call itself.
        if (chang && mTimeCount >= mTimeGap / 10) {
            if (bulletType == 11) {
                bullet1 = 23;
                shootBullet(0.7f, 7, 0.2f, false);
            } else if (bulletType == 12) {
                bullet1 = 6;
                shootBullet(0.7f, 7, 0.2f, false);
            } else if (bulletType == 13) {
                num = 1;
                shootNum = 1;
                bullet1 = 13;
                bullet2 = 26;
                shootBullet(0.1f, 2, 0.2f, true);
            } else {
                num = 1;
                shootNum = 1;
                bullet1 = 9;
                bullet2 = 12;
                shootBullet(0.1f, 2, 0.2f, true);
            }
        }
    }

    private void shootBullet(float posR, int size, float parameter, boolean isBig) {
        float mx = owner.getX() + owner.getWidth() / 2;
        float my = owner.getY() + owner.getHeight() / 2;
        // Traced for types 11 and 12: angles start at 1.7 - 0.7 = 1.0 and step 0.2 up to 2.2, with
        // rotations from 90 + 60 = 150 up to 222. Big fans use angles 1.6 and 1.8, with rotations
        // 186 and 198.
        float angleTmp = 1.7f - posR;
        for (int i = 0; i < size; i++) {
            EnemyBullet bullet;
            if (isBig) {
                bullet = getBigBullet(bullet1, bullet2);
            } else {
                bullet = getBullet(bullet1);
            }
            if (bullet != null) {
                // The fan starts at the owner's centre, and each bullet is offset by half its own
                // size so that it is centred there too.
                bullet.setPosition(mx - bullet.getWidth() / 2, my - bullet.getHeight() / 2);
                bullet.setAngle(angleTmp);
                bullet.setRotation(90f + 60f * angleTmp);
                mContext.getGameScene().getEmenyGunVector().add(bullet);
                // The angle advances only for bullets that were obtained, so a missing bullet
                // shifts the later ones inward instead of leaving a gap.
                angleTmp += parameter;
            }
        }
        // Each call is one volley. mTimeCount restarts so any further volley waits another gap/10,
        // and when num reaches 0 it is refilled from shootNum and the burst disarms.
        num--;
        mTimeCount = 0;
        if (num == 0) {
            num = shootNum;
            chang = false;
        }
    }

    @Override
    public EnemyBullet getBullet(int bulletType) {
        return mContext.getGameScene().getGameControler().getEnemyBullet(bulletType);
    }

    public EnemyBullet getBigBullet(int type, int type2) {
        return mContext.getGameScene().getGameControler().getBigBullet(type, type2);
    }

}
