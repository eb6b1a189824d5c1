/*
 * Animated sprite whose current frame index lives in its PackerTiledTextureRegion, not in the
 * sprite itself. The String constructors look the region up through TextureResources by key and
 * then use the region-based constructors. When followTextureRegionSize is on, changing the frame
 * resizes the sprite to that frame's tile size, so frames of different sizes are shown unscaled.
 * When autoUnloadBuffer is on, detaching the sprite unloads the region, texture and vertex buffers
 * from the active buffer object manager.
 */
package com.obdeto.engine.entity.sprite;

import com.obdeto.engine.resources.texture.TextureResources;
import com.obdeto.engine.resources.texture.region.PackerTiledTextureRegion;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.buffer.TextureRegionBuffer;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;
import org.anddev.andengine.opengl.vertex.VertexBuffer;

/**
 * 打包简单的动画类
 * 
 *
 */
public class PackerSprite extends AnimatedSprite {

	/**
	 * Index passed to the last one-argument setCurrentTileIndex call. It lets a repeated index
	 * skip the size comparison.
	 */
	private int oldTileIndex = 0;

	/**
	 * 是否跟从当前图块改变精灵的大小，默认为false
	 * 
	 * @see setCurrentTileIndex()
	 */
	private boolean followTextureRegionSize = false;

	/**
	 * 是否自动卸载BufferObject，默认为true
	 * 
	 * @see onDetached()
	 * @see unloadBuffers()
	 */
	private boolean autoUnloadBuffer = true;

	public PackerSprite(float pX, float pY, float pTileWidth, float pTileHeight,
			PackerTiledTextureRegion pPackerTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pPackerTiledTextureRegion);
	}

	public PackerSprite(float pX, float pY, float pTileWidth, float pTileHeight,
			PackerTiledTextureRegion pPackerTiledTextureRegion,
			RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pTileWidth, pTileHeight, pPackerTiledTextureRegion,
				pRectangleVertexBuffer);
	}

	public PackerSprite(float pX, float pY,
			PackerTiledTextureRegion pPackerTiledTextureRegion) {
		super(pX, pY, pPackerTiledTextureRegion);
	}

	public PackerSprite(float pX, float pY,
			PackerTiledTextureRegion pPackerTiledTextureRegion,
			RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pPackerTiledTextureRegion, pRectangleVertexBuffer);
	}

	public PackerSprite(float pX, float pY, float pTileWidth, float pTileHeight,
			String pPackerTiledTextureRegionIndexStr,
			RectangleVertexBuffer pRectangleVertexBuffer) {
		this(pX, pY, pTileWidth, pTileHeight,
				TextureResources.getPackerRegion(pPackerTiledTextureRegionIndexStr),
				pRectangleVertexBuffer);
	}

	public PackerSprite(float pX, float pY, float pTileWidth, float pTileHeight,
			String pPackerTiledTextureRegionIndexStr) {
		this(pX, pY, pTileWidth, pTileHeight,
				TextureResources.getPackerRegion(pPackerTiledTextureRegionIndexStr));
	}

	public PackerSprite(float pX, float pY,
			String pPackerTiledTextureRegionIndexStr,
			RectangleVertexBuffer pRectangleVertexBuffer) {
		this(pX, pY,
				TextureResources.getPackerRegion(pPackerTiledTextureRegionIndexStr),
				pRectangleVertexBuffer);
	}

	public PackerSprite(float pX, float pY,
			String pPackerTiledTextureRegionIndexStr) {
		this(pX, pY, TextureResources.getPackerRegion(pPackerTiledTextureRegionIndexStr));
	}

	@Override
	public int getCurrentTileIndex() {
		// Reads the index from the region, so sprites that share a region also share their frame.
		return this.getTextureRegion().getCurrentTileIndex();
	}

	@Override
	public void setCurrentTileIndex(final int pTileIndex) {
		// The tile size is read before and after the region changes frame, and the sprite is
		// resized only when it differs. For example, moving from a 32x32 frame to a 48x32 frame
		// calls setSize(48, 32).
		if (followTextureRegionSize && oldTileIndex != pTileIndex) {
			final float oldWidth = this.getTextureRegion().getTileWidth();
			final float oldHeight = this.getTextureRegion().getTileHeight();
			this.getTextureRegion().setCurrentTileIndex(pTileIndex);
			final float currentWidth = this.getTextureRegion().getTileWidth();
			final float currentHeight = this.getTextureRegion().getTileHeight();
			if (oldWidth != currentWidth || oldHeight != currentHeight) {
				this.setSize(currentWidth, currentHeight);
			}
		} else {
			this.getTextureRegion().setCurrentTileIndex(pTileIndex);
		}
		oldTileIndex = pTileIndex;
	}

	@Override
	public void setCurrentTileIndex(final int pTileColumn, final int pTileRow) {
		// Goes straight to the region, without the size check and without updating oldTileIndex.
		this.getTextureRegion().setCurrentTileIndex(pTileColumn, pTileRow);
	}

	/**
	 * 直接调用来进行下一张图片
	 */
	@Override
	public void nextTile() {
		// The modulo wraps around the frames. With 4 tiles and current index 3, the next index is
		// (3+1)%4 = 0.
		this.setCurrentTileIndex((this.getCurrentTileIndex() + 1) % this.getTextureRegion().getTileCount());
	}

	/**
	 * 分离时按设置清除掉buffer
	 * 
	 * @see isAutoUnloadBuffer()
	 */
	@Override
	public void onDetached() {
		super.onDetached();
		// Buffers are unloaded after the superclass has finished its detach handling.
		if (isAutoUnloadBuffer()) {
			unloadBuffers();
		}
	}

	/**
	 * 清除掉buffer
	 * 
	 * @see isAutoUnloadBuffer()
	 * @see setAutoUnloadBuffer(boolean
	 *      autoUnloadBuffer)
	 * @see onDetached()
	 */
	public void unloadBuffers() {
		((PackerTiledTextureRegion) this.mTextureRegion).unloadFromActiveBufferObjectManager();
		// The region is unloaded unconditionally. The texture buffer and the vertex buffer are
		// unloaded only if they are managed.
		final TextureRegionBuffer textureRegionBuffer = this.mTextureRegion
				.getTextureBuffer();
		if (textureRegionBuffer.isManaged()) {
			textureRegionBuffer.unloadFromActiveBufferObjectManager();
		}
		final VertexBuffer vertexBuffer = this.getVertexBuffer();
		if (vertexBuffer.isManaged()) {
			vertexBuffer.unloadFromActiveBufferObjectManager();
		}
	}

	@Override
	public PackerTiledTextureRegion getTextureRegion() {
		return (PackerTiledTextureRegion) super.getTextureRegion();
	}

	public boolean isFollowTextureRegionSize() {
		return followTextureRegionSize;
	}

	/**
	 * 当图片帧大小不一致的情况下使用
	 * 
	 * @see setCurrentTileIndex()
	 * @param followTextureRegionSize
	 */
	public void setFollowTextureRegionSize(boolean followTextureRegionSize) {
		this.followTextureRegionSize = followTextureRegionSize;
	}

	public boolean isAutoUnloadBuffer() {
		return autoUnloadBuffer;
	}

	/**
	 * 分离时是否自动注销掉Buffer，默认为true
	 * 
	 * @see onDetached()
	 * @see unloadBuffers()
	 * 
	 * @param autoUnloadBuffer
	 */
	public void setAutoUnloadBuffer(boolean autoUnloadBuffer) {
		this.autoUnloadBuffer = autoUnloadBuffer;
	}
}
