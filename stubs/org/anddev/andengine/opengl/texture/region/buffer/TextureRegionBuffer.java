/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.texture.region.buffer;

import org.anddev.andengine.opengl.buffer.BufferObject;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;

public class TextureRegionBuffer extends BufferObject {
	private final BaseTextureRegion mTextureRegion;

	public TextureRegionBuffer(final BaseTextureRegion pBaseTextureRegion, final int pDrawType, final boolean pManaged) {
		super(8, pDrawType, pManaged);
		this.mTextureRegion = pBaseTextureRegion;
	}

	public BaseTextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}
}
