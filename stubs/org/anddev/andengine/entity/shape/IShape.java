/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;

public interface IShape extends IEntity, ITouchArea {
	public float getWidth();

	public float getHeight();

	/** The four corners of the shape in scene coordinates, clockwise from its top left. */
	public float[] getSceneVertices();

	public boolean collidesWith(final IShape pOtherShape);

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction);
}
