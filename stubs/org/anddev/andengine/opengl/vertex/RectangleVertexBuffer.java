/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.vertex;

public class RectangleVertexBuffer extends VertexBuffer {
	public RectangleVertexBuffer(final int pDrawType, final boolean pManaged) {
		super(8, pDrawType, pManaged);
	}
}
