/*
 * Presents separately placed TextureRegions as one tiled region with one column and one row per
 * child, so each tile can have its own position and size. The current tile index picks a child,
 * and the tile size and texture coordinate getters read from that child; changing the index or
 * moving a child calls updateTextureRegionBuffer.
 */
package com.obdeto.engine.resources.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BasePackerTiledTextureRegion extends TiledTextureRegion
{
	/**
	 * Children in tile order, so index i is tile i; the caller's array is kept as is.
	 */
	protected TextureRegion[] mTextureRegions;
	private int mCurrentTileIndex = 0;
	/**
	 * Number of children, used as the wrap-around modulus in nextTile.
	 */
	private int mTileIndexCount = 0;

	public BasePackerTiledTextureRegion(ITexture pTexture, TextureRegion... pTextureRegions)
	{
		// The grid is sized from the first child and set to 1 column by pTextureRegions.length
		// rows; an empty array throws ArrayIndexOutOfBoundsException here.
		super(pTexture, 0, 0, pTextureRegions[0].getWidth(), pTextureRegions[0].getHeight(), 1, pTextureRegions.length);
		mTextureRegions = pTextureRegions;
		mTileIndexCount = pTextureRegions.length;
		// Called again now that mTextureRegions is set, because the guard below skips any call
		// made before the assignment.
		this.initTextureBuffer();
	}

	@Override
	protected void initTextureBuffer()
	{
		if (mTextureRegions != null)
		{
			super.initTextureBuffer();
		}
	}

	@Override
	public int getTileWidth()
	{
		return this.getCurrentTileTextureRegion().getWidth();
	}

	@Override
	public int getTileHeight()
	{
		return this.getCurrentTileTextureRegion().getHeight();
	}

	@Override
	public void setWidth(int pWidth)
	{
		super.setWidth(pWidth);
	}

	@Override
	public void setHeight(int pHeight)
	{
		super.setHeight(pHeight);
	}

	/**
	 * Resizes the current child and this region together, so getTileWidth and getWidth agree.
	 */
	public void setTileWidth(int pWidth)
	{
		this.getCurrentTileTextureRegion().setWidth(pWidth);
		this.setWidth(pWidth);
	}

	public void setTileHeight(int pHeight)
	{
		this.getCurrentTileTextureRegion().setHeight(pHeight);
		this.setHeight(pHeight);
	}

	public TextureRegion getChildTextureRegion(int index)
	{
		return this.mTextureRegions[index];
	}

	public TextureRegion getCurrentTileTextureRegion()
	{
		return this.mTextureRegions[this.getCurrentTileIndex()];
	}

	@Override
	public void setCurrentTileIndex(int pTileColumn, int pTileRow)
	{
		// With one column the row alone is the tile index, e.g. (0, 3) selects child 3; the column
		// is ignored.
		this.setCurrentTileIndex(pTileRow * 1);
	}

	@Override
	public void setCurrentTileIndex(int pTileIndex)
	{
		// No range check: an out-of-range index throws ArrayIndexOutOfBoundsException in the next
		// getter that reads the current child.
		this.mCurrentTileIndex = pTileIndex;
		super.updateTextureRegionBuffer();
	}

	@Override
	public int getCurrentTileIndex()
	{
		return this.mCurrentTileIndex;
	}

	@Override
	public void nextTile()
	{
		// Wraps to the start, e.g. with 4 children index 3 becomes 0.
		this.setCurrentTileIndex((this.mCurrentTileIndex + 1) % mTileIndexCount);
	}

	public void setChildTexturePosition(int index, int pTexturePositionX, int pTexturePositionY)
	{
		TextureRegion mTextureRegion = this.getChildTextureRegion(index);
		mTextureRegion.setTexturePosition(pTexturePositionX, pTexturePositionY);
		updateTextureRegionBuffer();
	}

	public void setChildTexturePositionOffset(int index, int pOffsetTexturePositionX, int pOffsetTexturePositionY)
	{
		// Adds the offset to the child's present position, e.g. (10, 20) with offset (5, -2)
		// becomes (15, 18).
		this.setChildTexturePosition(index, this.getChildTexturePositionX(index) + pOffsetTexturePositionX, this.getChildTexturePositionY(index) + pOffsetTexturePositionY);
	}

	public void setCurrentTileTexturePosition(int pTexturePositionX, int pTexturePositionY)
	{
		this.setChildTexturePosition(this.getCurrentTileIndex(), pTexturePositionX, pTexturePositionY);
	}

	public void setCurrentTileTexturePositionOffset(int pOffsetTexturePositionX, int pOffsetTexturePositionY)
	{
		this.setChildTexturePositionOffset(this.getCurrentTileIndex(), pOffsetTexturePositionX, pOffsetTexturePositionY);
	}

	public int getChildTexturePositionX(int index)
	{
		return this.getChildTextureRegion(index).getTexturePositionX();
	}

	public int getChildTexturePositionY(int index)
	{
		return this.getChildTextureRegion(index).getTexturePositionY();
	}

	public int getCurrentTileTexturePositionX()
	{
		return this.getChildTextureRegion(this.getCurrentTileIndex()).getTexturePositionX();
	}

	public int getCurrentTileTexturePositionY()
	{
		return this.getChildTextureRegion(this.getCurrentTileIndex()).getTexturePositionY();
	}

	@Override
	public float getTextureCoordinateX1()
	{
		// Coordinates come from the current child, not from a cell of a uniform grid.
		return this.getCurrentTileTextureRegion().getTextureCoordinateX1();
	}

	@Override
	public float getTextureCoordinateY1()
	{
		return this.getCurrentTileTextureRegion().getTextureCoordinateY1();
	}

	@Override
	public float getTextureCoordinateX2()
	{
		return this.getCurrentTileTextureRegion().getTextureCoordinateX2();
	}

	@Override
	public float getTextureCoordinateY2()
	{
		return this.getCurrentTileTextureRegion().getTextureCoordinateY2();
	}
}
