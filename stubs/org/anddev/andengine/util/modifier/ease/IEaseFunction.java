/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** @return the share (0..1) of the change done after pSecondsElapsed of pDuration. */
	public float getPercentage(final float pSecondsElapsed, final float pDuration);
}
