/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.texture;

/** How a texture is filtered when drawn: nearest pixel, or bilinear with premultiplied alpha. */
public class TextureOptions {
	public static final TextureOptions NEAREST = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
