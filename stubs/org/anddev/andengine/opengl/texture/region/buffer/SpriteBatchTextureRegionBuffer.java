/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.texture.region.buffer;

import org.anddev.andengine.opengl.buffer.BufferObject;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;

/** Counts the regions added to a batch. */
public class SpriteBatchTextureRegionBuffer extends BufferObject {
	private int mCount;

	public SpriteBatchTextureRegionBuffer(final int pCapacity, final int pDrawType, final boolean pManaged) {
		super(pCapacity * 8, pDrawType, pManaged);
	}

	public void add(final BaseTextureRegion pTextureRegion) {
		this.mCount++;
	}
}
