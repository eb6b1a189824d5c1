/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.opengl.vertex.VertexBuffer;

/**
 * A shape of a width and a height, rotated and scaled about its middle unless told otherwise.
 * Besides the centre, the helpers name its corners clockwise from the top left: top (x, y),
 * right (x + width, y), bottom (x + width, y + height) and left (x, y + height).
 */
public abstract class RectangularShape extends Shape {
	protected float mBaseWidth;
	protected float mBaseHeight;
	protected float mWidth;
	protected float mHeight;
	protected final VertexBuffer mVertexBuffer;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBuffer pVertexBuffer) {
		super(pX, pY);
		this.mBaseWidth = pWidth;
		this.mBaseHeight = pHeight;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mVertexBuffer = pVertexBuffer;
		this.mRotationCenterX = pWidth * 0.5f;
		this.mRotationCenterY = pHeight * 0.5f;
		this.mScaleCenterX = this.mRotationCenterX;
		this.mScaleCenterY = this.mRotationCenterY;
	}

	@Override
	public VertexBuffer getVertexBuffer() {
		return this.mVertexBuffer;
	}

	// size

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getBaseHeight() {
		return this.mBaseHeight;
	}

	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
		this.onSizeChanged();
	}

	public void setHeight(final float pHeight) {
		this.mHeight = pHeight;
		this.onSizeChanged();
	}

	public void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.onSizeChanged();
	}

	/**
	 * This hook is empty in this stub, so the size setters change only the fields. In AndEngine
	 * the size setters also rebuild the vertex buffer, so the drawn quad follows the new size.
	 */
	protected void onSizeChanged() {
	}

	// placement helpers

	public float getCentreX() {
		return this.mX + this.mWidth / 2;
	}

	public float getCentreY() {
		return this.mY + this.mHeight / 2;
	}

	public void setCentrePosition(final float pX, final float pY) {
		this.setPosition(pX - this.mWidth / 2, pY - this.mHeight / 2);
	}

	public void setCentrePositionX(final float pX) {
		this.setPosition(pX - this.mWidth / 2, this.mY);
	}

	public void setCentrePositionY(final float pY) {
		this.setPosition(this.mX, pY - this.mHeight / 2);
	}

	public float getTopY() {
		return this.mY;
	}

	public float getRightX() {
		return this.mX + this.mWidth;
	}

	public float getRightY() {
		return this.mY;
	}

	public float getBottomX() {
		return this.mX + this.mWidth;
	}

	public float getBottomY() {
		return this.mY + this.mHeight;
	}

	public void setTopPositionY(final float pY) {
		this.setPosition(this.mX, pY);
	}

	public void setRightPosition(final float pX, final float pY) {
		this.setPosition(pX - this.mWidth, pY);
	}

	public void setRightPositionY(final float pY) {
		this.setPosition(this.mX, pY);
	}

	public void setBottomPosition(final float pX, final float pY) {
		this.setPosition(pX - this.mWidth, pY - this.mHeight);
	}

	public void setBottomPositionY(final float pY) {
		this.setPosition(this.mX, pY - this.mHeight);
	}

	public void setLeftPosition(final float pX, final float pY) {
		this.setPosition(pX, pY - this.mHeight);
	}

	public void setLeftPositionX(final float pX) {
		this.setPosition(pX, this.mY);
	}

	// geometry in scene coordinates

	@Override
	public float[] getSceneVertices() {
		final float[] a = this.convertLocalToSceneCoordinates(0, 0);
		final float[] b = this.convertLocalToSceneCoordinates(this.mWidth, 0);
		final float[] c = this.convertLocalToSceneCoordinates(this.mWidth, this.mHeight);
		final float[] d = this.convertLocalToSceneCoordinates(0, this.mHeight);
		return new float[] { a[0], a[1], b[0], b[1], c[0], c[1], d[0], d[1] };
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
	}

	/** Two convex quads overlap unless an edge of one separates them (separating axis test). */
	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		// This stub tests any IShape by its eight scene vertex values. AndEngine's rectangular
		// shape checks only other rectangular shapes and lines, and reports no collision for any
		// other kind of shape.
		final float[] mine = this.getSceneVertices();
		final float[] other = pOtherShape.getSceneVertices();
		return !separates(mine, other) && !separates(other, mine);
	}

	private static boolean separates(final float[] pEdges, final float[] pOther) {
		for (int i = 0; i < 8; i += 2) {
			final float axisX = -(pEdges[(i + 3) % 8] - pEdges[i + 1]);
			final float axisY = pEdges[(i + 2) % 8] - pEdges[i];
			float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE, minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;
			for (int j = 0; j < 8; j += 2) {
				final float a = pEdges[j] * axisX + pEdges[j + 1] * axisY;
				final float b = pOther[j] * axisX + pOther[j + 1] * axisY;
				minA = Math.min(minA, a);
				maxA = Math.max(maxA, a);
				minB = Math.min(minB, b);
				maxB = Math.max(maxB, b);
			}
			if (maxA < minB || maxB < minA) {
				return true;
			}
		}
		return false;
	}
}
