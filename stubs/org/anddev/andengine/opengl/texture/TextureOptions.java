/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.texture;

import javax.microedition.khronos.opengles.GL10;

public class TextureOptions {
	public static final TextureOptions NEAREST = new TextureOptions(GL10.GL_NEAREST, false);
	public static final TextureOptions BILINEAR = new TextureOptions(GL10.GL_LINEAR, false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(GL10.GL_LINEAR, true);

	public final int mFilter;
	public final boolean mPreMultipyAlpha;

	public TextureOptions(final int pFilter, final boolean pPreMultiplyAlpha) {
		this.mFilter = pFilter;
		this.mPreMultipyAlpha = pPreMultiplyAlpha;
	}
}
