/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.extension.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;

/** Every pointer: a pointer going down or up is a DOWN or UP of its own id, a MOVE moves all of them. */
public class MultiTouchController implements ITouchController {
	public MultiTouchController() throws MultiTouchException {
	}

	@Override
	public boolean onHandleMotionEvent(final MotionEvent pMotionEvent, final ITouchEventCallback pTouchEventCallback) {
		final int action = pMotionEvent.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_CANCEL) {
			boolean handled = false;
			for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
				handled |= pTouchEventCallback.onTouchEvent(new TouchEvent(pMotionEvent.getX(i), pMotionEvent.getY(i), action,
						pMotionEvent.getPointerId(i), pMotionEvent));
			}
			return handled;
		}
		final int index = pMotionEvent.getActionIndex();
		final int pointerAction = action == MotionEvent.ACTION_POINTER_DOWN ? TouchEvent.ACTION_DOWN
				: action == MotionEvent.ACTION_POINTER_UP ? TouchEvent.ACTION_UP : action;
		return pTouchEventCallback.onTouchEvent(new TouchEvent(pMotionEvent.getX(index), pMotionEvent.getY(index), pointerAction,
				pMotionEvent.getPointerId(index), pMotionEvent));
	}
}
