/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

/** A region cut into columns x rows equal tiles, numbered row by row; one of them is current. */
public class TiledTextureRegion extends BaseTextureRegion {
	private final int mTileColumns;
	private final int mTileRows;
	private int mCurrentTileColumn;
	private int mCurrentTileRow;

	public TiledTextureRegion(final ITexture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth,
			final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}

	public int getTileWidth() {
		return this.getWidth() / this.mTileColumns;
	}

	public int getTileHeight() {
		return this.getHeight() / this.mTileRows;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileRow * this.mTileColumns + this.mCurrentTileColumn;
	}

	public void setCurrentTileIndex(final int pTileColumn, final int pTileRow) {
		this.mCurrentTileColumn = pTileColumn;
		this.mCurrentTileRow = pTileRow;
		this.updateTextureRegionBuffer();
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		// An index outside 0 to count-1 throws here. AndEngine's version leaves the current tile
		// unchanged when the index is not below the tile count.
		if (pTileIndex < 0 || pTileIndex >= this.getTileCount()) {
			throw new IndexOutOfBoundsException("Tile " + pTileIndex + " of " + this.getTileCount());
		}
		this.setCurrentTileIndex(pTileIndex % this.mTileColumns, pTileIndex / this.mTileColumns);
	}

	public void nextTile() {
		this.setCurrentTileIndex((this.getCurrentTileIndex() + 1) % this.getTileCount());
	}

	@Override
	public TiledTextureRegion deepCopy() {
		final TiledTextureRegion copy = new TiledTextureRegion(this.mTexture, this.mTexturePositionX, this.mTexturePositionY, this.mWidth,
				this.mHeight, this.mTileColumns, this.mTileRows);
		copy.setCurrentTileIndex(this.mCurrentTileColumn, this.mCurrentTileRow);
		return copy;
	}
}
