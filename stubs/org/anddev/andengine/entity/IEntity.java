/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public interface IEntity extends IUpdateHandler {
	public float getX();

	public float getY();

	public void setPosition(final float pX, final float pY);

	public float getRotation();

	public void setRotation(final float pRotation);

	public void setScale(final float pScale);

	public void setAlpha(final float pAlpha);

	public void setColor(final float pRed, final float pGreen, final float pBlue);

	public boolean isVisible();

	public void setVisible(final boolean pVisible);

	public boolean isIgnoreUpdate();

	public void setIgnoreUpdate(final boolean pIgnoreUpdate);

	public int getZIndex();

	public void setZIndex(final int pZIndex);

	public IEntity getParent();

	public void setParent(final IEntity pEntity);

	public int getChildCount();

	public IEntity getChild(final int pIndex);

	public void attachChild(final IEntity pEntity);

	public boolean attachChild(final IEntity pEntity, final int pIndex);

	public boolean detachChild(final IEntity pEntity);

	public void detachChildren();

	public void onAttached();

	public void onDetached();

	public void registerEntityModifier(final IEntityModifier pEntityModifier);

	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier);

	public void clearEntityModifiers();

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler);

	public float[] convertLocalToSceneCoordinates(final float pX, final float pY);

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY);

	public interface IEntityMatcher {
		public boolean matches(final IEntity pEntity);
	}
}
