/*
 * Declares the operations an enemy exposes to the rest of the game: position, blood, collision
 * checks against a role's bullets and against the role, shooting, exploding, prizes, per-frame
 * updates and buffer unloading. It holds no behavior or state itself.
 */
package com.mivonor.pacific.enemy;

import com.mivonor.pacific.bullet.Bullet;
import com.mivonor.pacific.role.Role;

import org.anddev.andengine.entity.sprite.BaseSprite;

public interface IEnemyAction {
    public BaseSprite getShadow();

    public void makeExplode();

    public boolean collisionWithRoleGun(Bullet bullet);

    public void shoot();

    public boolean isDeath();

    public void resetStatu();

    public void move(float x, float y, String str, int prize);

    public void setPositionEx(float x, float y);

    public float getXEx();

    public float getYEx();

    public boolean isShoudRecovery();

    public int getBlood();

    public void setBlood(int blood);

    public boolean collideWithRole(Role role);

    public boolean isInCamera();

    public int getCollisionHurt();

    public void onCollisionWithRoleGun();

    public void setReady();

    public void makePrize();

    public void unRegisterMove();

    public void doUpdate(float pSecondsElapsed);
    
    public int getEmenyType();

    /**
     * Interface methods are implicitly public, so this is public like the others even without the
     * modifier.
     */
    void unloadBuffer();
}
