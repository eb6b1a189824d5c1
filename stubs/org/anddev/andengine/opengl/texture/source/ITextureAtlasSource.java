/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.texture.source;

/** Something placed on a texture atlas at a position, of a size. */
public interface ITextureAtlasSource {
	public int getTexturePositionX();

	public int getTexturePositionY();

	public int getWidth();

	public int getHeight();

	public ITextureAtlasSource deepCopy();
}
