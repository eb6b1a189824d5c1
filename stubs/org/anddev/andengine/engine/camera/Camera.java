/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.shape.RectangularShape;

/** The part of the scene on screen, and the HUD fixed to it. */
public class Camera {
	protected float mMinX;
	protected float mMaxX;
	protected float mMinY;
	protected float mMaxY;
	protected HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mMinX = pX;
		this.mMaxX = pX + pWidth;
		this.mMinY = pY;
		this.mMaxY = pY + pHeight;
	}

	public float getMinX() {
		return this.mMinX;
	}

	public float getMaxX() {
		return this.mMaxX;
	}

	public float getMinY() {
		return this.mMinY;
	}

	public float getMaxY() {
		return this.mMaxY;
	}

	public float getWidth() {
		return this.mMaxX - this.mMinX;
	}

	public float getHeight() {
		return this.mMaxY - this.mMinY;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
	}

	public boolean hasHUD() {
		return this.mHUD != null;
	}

	/** Whether the shape's box in scene coordinates overlaps the camera. */
	public boolean isRectangularShapeVisible(final RectangularShape pRectangularShape) {
		final float[] v = pRectangularShape.getSceneVertices();
		final float minX = Math.min(Math.min(v[0], v[2]), Math.min(v[4], v[6]));
		final float maxX = Math.max(Math.max(v[0], v[2]), Math.max(v[4], v[6]));
		final float minY = Math.min(Math.min(v[1], v[3]), Math.min(v[5], v[7]));
		final float maxY = Math.max(Math.max(v[1], v[3]), Math.max(v[5], v[7]));
		return maxX >= this.mMinX && minX <= this.mMaxX && maxY >= this.mMinY && minY <= this.mMaxY;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (this.mHUD != null) {
			this.mHUD.onUpdate(pSecondsElapsed);
		}
	}

	/** Camera points (0..width, 0..height) to scene points. */
	public float[] convertCameraToSceneCoordinates(final float pX, final float pY) {
		return new float[] { this.mMinX + pX, this.mMinY + pY };
	}
}
