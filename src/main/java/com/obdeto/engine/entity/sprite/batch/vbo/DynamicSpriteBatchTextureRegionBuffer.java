/*
 * Adds nothing to the sprite batch texture region buffer it extends; its one constructor hands
 * every argument unchanged to the parent.
 */
package com.obdeto.engine.entity.sprite.batch.vbo;

import org.anddev.andengine.opengl.texture.region.buffer.SpriteBatchTextureRegionBuffer;

public class DynamicSpriteBatchTextureRegionBuffer extends
		SpriteBatchTextureRegionBuffer {

	public DynamicSpriteBatchTextureRegionBuffer(int pMaximumTextureCoordinateCount, int pDrawType, boolean pManaged) {
		super(pMaximumTextureCoordinateCount, pDrawType, pManaged);
	}
	
}
