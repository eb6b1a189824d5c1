/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.util.modifier;

/** Runs its modifiers side by side; finished when the longest is. */
public class ParallelModifier<T> extends BaseModifier<T> {
	private final IModifier<T>[] mModifiers;

	public ParallelModifier(final IModifierListener<T> pModifierListener, final IModifier<T>[] pModifiers) {
		super(0, pModifierListener, null);
		this.mModifiers = pModifiers;
	}

	@Override
	public float getDuration() {
		float duration = 0;
		for (final IModifier<T> modifier : this.mModifiers) {
			duration = Math.max(duration, modifier.getDuration());
		}
		return duration;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final T pItem) {
		float used = 0;
		for (final IModifier<T> modifier : this.mModifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
		}
		return used;
	}

	@Override
	protected boolean isEnded() {
		for (final IModifier<T> modifier : this.mModifiers) {
			if (!modifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void reset() {
		super.reset();
		for (final IModifier<T> modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
