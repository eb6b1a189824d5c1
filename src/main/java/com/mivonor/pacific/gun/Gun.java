/*
 * Base for weapons tied to an owning rectangle. It holds a fire count with its reset value, a time
 * gap and accumulator that the shown subclasses use to pace shoot, and a bullet type. It also
 * keeps a fire level within 1 to 12. Subclasses supply getBullet and shoot, which decide where
 * bullets come from and when they fire.
 */
package com.mivonor.pacific.gun;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.bullet.Bullet;

import org.anddev.andengine.entity.primitive.BaseRectangle;
import org.anddev.andengine.entity.primitive.Rectangle;

/**
 * Description of the Class :枪械类
 *
 */
public abstract class Gun implements IShoot {
    protected int fireCount;
    protected int originalFireCount;
    protected MyGame mContext;
    protected BaseRectangle owner;
    /**
     * The shown subclasses add each call's elapsed value to mTimeCount and zero it once it reaches
     * mTimeGap.
     */
    protected float mTimeGap;
    protected float mTimeCount;
    protected boolean isFire;
    protected int bulletType;
    protected int fireLevel;
    protected int maxFireLevel;
    protected int miniFireLevel;

    public Gun(BaseRectangle owner) {
        this.mContext = MyGame.getInstance();
        this.owner = owner;
        fireLevel = 1;
        maxFireLevel = 12;
        miniFireLevel = 1;
    }

    public int getMaxFireLevel() {
        return maxFireLevel;
    }

    public int getFireLevel() {
        return fireLevel;
    }

    public void setFireLevel(int fireLevel) {
        // Out-of-range values are ignored rather than clamped: with bounds 1 to 12,
        // setFireLevel(13) or setFireLevel(0) leaves the level unchanged.
        if (fireLevel <= maxFireLevel && fireLevel >= miniFireLevel) {
            this.fireLevel = fireLevel;
        }
    }

    public boolean isFire() {
        return isFire;
    }

    public void setFire(boolean isFire) {
        this.isFire = isFire;
    }

    public void resetStatu() {
        // Restores fireCount to the value last given by setOriginalFireCount or a subclass
        // constructor, and to 0 if neither set it.
        this.fireCount = originalFireCount;
    }

    public void setOriginalFireCount(int originalFireCount) {
        this.originalFireCount = originalFireCount;
    }

    public void setFireCount(int count) {
        this.fireCount = count;
    }

    public int getOriginalFireCount() {
        return originalFireCount;
    }

    public void setOwner(Rectangle owner) {
        this.owner = (BaseRectangle) owner;
    }

    public abstract Bullet getBullet(int pBulletType);

    public abstract void shoot();

}
