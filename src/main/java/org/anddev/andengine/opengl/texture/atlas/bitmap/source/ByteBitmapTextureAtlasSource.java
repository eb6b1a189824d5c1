/*
 * Supplies a texture atlas with a bitmap decoded from an encoded image held in a byte array. The
 * public constructors decode only the image bounds to learn the width and height, and onLoadBitmap
 * decodes the full pixels on demand in the requested config. deepCopy reuses the measured size and
 * passes along the same array reference.
 */
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.anddev.andengine.opengl.texture.source.BaseTextureAtlasSource;
import org.anddev.andengine.util.Debug;

public class ByteBitmapTextureAtlasSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final byte[] data;

	private final int mWidth;
	private final int mHeight;

	public ByteBitmapTextureAtlasSource(byte[] data) {
		this(data, 0, 0);
	}

	public ByteBitmapTextureAtlasSource(byte[] data, int pTexturePositionX,
			int pTexturePositionY) {
		super(pTexturePositionX, pTexturePositionY);

		final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
		// With bounds-only decoding, decodeByteArray fills outWidth and outHeight without
		// allocating pixels, so its return value is ignored.
		decodeOptions.inJustDecodeBounds = true;

		// A null array makes data.length throw; the error is logged and the size is then read from
		// options the decoder never filled.
		try {
			 BitmapFactory.decodeByteArray(data, 0,
					data.length, decodeOptions);
		} catch (final Exception e) {
			Debug.e("Failed loading Bitmap in FileBitmapTextureAtlasSource. data is null ", e);
		}

		this.data = data;

		this.mWidth = decodeOptions.outWidth;
		this.mHeight = decodeOptions.outHeight;
	}

	/**
	 * Takes a known size so that deepCopy needs no second bounds decode.
	 */
	protected ByteBitmapTextureAtlasSource(byte[] data,
			int pTexturePositionX, int pTexturePositionY, final int pWidth,
			final int pHeight) {
		super(pTexturePositionX, pTexturePositionY);

		this.data = data;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public ByteBitmapTextureAtlasSource deepCopy() {
		return new ByteBitmapTextureAtlasSource(this.data, this.mTexturePositionX, this.mTexturePositionY, this.mWidth,
				this.mHeight);
	}

	@Override
	public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
		final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
		decodeOptions.inPreferredConfig = pBitmapConfig;

		Bitmap result = null;

		// Yields null when the bytes cannot be decoded or the call throws, so callers must handle
		// a null bitmap.
		try {
			/* Load the bitmap. */
			result = BitmapFactory.decodeByteArray(data, 0,
					data.length, decodeOptions);
		} catch (final Exception e) {
			Debug.e("Failed loading Bitmap in byte", e);
		}

		return result;
	}
}
