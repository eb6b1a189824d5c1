/*
 * Extends the sprite batch vertex buffer unchanged; its constructor forwards capacity, draw type
 * and managed flag to the parent.
 */
package com.obdeto.engine.entity.sprite.batch.vbo;

import org.anddev.andengine.opengl.vertex.SpriteBatchVertexBuffer;

public class DynamicSpriteBatchVertexBuffer extends SpriteBatchVertexBuffer {

	public DynamicSpriteBatchVertexBuffer(int pMaximumVertexCount, int pDrawType,
			boolean pManaged) {
		super(pMaximumVertexCount, pDrawType, pManaged);
	}
	
}
