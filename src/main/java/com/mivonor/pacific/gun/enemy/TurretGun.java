/*
 * Aims and fires a turret-mounted enemy gun driven by repeated shoot calls. Elapsed time builds up
 * each call; after half the gap the turret turns toward the player's role. After the full gap a
 * burst is armed, and shootNum volleys then fire, spaced by a twentieth of the gap. Each volley is
 * either a fan of bullets or a pair set to the sides of the aim. Bullets come from the game
 * controller's pools and go into the scene's enemy bullet vector.
 */
package com.mivonor.pacific.gun.enemy;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.bullet.enemy.EnemyBullet;
import com.mivonor.pacific.gun.turret.Turret;

import org.anddev.andengine.entity.sprite.BaseSprite;

/**
 * Description of the Class :敌人的枪类
 */
public class TurretGun extends EnemyGun {
    private float dPosition;
    private float parameter;
    private int size;
    private int bullet2;
    private boolean isShoot2;
    private boolean isBig;
    private boolean orientation;
    /**
     * Volleys left in the current burst, refilled with shootNum when it reaches zero.
     */
    private int num = 3;
    private int shootNum;
    private float my;
    private float mx;
    private Turret mTurret;
    /**
     * Distance from the turret's rotation center to the muzzle point.
     */
    private float r;
    /**
     * True while a burst is armed and volleys are still due.
     */
    private boolean chang;
    /**
     * Aim angle toward the role in degrees; oldJiao is the turret's current facing in the same
     * frame.
     */
    private float jiao;
    private float oldJiao;
    private boolean isRotation;

    public TurretGun(Turret owner, int bulletType, int shootNum, float timeGap, float r, boolean isRotation) {
        super(owner, 1);
        this.originalFireCount = 5000;
        this.fireCount = originalFireCount;
        this.bulletType = bulletType;
        this.mTimeGap = timeGap;
        this.shootNum = shootNum;
        this.num = shootNum;
        this.r = r;
        this.mTurret = owner;
        this.isRotation = isRotation;
    }

    public void setR(float r) {
        this.r = r;
    }

    /**
     * dPosition is subtracted from the aim for the first bullet, size is bullets per volley,
     * parameter is the step or spread, type2 is the second type for big bullets, and orientation
     * picks the rotation rule.
     */
    public void initBullet(float dPosition, int size, float parameter, int type2, boolean isShoot2, boolean isBig,
                           boolean orientation) {
        this.dPosition = dPosition;
        this.parameter = parameter;
        this.size = size;
        this.bullet2 = type2;
        this.isShoot2 = isShoot2;
        this.isBig = isBig;
        this.orientation = orientation;
    }

    @Override
    public void shoot() {
        final float mSecondsElapsed = MyGame.getInstance().getGameScene().currentTimeMillis;
        mTimeCount += mSecondsElapsed;
        // During a burst each volley resets mTimeCount well below half the gap, so aiming freezes
        // until the burst ends.
        if (mTimeCount >= mTimeGap / 2) {
            final float[] coordinate = mTurret.convertLocalToSceneCoordinates(mTurret.getRotationCenterX(), mTurret.getRotationCenterY());
            double angle = getAngle(coordinate[0], coordinate[1], MyGame.getInstance().getGameScene().getRole());
            jiao = (float) (180 / Math.PI * angle);
            // The +90 puts the turret's rotation and the owner's rotation in the same frame as
            // jiao.
            oldJiao = mTurret.getRotation() + 90 + owner.getRotation();
            if (isRotation) {
                // Turns at most 5 degrees per call: jiao 100 against facing 90 gives +5; a
                // difference from 0 up to just under 5 leaves it unchanged.
                if (jiao - oldJiao >= 5) {
                    mTurret.setRotation(mTurret.getRotation() + 5);
                } else if (jiao - oldJiao < 0) {
                    mTurret.setRotation(mTurret.getRotation() - 5);
                }
                oldJiao = mTurret.getRotation() + 90 + owner.getRotation();
            }
        }
        if (mTimeCount >= mTimeGap) {
            chang = true;
            mTimeCount = 0;
        }
        // Right after arming mTimeCount is 0, so the first volley waits until gap/20 more time has
        // built up.
        if (chang && mTimeCount >= mTimeGap / 20) {
            if (isShoot2) {
                shootBullet2(parameter);
            } else {
                shootBullet(dPosition, size, parameter, orientation);
            }
        }
    }

    private void shootBullet(float pos, int size, float parameter, boolean isSetR) {
        // Radians; with dPosition 0.2, size 3 and parameter 0.2 the bullets head at aim - 0.2, aim
        // and aim + 0.2.
        float angleTmp = (float) (jiao / (180.0 / Math.PI)) - pos;
        final float[] coordinate = mTurret.convertLocalToSceneCoordinates(mTurret.getRotationCenterX(), mTurret.getRotationCenterY());
        mx = coordinate[0];
        my = coordinate[1];
        // Only rotating turrets push the muzzle r units along the aim.
        if (isRotation) {
            mx += r * Math.cos(Math.PI * jiao / 180);
            my += r * Math.sin(Math.PI * jiao / 180);
        }
        for (int i = 0; i < size; i++) {
            EnemyBullet bullet;
            if (isBig) {
                bullet = getBigBullet(bulletType, bullet2);
            } else {
                bullet = getBullet(bulletType);
            }
            // A null from the pool skips that bullet and also leaves angleTmp unstepped.
            if (bullet != null) {
                bullet.setPosition(mx - bullet.getWidth() / 2, my - bullet.getHeight() / 2);
                bullet.setAngle(angleTmp);
                if (isSetR) {
                    bullet.setRotation(jiao + 90);
                } else {
                    // Without orientation, the sprite rotation is derived from the radian angle
                    // instead of the aim.
                    bullet.setRotation(90f + 60f * angleTmp);
                }
                mContext.getGameScene().getEmenyGunVector().add(bullet);
                angleTmp += parameter;
            }
        }
        // A volley counts even if no bullet was available.
        num--;
        mTimeCount = 0;
        if (num == 0) {
            num = shootNum;
            chang = false;
        }
    }

    // Fires two bullets, offset to either side of the aim direction
    private void shootBullet2(float parameter) {
        float angleTmp = (float) (jiao / (180 / Math.PI));
        EnemyBullet bullet;
        EnemyBullet oBullet;
        final float[] coordinate = mTurret.convertLocalToSceneCoordinates(mTurret.getRotationCenterX(), mTurret.getRotationCenterY());
        mx = coordinate[0];
        my = coordinate[1];
        // Here parameter is taken as degrees around the rotation center, so 30 puts the muzzles at
        // jiao - 30 and jiao + 30.
        mx += r * Math.cos(Math.PI * (jiao - parameter) / 180);
        my += r * Math.sin(Math.PI * (jiao - parameter) / 180);
        if (isBig) {
            bullet = getBigBullet(bulletType, bullet2);
        } else {
            bullet = getBullet(bulletType);
        }
        if (bullet != null) {
            // Only y is centered; x puts the bullet's left edge at the muzzle.
            bullet.setPosition(mx, my - bullet.getHeight() / 2);
            // The same parameter divided by 120 becomes a radian spread, so 30 gives ±0.25.
            bullet.setAngle(angleTmp - parameter / 120);
            bullet.setRotation(jiao + 90);
            mContext.getGameScene().getEmenyGunVector().add(bullet);
        }

        mx = (float) (coordinate[0] + r * Math.cos(Math.PI * (jiao + parameter) / 180));
        my = (float) (coordinate[1] + r * Math.sin(Math.PI * (jiao + parameter) / 180));
        oBullet = isBig ? getBigBullet(bulletType, bullet2) : getBullet(bulletType);
        if (oBullet != null) {
            oBullet.setPosition(mx, my - oBullet.getHeight() / 2);
            oBullet.setAngle(parameter / 120 + angleTmp);
            oBullet.setRotation(jiao + 90);
            mContext.getGameScene().getEmenyGunVector().add(oBullet);
        }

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

    /**
     * Returns the angle in radians from (px, py) to the opponent's center, chosen by quadrant from
     * atan of |y/x|; dx - ox = -10 and dy - oy = 10 give π - π/4 = 3π/4.
     */
    public double getAngle(float px, float py, BaseSprite mOpponent) {
        double angle;
        float ox = px;
        float oy = py;
        float dx = mOpponent.getX() + mOpponent.getWidth() / 2;
        float dy = mOpponent.getY() + mOpponent.getHeight() / 2;
        double x = dx - ox;
        double y = dy - oy;
        if (dx > ox && dy > oy) {
            angle = Math.atan(Math.abs(y / x));
        } else if (dx < ox && dy > oy) {
            angle = Math.PI - Math.atan(Math.abs(y / x));
        } else if (dx < ox && dy < oy) {
            angle = Math.PI + Math.atan(Math.abs(y / x));
        } else {
            angle = Math.PI * 2 - Math.atan(Math.abs(y / x));
        }
        // When the target is level or in line with the point, atan2 replaces the quadrant result,
        // so it can return -π/2 for a target directly above with y growing downward.
        if (x == 0 || y == 0) {
            angle = Math.atan2(y, x);
        }
        return angle;
    }
}
