/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.input.touch.TouchEvent;

/** The first pointer only. */
public class SingleTouchController implements ITouchController {
	@Override
	public boolean onHandleMotionEvent(final MotionEvent pMotionEvent, final ITouchEventCallback pTouchEventCallback) {
		final int action = pMotionEvent.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
			return false;
		}
		return pTouchEventCallback.onTouchEvent(new TouchEvent(pMotionEvent.getX(), pMotionEvent.getY(), action, 0, pMotionEvent));
	}
}
