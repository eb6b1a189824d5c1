/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.util.modifier;

/** Runs its modifiers one after another; the time one leaves over goes to the next. */
public class SequenceModifier<T> extends BaseModifier<T> {
	private final IModifier<T>[] mModifiers;
	private int mCurrentIndex;

	public SequenceModifier(final IModifierListener<T> pModifierListener, final IModifier<T>[] pModifiers) {
		super(sum(pModifiers), pModifierListener, null);
		this.mModifiers = pModifiers;
	}

	private static <T> float sum(final IModifier<T>[] pModifiers) {
		float duration = 0;
		for (final IModifier<T> modifier : pModifiers) {
			duration += modifier.getDuration();
		}
		return duration;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final T pItem) {
		float left = pSecondsElapsed;
		while (this.mCurrentIndex < this.mModifiers.length) {
			final IModifier<T> current = this.mModifiers[this.mCurrentIndex];
			left -= current.onUpdate(left, pItem);
			if (!current.isFinished()) {
				break;
			}
			this.mCurrentIndex++;
			if (left <= 0 && this.mCurrentIndex < this.mModifiers.length) {
				break;
			}
		}
		return pSecondsElapsed - left;
	}

	@Override
	protected boolean isEnded() {
		return this.mCurrentIndex >= this.mModifiers.length;
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrentIndex = 0;
		for (final IModifier<T> modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
