/*
 * Fills a sprite batch from a tree of entities rather than only direct children. Each update walks
 * every child and, recursively, every descendant, adding each visible BaseSprite's quad to the
 * vertex buffer and its texture region to the region buffer. Nested containers such as
 * ViewGroupEntity can therefore hold sprites that are still drawn with this group's single
 * texture.
 */
package com.obdeto.engine.entity.sprite.batch;

import android.util.Log;

import com.obdeto.engine.entity.sprite.batch.vbo.DynamicSpriteBatchTextureRegionBuffer;
import com.obdeto.engine.entity.sprite.batch.vbo.DynamicSpriteBatchVertexBuffer;
import com.obdeto.engine.entity.view.ViewGroupEntity;

import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.batch.SpriteGroup;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;
import org.anddev.andengine.util.SmartList;

public class DynamicSpriteGroup extends SpriteGroup {
	
	@Override
	@Deprecated
	public void attachChild(Rectangle pRectangle) {
		super.attachChild(pRectangle);
	}
	
	public void attachChild(ViewGroupEntity pViewGroupEntity) {
		super.attachChild(pViewGroupEntity);
	}
	
	public DynamicSpriteGroup(final ITexture pTexture, final int pCapacity) {
		// The vertex and texture-region buffers get the same capacity, since drawWithoutChecks
		// adds one entry to each for every visible sprite.
		super(pTexture, pCapacity, new DynamicSpriteBatchVertexBuffer(pCapacity, GL11.GL_STATIC_DRAW, true), new DynamicSpriteBatchTextureRegionBuffer(pCapacity, GL11.GL_STATIC_DRAW, true));
	}
	
	@Override
	protected boolean onUpdateSpriteBatch() {
		// Returns false only when there is no children list, and true otherwise, even if no sprite
		// was added.
		final SmartList<IEntity> children = this.mChildren;
		if(children != null) {
			final int childCount = children.size();
			IEntity pChildIEntity;
			// childCount is read once; an index that no longer exists is caught below and logged,
			// and the walk goes on with the next index.
			for(int i = 0; i < childCount; i++) {
				try {
					pChildIEntity = children.get(i);
					if(pChildIEntity instanceof BaseSprite) {
						this.drawWithoutChecks((BaseSprite)pChildIEntity);
					}
					// Recursion runs for every child, sprite or not, so nested sprites are reached
					// depth-first right after their parent.
					this.drawWithoutChildrenChecks(pChildIEntity);
				} catch (IndexOutOfBoundsException e) {
					Log.e("onUpdateSpriteBatch", "IndexOutOfBoundsException");
				}
			}
	
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Same walk as onUpdateSpriteBatch, applied to one entity's children; leaves end the recursion
	 * because their child count is 0.
	 */
	protected void drawWithoutChildrenChecks(IEntity pIEntity) {
		if(pIEntity.getChildCount() > 0) {
			final int childCount = pIEntity.getChildCount();
			IEntity pChildIEntity;
			for(int i = 0; i < childCount; i++) {
				try {
					pChildIEntity = pIEntity.getChild(i);
					if(pChildIEntity instanceof BaseSprite) {
						this.drawWithoutChecks((BaseSprite)pChildIEntity);
					}
					this.drawWithoutChildrenChecks(pChildIEntity);
				} catch (IndexOutOfBoundsException e) {
					Log.e("onUpdateSpriteBatch", "IndexOutOfBoundsException");
				}
			}
		}
	
	}
	
	@Override
	public void drawWithoutChecks(final BaseSprite pBaseSprite) {
		if(pBaseSprite.isVisible()) {
			final BaseTextureRegion textureRegion = pBaseSprite.getTextureRegion();
			// Only the immediate parent's position is added. For example, a sprite at (10, 5)
			// under a parent at (100, 50) lands at (110, 55), and higher ancestors add nothing.
			float mParentX = 0;
			float mParentY = 0;
			IEntity mParent = pBaseSprite.getParent();
			if(mParent != null) {
				mParentX = mParent.getX();
				mParentY = mParent.getY();
			}
			// Rotated or scaled sprites use their local-to-parent transformation instead, and this
			// path adds no parent offset.
			if(pBaseSprite.getRotation() == 0.0F && !pBaseSprite.isScaled()) {
				this.mSpriteBatchVertexBuffer.add(pBaseSprite.getX() + mParentX, pBaseSprite.getY() + mParentY, pBaseSprite.getWidth(), pBaseSprite.getHeight());
			} else {
				this.mSpriteBatchVertexBuffer.add(pBaseSprite.getWidth(), pBaseSprite.getHeight(), pBaseSprite.getLocalToParentTransformation());
			}
			this.mSpriteBatchTextureRegionBuffer.add(textureRegion);
			// Counts one sprite per added entry, so invisible sprites leave it unchanged.
			this.mIndex++;
		}
	}
	
}
