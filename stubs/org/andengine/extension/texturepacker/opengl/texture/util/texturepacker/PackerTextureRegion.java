/* Stand-in for AndEngine's TexturePacker extension (no registry serves it): only what this project calls, written from its calls. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** A region of a texture pack, known by the file name (src) it was packed from. */
public class PackerTextureRegion extends TextureRegion {
	private final String mSource;

	public PackerTextureRegion(final ITexture pTexture, final int pX, final int pY, final int pWidth, final int pHeight, final String pSource) {
		super(pTexture, pX, pY, pWidth, pHeight);
		this.mSource = pSource;
	}

	public String getSource() {
		return this.mSource;
	}
}
