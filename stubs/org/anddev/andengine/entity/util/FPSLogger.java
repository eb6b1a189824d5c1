/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity.util;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** Counts the frames and the seconds they took; logs nothing. */
public class FPSLogger implements IUpdateHandler {
	private int mFrames;
	private float mSeconds;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mFrames++;
		this.mSeconds += pSecondsElapsed;
	}

	@Override
	public void reset() {
		this.mFrames = 0;
		this.mSeconds = 0;
	}

	public float getFPS() {
		return this.mSeconds > 0 ? this.mFrames / this.mSeconds : 0;
	}
}
