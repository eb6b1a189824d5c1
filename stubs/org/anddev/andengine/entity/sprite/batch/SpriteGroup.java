/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity.sprite.batch;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.region.buffer.SpriteBatchTextureRegionBuffer;
import org.anddev.andengine.opengl.vertex.SpriteBatchVertexBuffer;

/** A group of sprites of one texture, batched when drawn (nothing is drawn here). */
public class SpriteGroup extends Entity {
	protected final ITexture mTexture;
	protected final int mCapacity;
	protected final SpriteBatchVertexBuffer mSpriteBatchVertexBuffer;
	protected final SpriteBatchTextureRegionBuffer mSpriteBatchTextureRegionBuffer;
	protected int mIndex;

	public SpriteGroup(final ITexture pTexture, final int pCapacity, final SpriteBatchVertexBuffer pSpriteBatchVertexBuffer,
			final SpriteBatchTextureRegionBuffer pSpriteBatchTextureRegionBuffer) {
		this.mTexture = pTexture;
		this.mCapacity = pCapacity;
		this.mSpriteBatchVertexBuffer = pSpriteBatchVertexBuffer;
		this.mSpriteBatchTextureRegionBuffer = pSpriteBatchTextureRegionBuffer;
	}

	public void attachChild(final Rectangle pRectangle) {
		super.attachChild(pRectangle);
	}

	/** Fills the batch from the children; false when there is nothing to draw. */
	protected boolean onUpdateSpriteBatch() {
		return false;
	}

	public void drawWithoutChecks(final BaseSprite pBaseSprite) {
		this.mSpriteBatchVertexBuffer.add(pBaseSprite.getX(), pBaseSprite.getY(), pBaseSprite.getWidth(), pBaseSprite.getHeight());
		this.mSpriteBatchTextureRegionBuffer.add(pBaseSprite.getTextureRegion());
		this.mIndex++;
	}
}
