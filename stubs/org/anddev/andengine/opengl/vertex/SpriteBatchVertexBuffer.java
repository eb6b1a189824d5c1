/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.vertex;

import org.anddev.andengine.util.Transformation;

/** Counts the sprites added to a batch. */
public class SpriteBatchVertexBuffer extends VertexBuffer {
	private int mCount;

	public SpriteBatchVertexBuffer(final int pCapacity, final int pDrawType, final boolean pManaged) {
		super(pCapacity * 8, pDrawType, pManaged);
	}

	public void add(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mCount++;
	}

	public void add(final float pWidth, final float pHeight, final Transformation pTransformation) {
		this.mCount++;
	}
}
