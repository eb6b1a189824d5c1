/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/** Moves the entity by (pX, pY) from wherever it is, over the duration. */
public class MoveByModifier extends BaseModifier<IEntity> implements IEntityModifier {
	private final float mX;
	private final float mY;
	private float mPercentage;

	public MoveByModifier(final float pDuration, final float pX, final float pY) {
		this(pDuration, pX, pY, null, null);
	}

	public MoveByModifier(final float pDuration, final float pX, final float pY, final IEaseFunction pEaseFunction) {
		this(pDuration, pX, pY, null, pEaseFunction);
	}

	public MoveByModifier(final float pDuration, final float pX, final float pY, final IEntityModifierListener pListener) {
		this(pDuration, pX, pY, pListener, null);
	}

	public MoveByModifier(final float pDuration, final float pX, final float pY, final IEntityModifierListener pListener,
			final IEaseFunction pEaseFunction) {
		super(pDuration, pListener, pEaseFunction);
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	protected void onSetPercentage(final float pPercentage, final IEntity pEntity) {
		final float step = pPercentage - this.mPercentage;
		this.mPercentage = pPercentage;
		pEntity.setPosition(pEntity.getX() + this.mX * step, pEntity.getY() + this.mY * step);
	}

	@Override
	public void reset() {
		super.reset();
		this.mPercentage = 0;
	}
}
