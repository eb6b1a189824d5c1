/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity.util;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** Would log the frame rate; nothing is logged here. */
public class FPSLogger implements IUpdateHandler {
	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
