/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.texture;

public interface ITexture {
	public int getWidth();

	public int getHeight();
}
