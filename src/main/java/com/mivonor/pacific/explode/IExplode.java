/*
 * Contract for explosion effects that mixes queries (type, size, recovery flag) with the lifecycle
 * calls move, setReplacement and resetStatu and sprite setters, so callers can drive an explosion
 * through this type alone.
 */
package com.mivonor.pacific.explode;

import org.anddev.andengine.entity.scene.Scene;

public interface IExplode {

    public int getExplodeType();

    public void unloadBuffer();

    public void move(float x, float y);

    public boolean isShoudRecovery();

    public float getWidth();

    public float getHeight();

    public void resetShouldRecovery();

    public void setReplacement();

    public void resetStatu();

    public void setPosition(float x, float y);

    public void setVisible(boolean pVisible);

    public void setIgnoreUpdate(boolean pIgnoreUpdate);

    public void attExplode(Scene pScene);

    public void setScaf(float pScale);

    public void init();

}
