/* Stand-in for AndEngine's TexturePacker extension (no registry serves it): only what this project calls, written from its calls. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

/** The regions of a texture pack by their src. */
public class TexturePackTextureRegionLibrary {
	private final HashMap<String, PackerTextureRegion> mSourceMapping = new HashMap<String, PackerTextureRegion>();

	public void put(final PackerTextureRegion pPackerTextureRegion) {
		this.mSourceMapping.put(pPackerTextureRegion.getSource(), pPackerTextureRegion);
	}

	public HashMap<String, PackerTextureRegion> getSourceMapping() {
		return this.mSourceMapping;
	}
}
