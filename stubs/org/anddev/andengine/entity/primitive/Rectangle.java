/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class Rectangle extends BaseRectangle {
	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight,
			final RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pWidth, pHeight, pRectangleVertexBuffer);
	}
}
