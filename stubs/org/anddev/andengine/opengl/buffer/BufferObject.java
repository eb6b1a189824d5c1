/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.buffer;

/** Bookkeeping of a GL buffer: managed buffers can be unloaded; nothing reaches a GPU. */
public abstract class BufferObject {
	private final boolean mManaged;
	private boolean mLoaded = true;

	public BufferObject(final int pCapacity, final int pDrawType, final boolean pManaged) {
		this.mManaged = pManaged;
	}

	public boolean isManaged() {
		return this.mManaged;
	}

	public boolean isLoaded() {
		return this.mLoaded;
	}

	public void unloadFromActiveBufferObjectManager() {
		this.mLoaded = false;
	}
}
