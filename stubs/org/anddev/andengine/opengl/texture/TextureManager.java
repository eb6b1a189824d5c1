/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

/** Keeps the textures that are loaded. */
public class TextureManager {
	private final HashSet<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	/**
	 * Only recorded here; AndEngine also queues the texture for upload to OpenGL.
	 */
	public synchronized boolean loadTexture(final ITexture pTexture) {
		return this.mTexturesLoaded.add(pTexture);
	}
}
