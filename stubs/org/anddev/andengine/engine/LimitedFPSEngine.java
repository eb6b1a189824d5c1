/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.engine;

import org.anddev.andengine.engine.options.EngineOptions;

/** An engine that plays at most pFramesPerSecond frames a second. */
public class LimitedFPSEngine extends Engine {
	private final long mFrameDurationMillis;

	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
		this.mFrameDurationMillis = 1000 / pFramesPerSecond;
	}

	@Override
	protected long getFrameDurationMillis() {
		return this.mFrameDurationMillis;
	}
}
