/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.util.modifier;

/** Runs its modifiers side by side; finished when the longest is. */
public class ParallelModifier<T> extends BaseModifier<T> {
	private final IModifier<T>[] mModifiers;

	public ParallelModifier(final IModifierListener<T> pModifierListener, final IModifier<T>[] pModifiers) {
		super(longest(pModifiers), pModifierListener, null);
		this.mModifiers = pModifiers;
	}

	private static <T> float longest(final IModifier<T>[] pModifiers) {
		float duration = 0;
		for (final IModifier<T> modifier : pModifiers) {
			duration = Math.max(duration, modifier.getDuration());
		}
		return duration;
	}

	@Override
	protected void onManagedUpdate(final float pPercentage, final T pItem) {
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final T pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onModifierStarted(pItem);
		}
		float used = 0;
		boolean finished = true;
		for (final IModifier<T> modifier : this.mModifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			finished &= modifier.isFinished();
		}
		this.mSecondsElapsed += used;
		if (finished) {
			this.mFinished = true;
			this.onModifierFinished(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (final IModifier<T> modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
