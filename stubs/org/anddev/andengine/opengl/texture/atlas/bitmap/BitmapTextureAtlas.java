/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** A texture of a size holding bitmap sources at their positions (never decoded here). */
public class BitmapTextureAtlas implements ITexture {
	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;
	private final ArrayList<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource) {
		if (pSource.getTexturePositionX() + pSource.getWidth() > this.mWidth || pSource.getTexturePositionY() + pSource.getHeight() > this.mHeight) {
			throw new IllegalArgumentException("Supplied source does not fit into the texture!");
		}
		this.mSources.add(pSource);
	}
}
