/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.input.touch.TouchEvent;

/** Turns a MotionEvent of the surface into the TouchEvents of its pointers. */
public interface ITouchController {
	public boolean onHandleMotionEvent(final MotionEvent pMotionEvent, final ITouchEventCallback pTouchEventCallback);

	public interface ITouchEventCallback {
		public boolean onTouchEvent(final TouchEvent pTouchEvent);
	}
}
