/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.util;

import org.anddev.andengine.entity.Entity;

/** The mapping of an entity's points into its parent. */
public class Transformation {
	private final Entity mEntity;

	public Transformation(final Entity pEntity) {
		this.mEntity = pEntity;
	}

	public float[] transform(final float pX, final float pY) {
		return this.mEntity.convertLocalToParentCoordinates(pX, pY);
	}
}
