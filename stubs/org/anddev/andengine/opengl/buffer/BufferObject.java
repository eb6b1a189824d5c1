/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.buffer;

/** A GL buffer: managed buffers can be unloaded; nothing reaches a GPU here. */
public abstract class BufferObject {
	private final boolean mManaged;

	public BufferObject(final int pCapacity, final int pDrawType, final boolean pManaged) {
		this.mManaged = pManaged;
	}

	public boolean isManaged() {
		return this.mManaged;
	}

	public void unloadFromActiveBufferObjectManager() {
	}
}
