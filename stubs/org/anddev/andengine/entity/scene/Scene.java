/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity.scene;

import android.util.SparseArray;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The root of what is shown. A touch goes to the child scene first, then to the touch areas hit
 * (front to back or back to front, as set), each told its local point; an area that takes a DOWN
 * keeps the pointer's later events while binding is on. Last comes the scene touch listener.
 */
public class Scene extends Entity {
	protected Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;
	private boolean mBackgroundEnabled = true;
	protected final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private boolean mOnAreaTouchTraversalBackToFront = true;
	private boolean mTouchAreaBindingEnabled;
	private boolean mOnSceneTouchListenerBindingEnabled;
	private final SparseArray<ITouchArea> mTouchAreaBindings = new SparseArray<ITouchArea>();
	private final SparseArray<Boolean> mOnSceneTouchListenerBindings = new SparseArray<Boolean>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene() {
		super(0, 0);
	}

	// child scene

	public Scene getChildScene() {
		return this.mChildScene;
	}

	public void setChildScene(final Scene pChildScene) {
		this.setChildScene(pChildScene, false, false, false);
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		// pModalDraw is ignored here, since nothing is drawn; AndEngine keeps it to skip drawing
		// the parent scene behind the child.
		this.mChildScene = pChildScene;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		this.mChildScene = null;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		// Only stored here and never read, as nothing is drawn; in AndEngine false stops the
		// background from being drawn.
		this.mBackgroundEnabled = pEnabled;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mChildScene == null || !this.mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (this.mChildScene != null) {
			this.mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	// touch

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		this.mOnAreaTouchTraversalBackToFront = false;
	}

	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
		if (!pTouchAreaBindingEnabled) {
			this.mTouchAreaBindings.clear();
		}
	}

	public void setOnSceneTouchListenerBindingEnabled(final boolean pEnabled) {
		this.mOnSceneTouchListenerBindingEnabled = pEnabled;
		if (!pEnabled) {
			this.mOnSceneTouchListenerBindings.clear();
		}
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final int pointerID = pSceneTouchEvent.getPointerID();
		final boolean ends = pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel();

		if (this.mChildScene != null) {
			if (this.mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
				return true;
			} else if (this.mChildSceneModalTouch) {
				return false;
			}
		}

		if (this.mOnSceneTouchListenerBindingEnabled && this.mOnSceneTouchListenerBindings.get(pointerID) != null) {
			if (ends) {
				this.mOnSceneTouchListenerBindings.remove(pointerID);
			}
			return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}

		if (this.mTouchAreaBindingEnabled && !pSceneTouchEvent.isActionDown()) {
			final ITouchArea bound = this.mTouchAreaBindings.get(pointerID);
			if (bound != null) {
				if (ends) {
					this.mTouchAreaBindings.remove(pointerID);
				}
				if (this.deliver(bound, pSceneTouchEvent)) {
					return true;
				}
			}
		}

		final ITouchArea[] areas = this.mTouchAreas.toArray(new ITouchArea[0]);
		for (int i = 0; i < areas.length; i++) {
			final ITouchArea area = areas[this.mOnAreaTouchTraversalBackToFront ? i : areas.length - 1 - i];
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && this.deliver(area, pSceneTouchEvent)) {
				if (this.mTouchAreaBindingEnabled && pSceneTouchEvent.isActionDown()) {
					this.mTouchAreaBindings.put(pointerID, area);
				}
				return true;
			}
		}

		if (this.mOnSceneTouchListener != null) {
			if (this.mOnSceneTouchListenerBindingEnabled && pSceneTouchEvent.isActionDown()) {
				this.mOnSceneTouchListenerBindings.put(pointerID, Boolean.TRUE);
			}
			return this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
		return false;
	}

	private boolean deliver(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}

	public interface ITouchArea {
		public boolean contains(final float pX, final float pY);

		public float[] convertSceneToLocalCoordinates(final float pX, final float pY);

		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY);
	}

	public interface IOnSceneTouchListener {
		public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent);
	}
}
