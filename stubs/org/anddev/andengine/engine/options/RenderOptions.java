/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.engine.options;

public class RenderOptions {
	private boolean mExtensionVertexBufferObjects = true;
	private boolean mExtensionDrawTexture = true;

	public RenderOptions disableExtensionVertexBufferObjects() {
		this.mExtensionVertexBufferObjects = false;
		return this;
	}

	public RenderOptions disableExtensionDrawTexture() {
		this.mExtensionDrawTexture = false;
		return this;
	}
}
