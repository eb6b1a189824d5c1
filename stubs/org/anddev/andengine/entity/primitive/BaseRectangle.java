/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public abstract class BaseRectangle extends RectangularShape {
	public BaseRectangle(final float pX, final float pY, final float pWidth, final float pHeight) {
		this(pX, pY, pWidth, pHeight, new RectangleVertexBuffer(35048, true));
	}

	public BaseRectangle(final float pX, final float pY, final float pWidth, final float pHeight,
			final RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pWidth, pHeight, pRectangleVertexBuffer);
	}

	@Override
	public RectangleVertexBuffer getVertexBuffer() {
		return (RectangleVertexBuffer) this.mVertexBuffer;
	}
}
