/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/** Takes one value of the entity from pFromValue to pToValue. */
public abstract class SingleValueSpanEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	private final float mFromValue;
	private final float mToValue;

	public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue,
			final IEntityModifierListener pListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pListener, pEaseFunction);
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
	}

	protected abstract void onSetValue(final IEntity pEntity, final float pValue);

	@Override
	protected void onManagedInitialize(final IEntity pEntity) {
		this.onSetValue(pEntity, this.mFromValue);
	}

	@Override
	protected void onSetPercentage(final float pPercentage, final IEntity pEntity) {
		this.onSetValue(pEntity, this.mFromValue + (this.mToValue - this.mFromValue) * pPercentage);
	}
}
