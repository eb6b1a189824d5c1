/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.graphics.BitmapFactory;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.ByteBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** Regions of an atlas made from images; only their bounds are read. */
public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromFile(final BitmapTextureAtlas pBitmapTextureAtlas, final String pFilePath,
			final int pTexturePositionX, final int pTexturePositionY) {
		final BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		// Only the image bounds are read, and no source is added to the atlas, so the fit check
		// never runs. A file that cannot be decoded gives -1 for outWidth and outHeight.
		BitmapFactory.decodeFile(pFilePath, bounds);
		return new TextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, bounds.outWidth, bounds.outHeight);
	}

	public static TextureRegion createFromByte(final BitmapTextureAtlas pBitmapTextureAtlas, final byte[] pData,
			final int pTexturePositionX, final int pTexturePositionY) {
		return createFromSource(pBitmapTextureAtlas, new ByteBitmapTextureAtlasSource(pData, pTexturePositionX, pTexturePositionY));
	}

	public static TextureRegion createFromSource(final BitmapTextureAtlas pBitmapTextureAtlas, final IBitmapTextureAtlasSource pSource) {
		pBitmapTextureAtlas.addTextureAtlasSource(pSource);
		return new TextureRegion(pBitmapTextureAtlas, pSource.getTexturePositionX(), pSource.getTexturePositionY(), pSource.getWidth(),
				pSource.getHeight());
	}
}
