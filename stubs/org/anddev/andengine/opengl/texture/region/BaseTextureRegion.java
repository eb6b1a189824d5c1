/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.region.buffer.TextureRegionBuffer;

/** A rectangle of a texture: its position on the texture and its size in pixels. */
public abstract class BaseTextureRegion {
	protected final ITexture mTexture;
	protected int mTexturePositionX;
	protected int mTexturePositionY;
	protected int mWidth;
	protected int mHeight;
	protected TextureRegionBuffer mTextureRegionBuffer;

	public BaseTextureRegion(final ITexture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth,
			final int pHeight) {
		this.mTexture = pTexture;
		this.mTexturePositionX = pTexturePositionX;
		this.mTexturePositionY = pTexturePositionY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.initTextureBuffer();
	}

	protected void initTextureBuffer() {
		this.mTextureRegionBuffer = new TextureRegionBuffer(this, 35044, true);
	}

	/** The buffer follows the region's coordinates; there is nothing to upload here. */
	protected void updateTextureRegionBuffer() {
	}

	public abstract BaseTextureRegion deepCopy();

	public ITexture getTexture() {
		return this.mTexture;
	}

	public TextureRegionBuffer getTextureBuffer() {
		return this.mTextureRegionBuffer;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	/**
	 * setWidth, setHeight and setTexturePosition reach the empty updateTextureRegionBuffer here,
	 * so the region buffer is never refreshed. AndEngine's version updates the buffer so that
	 * drawing uses the new coordinates.
	 */
	public void setWidth(final int pWidth) {
		this.mWidth = pWidth;
		this.updateTextureRegionBuffer();
	}

	public void setHeight(final int pHeight) {
		this.mHeight = pHeight;
		this.updateTextureRegionBuffer();
	}

	public int getTexturePositionX() {
		return this.mTexturePositionX;
	}

	public int getTexturePositionY() {
		return this.mTexturePositionY;
	}

	public void setTexturePosition(final int pTexturePositionX, final int pTexturePositionY) {
		this.mTexturePositionX = pTexturePositionX;
		this.mTexturePositionY = pTexturePositionY;
		this.updateTextureRegionBuffer();
	}

	public float getTextureCoordinateX1() {
		return (float) this.mTexturePositionX / this.mTexture.getWidth();
	}

	public float getTextureCoordinateY1() {
		return (float) this.mTexturePositionY / this.mTexture.getHeight();
	}

	public float getTextureCoordinateX2() {
		return (float) (this.mTexturePositionX + this.mWidth) / this.mTexture.getWidth();
	}

	public float getTextureCoordinateY2() {
		return (float) (this.mTexturePositionY + this.mHeight) / this.mTexture.getHeight();
	}
}
