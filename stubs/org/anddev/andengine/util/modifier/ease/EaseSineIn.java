/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.util.modifier.ease;

public class EaseSineIn implements IEaseFunction {
	private static final EaseSineIn INSTANCE = new EaseSineIn();

	public static EaseSineIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = EaseLinear.getInstance().getPercentage(pSecondsElapsed, pDuration);
		return 1 - (float) Math.cos(t * Math.PI / 2);
	}
}
