/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/** Moves the entity along the cubic Bezier curve from (x1, y1) to (x4, y4) pulled by (x2, y2) and (x3, y3). */
public class CubicBezierMoveModifier extends BaseModifier<IEntity> implements IEntityModifier {
	private final float[] mX;
	private final float[] mY;

	public CubicBezierMoveModifier(final float pDuration, final float pX1, final float pY1, final float pX2, final float pY2,
			final float pX3, final float pY3, final float pX4, final float pY4, final IEaseFunction pEaseFunction) {
		this(pDuration, pX1, pY1, pX2, pY2, pX3, pY3, pX4, pY4, null, pEaseFunction);
	}

	public CubicBezierMoveModifier(final float pDuration, final float pX1, final float pY1, final float pX2, final float pY2,
			final float pX3, final float pY3, final float pX4, final float pY4, final IEntityModifierListener pListener,
			final IEaseFunction pEaseFunction) {
		super(pDuration, pListener, pEaseFunction);
		this.mX = new float[] { pX1, pX2, pX3, pX4 };
		this.mY = new float[] { pY1, pY2, pY3, pY4 };
	}

	private static float bezier(final float[] p, final float t) {
		final float u = 1 - t;
		return u * u * u * p[0] + 3 * u * u * t * p[1] + 3 * u * t * t * p[2] + t * t * t * p[3];
	}

	@Override
	protected void onSetPercentage(final float pPercentage, final IEntity pEntity) {
		pEntity.setPosition(bezier(this.mX, pPercentage), bezier(this.mY, pPercentage));
	}
}
