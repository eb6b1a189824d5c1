/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

/** One pointer's touch, at a point of the camera or the scene. */
public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
	public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;
	public static final int ACTION_OUTSIDE = MotionEvent.ACTION_OUTSIDE;

	private float mX;
	private float mY;
	private final int mAction;
	private final int mPointerID;
	private final MotionEvent mMotionEvent;

	/**
	 * Each event here is built with new. AndEngine's TouchEvent instead hands out pooled events
	 * through obtain and recycle.
	 */
	public TouchEvent(final float pX, final float pY, final int pAction, final int pPointerID, final MotionEvent pMotionEvent) {
		this.mX = pX;
		this.mY = pY;
		this.mAction = pAction;
		this.mPointerID = pPointerID;
		this.mMotionEvent = pMotionEvent;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void set(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public int getAction() {
		return this.mAction;
	}

	public int getPointerID() {
		return this.mPointerID;
	}

	public MotionEvent getMotionEvent() {
		return this.mMotionEvent;
	}

	public boolean isActionDown() {
		return this.mAction == ACTION_DOWN;
	}

	public boolean isActionUp() {
		return this.mAction == ACTION_UP;
	}

	public boolean isActionMove() {
		return this.mAction == ACTION_MOVE;
	}

	public boolean isActionCancel() {
		return this.mAction == ACTION_CANCEL;
	}

	public boolean isActionOutside() {
		return this.mAction == ACTION_OUTSIDE;
	}
}
