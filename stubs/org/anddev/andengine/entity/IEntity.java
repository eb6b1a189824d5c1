/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public interface IEntity extends IUpdateHandler {
	public float getX();

	public float getY();

	public void setPosition(final float pX, final float pY);

	public void setRotation(final float pRotation);

	public void setScale(final float pScale);

	public void setAlpha(final float pAlpha);

	public boolean isVisible();

	public void setVisible(final boolean pVisible);

	public IEntity getParent();

	public void setParent(final IEntity pEntity);

	public int getChildCount();

	public IEntity getChild(final int pIndex);

	public void attachChild(final IEntity pEntity);

	public boolean detachChild(final IEntity pEntity);

	public void onAttached();

	public void onDetached();

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY);

	public interface IEntityMatcher {
		public boolean matches(final IEntity pEntity);
	}
}
