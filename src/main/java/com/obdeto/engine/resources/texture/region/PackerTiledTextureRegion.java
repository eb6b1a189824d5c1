/*
 * A tiled region made of several TextureRegions on one texture. It is built through the static
 * create methods, can be deep-copied tile by tile, and can release its own buffer plus each tile's
 * managed buffer.
 */
package com.obdeto.engine.resources.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.buffer.TextureRegionBuffer;

public class PackerTiledTextureRegion extends BasePackerTiledTextureRegion
{
	public PackerTiledTextureRegion(ITexture pTexture, TextureRegion... pTextureRegions)
	{
		super(pTexture, pTextureRegions);
	}

	public static PackerTiledTextureRegion create(ITexture pTexture, TextureRegion[] textureRegions)
	{
		// Delegates to the three-argument overload with rotation set to false.
		return PackerTiledTextureRegion.create(pTexture, textureRegions, false);
	}

	public static PackerTiledTextureRegion create(final ITexture pTexture, TextureRegion[] textureRegions, final boolean pRotated)
	{
		return new PackerTiledTextureRegion(pTexture, textureRegions);
	}

	@Override
	public PackerTiledTextureRegion deepCopy()
	{
		// Each of the getTileCount() tiles is copied through its own deepCopy, while the texture
		// object itself is shared with the copy.
		final int tileCount = this.getTileCount();
		final TextureRegion[] textureRegions = new TextureRegion[tileCount];
		for (int i = 0; i < tileCount; i++)
		{
			textureRegions[i] = this.mTextureRegions[i].deepCopy();
		}
		return new PackerTiledTextureRegion(this.mTexture, textureRegions);
	}

	public void unloadFromActiveBufferObjectManager()
	{
		// The combined region's buffer is unloaded first, then each tile's buffer; a null tile
		// array skips the tile step.
		unloadFromActiveBufferObjectManager(getTextureBuffer());
		if (this.mTextureRegions != null)
		{
			for (TextureRegion mTextureRegion : mTextureRegions)
			{
				unloadFromActiveBufferObjectManager(mTextureRegion.getTextureBuffer());
			}
		}
	}

	private void unloadFromActiveBufferObjectManager(TextureRegionBuffer textureRegionBuffer)
	{
		// Only managed buffers are unloaded; unmanaged ones are left as they are.
		if (textureRegionBuffer.isManaged())
		{
			textureRegionBuffer.unloadFromActiveBufferObjectManager();
		}
	}
}
