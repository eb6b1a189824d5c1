/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity.shape;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.vertex.VertexBuffer;

public abstract class Shape extends Entity implements IShape {
	protected int mSourceBlendFunction = GL10.GL_ONE;
	protected int mDestinationBlendFunction = GL10.GL_ONE_MINUS_SRC_ALPHA;

	public Shape(final float pX, final float pY) {
		super(pX, pY);
	}

	@Override
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		this.mSourceBlendFunction = pSourceBlendFunction;
		this.mDestinationBlendFunction = pDestinationBlendFunction;
	}

	public abstract VertexBuffer getVertexBuffer();

	/** Nothing is drawn here; kept for the subclasses that hook the draw set-up. */
	protected void onInitDraw(final GL10 pGL) {
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
