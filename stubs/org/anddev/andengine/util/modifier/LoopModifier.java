/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.util.modifier;

/** Runs its modifier again each time it finishes: pLoopCount times, or for ever when it is LOOP_CONTINUOUS. */
public class LoopModifier<T> extends BaseModifier<T> {
	public static final int LOOP_CONTINUOUS = -1;

	private final IModifier<T> mModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopModifier(final IModifier<T> pModifier, final int pLoopCount, final IModifierListener<T> pModifierListener) {
		super(pLoopCount == LOOP_CONTINUOUS ? Float.POSITIVE_INFINITY : pModifier.getDuration() * pLoopCount, pModifierListener, null);
		this.mModifier = pModifier;
		this.mLoopCount = pLoopCount;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final T pItem) {
		float left = pSecondsElapsed;
		while (left > 0 && !this.isEnded()) {
			final float used = this.mModifier.onUpdate(left, pItem);
			left -= used;
			if (this.mModifier.isFinished()) {
				this.mLoop++;
				if (!this.isEnded()) {
					this.mModifier.reset();
				}
			}
			if (used <= 0) {
				break;
			}
		}
		return pSecondsElapsed - left;
	}

	@Override
	protected boolean isEnded() {
		return this.mLoopCount != LOOP_CONTINUOUS && this.mLoop >= this.mLoopCount;
	}

	@Override
	public void reset() {
		super.reset();
		this.mLoop = 0;
		this.mModifier.reset();
	}
}
