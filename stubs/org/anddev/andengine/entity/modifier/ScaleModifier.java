/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends SingleValueSpanEntityModifier {
	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		this(pDuration, pFromScale, pToScale, null, null);
	}

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale, final IEaseFunction pEaseFunction) {
		this(pDuration, pFromScale, pToScale, null, pEaseFunction);
	}

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale, final IEntityModifierListener pListener) {
		this(pDuration, pFromScale, pToScale, pListener, null);
	}

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale, final IEntityModifierListener pListener,
			final IEaseFunction pEaseFunction) {
		super(pDuration, pFromScale, pToScale, pListener, pEaseFunction);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pScale) {
		pEntity.setScale(pScale);
	}
}
