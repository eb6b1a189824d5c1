/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances the modifier on pItem; returns the seconds it used of pSecondsElapsed. */
	public float onUpdate(final float pSecondsElapsed, final T pItem);

	public void reset();

	public boolean isFinished();

	public float getDuration();

	public void addModifierListener(final IModifierListener<T> pModifierListener);

	public interface IModifierListener<T> {
		public void onModifierStarted(final IModifier<T> pModifier, final T pItem);

		public void onModifierFinished(final IModifier<T> pModifier, final T pItem);
	}
}
