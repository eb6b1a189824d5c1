/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;

public interface IBitmapTextureAtlasSource extends ITextureAtlasSource {
	@Override
	public IBitmapTextureAtlasSource deepCopy();

	public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig);
}
