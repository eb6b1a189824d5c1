/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.ITexture;

/** A typeface at a size and colour; it measures text (no glyph is rendered). */
public class Font {
	private final ITexture mTexture;
	private final Paint mPaint = new Paint();

	public Font(final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mTexture = pTexture;
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
	}

	public ITexture getTexture() {
		return this.mTexture;
	}

	public int getLineHeight() {
		return (int) Math.ceil(this.mPaint.getTextSize());
	}

	public int getStringWidth(final String pText) {
		return (int) Math.ceil(this.mPaint.measureText(pText));
	}
}
