/*
 * Sprite for a reusable explosion, created off-screen at (-2000, -2000) with the "explode" key.
 * move shows and positions it, then plays its frames once at 70 ms each. When the animation ends,
 * the listener sets particle1ShouldRecovery, which callers poll through isShoudRecovery.
 * setReplacement or resetStatu then hide the sprite and stop its updates until the next move or
 * setReady.
 */
package com.mivonor.pacific.explode;

import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.util.modifier.IModifier;

public class Explode extends PackerSprite implements IExplode {

    /**
     * Raised by the animation listener or by particle1Modifier finishing. It is cleared by
     * resetShouldRecovery, which setReplacement also calls.
     */
    protected boolean particle1ShouldRecovery;

    protected SequenceEntityModifier particle1Modifier;
    protected AnimatedSprite.IAnimationListener mAnimationListener;
    protected int explodeType;

    public void init() {
        // This listener is passed to animate in move, so its end callback is what marks a moved
        // explosion as finished.
        mAnimationListener = new AnimatedSprite.IAnimationListener() {

            @Override
            public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                particle1ShouldRecovery = true;
            }
        };
        // Wraps a two-second ScaleModifier from scale 1 to 2. Starting it plays the animation
        // without looping and without the recovery listener, and finishing it raises the recovery
        // flag.
        particle1Modifier = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                animate(70, false);
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                particle1ShouldRecovery = true;
            }
        }, new ScaleModifier(2, 1, 2));
    }

    public int getExplodeType() {
        return explodeType;
    }

    public Explode() {
        // init has to run here because move and setReplacement use the listener and modifier it
        // creates.
        super(-2000.0f, -2000.0f, "explode");
        init();
    }

    public void move(float x, float y) {
        // Updates are turned back on before animate, since a sprite parked by setReplacement or
        // resetStatu ignores updates and its frames would not advance.
        this.setIgnoreUpdate(false);
        this.setVisible(true);
        this.setPosition(x, y);
        this.animate(70, false, this.mAnimationListener);
    }

    public boolean isShoudRecovery() {
        return particle1ShouldRecovery;
    }

    public void resetShouldRecovery() {
        particle1ShouldRecovery = false;
    }

    /**
     * Rewinds particle1Modifier, removes any modifiers on the entity, restores a white tint, and
     * hides the sprite with updates off. The position is left where it was.
     */
    public void setReplacement() {
        this.resetShouldRecovery();
        this.particle1Modifier.reset();
        this.clearEntityModifiers();
        this.setColor(1, 1, 1);
        this.setVisible(false);
        setIgnoreUpdate(true);
    }

    /**
     * Parks the sprite at (2000, 2000) without touching the recovery flag or the modifiers.
     */
    public void resetStatu() {
        this.setVisible(false);
        this.setPosition(2000, 2000);
        setIgnoreUpdate(true);
    }

    @Override
    public void attExplode(Scene pScene) {

    }

    /**
     * Shows the sprite and resumes updates, leaving its position and animation untouched.
     */
    public void setReady() {
        this.setVisible(true);
        this.setIgnoreUpdate(false);
    }

    @Override
    public void setScaf(float pScale) {
        this.setScale(pScale);
    }

    public void unloadBuffer() {
        this.unloadBuffers();
    }

}
