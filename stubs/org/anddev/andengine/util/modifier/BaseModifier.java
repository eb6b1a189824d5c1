/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.util.modifier;

import java.util.ArrayList;

import org.anddev.andengine.util.modifier.ease.EaseLinear;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/** A change over a duration: started on its first update, finished when its time is used up. */
public abstract class BaseModifier<T> implements IModifier<T> {
	protected final float mDuration;
	protected final IEaseFunction mEaseFunction;
	protected float mSecondsElapsed;
	protected boolean mStarted;
	protected boolean mFinished;
	private final ArrayList<IModifierListener<T>> mModifierListeners = new ArrayList<IModifierListener<T>>();

	public BaseModifier(final float pDuration, final IModifierListener<T> pModifierListener, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction == null ? EaseLinear.getInstance() : pEaseFunction;
		this.addModifierListener(pModifierListener);
	}

	/** Called once, on the first update, before any value is set. */
	protected void onManagedInitialize(final T pItem) {
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final T pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onManagedInitialize(pItem);
			this.onModifierStarted(pItem);
		}
		final float used = this.onManagedUpdate(pSecondsElapsed, pItem);
		this.mSecondsElapsed += used;
		if (this.isEnded()) {
			this.mFinished = true;
			this.onModifierFinished(pItem);
		}
		return used;
	}

	/** Advances the item by up to pSecondsElapsed and returns the seconds used: here, along the eased share of the duration. */
	protected float onManagedUpdate(final float pSecondsElapsed, final T pItem) {
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.onSetPercentage(this.mEaseFunction.getPercentage(this.mSecondsElapsed + used, this.mDuration), pItem);
		return used;
	}

	/** Sets the item to the state at pPercentage (0..1, eased) of the change. */
	protected void onSetPercentage(final float pPercentage, final T pItem) {
	}

	protected boolean isEnded() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	protected void onModifierStarted(final T pItem) {
		for (int i = 0; i < this.mModifierListeners.size(); i++) {
			this.mModifierListeners.get(i).onModifierStarted(this, pItem);
		}
	}

	protected void onModifierFinished(final T pItem) {
		for (int i = 0; i < this.mModifierListeners.size(); i++) {
			this.mModifierListeners.get(i).onModifierFinished(this, pItem);
		}
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public float getDuration() {
		return this.mDuration;
	}

	@Override
	public void addModifierListener(final IModifierListener<T> pModifierListener) {
		if (pModifierListener != null) {
			this.mModifierListeners.add(pModifierListener);
		}
	}
}
