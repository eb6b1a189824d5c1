/*
 * Provides a transparent, untextured container whose children must be rectangular shapes. When
 * built with only a position, it starts at 0x0 and grows to cover the farthest bottom corner of
 * each attached child. It is refit from scratch when a child is detached and cleared to 0x0 when
 * all children are. The generic IEntity attach and detach methods are overridden to do nothing, so
 * only the RectangularShape overloads change the children.
 */
package com.obdeto.engine.entity.view;

import android.util.Log;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;
import org.anddev.andengine.util.SmartList;

public class ViewGroupEntity extends ViewEntity {
	
	/**
	 * Set only by the position-only constructor; while false, attaching or detaching never changes
	 * the size.
	 */
	private boolean autoFixWidthHeight = false;
	
	public ViewGroupEntity(final float pX, final float pY) {
		super(pX, pY, 0, 0);
		this.autoFixWidthHeight = true;
		this.init();
	}
	
	public ViewGroupEntity(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
		this.init();
	}

	public ViewGroupEntity(final float pX, final float pY, final float pWidth, final float pHeight, final RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pWidth, pHeight, pRectangleVertexBuffer);
		this.init();
	}

	private void init() {
		// Alpha 0 hides the group's own rectangle so only its children show.
		this.setAlpha(0);
	}
	
	/**
	 * Attaches nothing. A call through an IEntity-typed reference resolves here, even with a
	 * RectangularShape, rather than to the overload below.
	 */
	@Deprecated
	@Override
	public void attachChild(final IEntity pEntity) throws IllegalStateException {
	}
	
	@Deprecated
	@Override
	public boolean attachChild(final IEntity pEntity, final int pIndex) throws IllegalStateException {
		return false;
	}
	
	public void attachChild(final RectangularShape pRectangularShape) throws IllegalStateException {
		super.attachChild(pRectangularShape);
		fixWidthHeight(pRectangularShape);
	}
	
	public boolean attachChild(final RectangularShape pRectangularShape, final int pIndex) throws IllegalStateException {
		boolean ret = super.attachChild(pRectangularShape, pIndex);
		if(ret) {
			fixWidthHeight(pRectangularShape);
		}
		return ret;
	}
	
	@Override
	public void detachChildren() {
		super.detachChildren();
		if(autoFixWidthHeight) {
			setSize(0, 0);
		}
	}
	
	@Override
	public boolean detachChildren(final IEntityMatcher pEntityMatcher) {
		boolean ret = super.detachChildren(pEntityMatcher);
		if(ret && autoFixWidthHeight) {
			setSize(0, 0);
		}
		return ret;
	}
	
	@Deprecated
	@Override
	public boolean detachChild(final IEntity pEntity) {
		return false;
	}
	
	@Deprecated
	@Override
	public IEntity detachChild(final IEntityMatcher pEntityMatcher) {
		return null;
	}
	
	public boolean detachChild(final RectangularShape pRectangularShape) {
		boolean ret = super.detachChild(pRectangularShape);
		// A removal can shrink the needed size, so the size is rebuilt from the remaining children
		// instead of being adjusted.
		if(ret) {
			fixWidthHeight();
		}
		return ret;
	}
	
	
	/**
	 * Re-applies the size fit for every remaining rectangular child.
	 */
	private void fixWidthHeight() {
		try {
			if(autoFixWidthHeight) {
				// The reset must come before the loop, because the single-child fit can only grow
				// the size.
				this.setSize(0, 0);
			}
			SmartList<IEntity> childEntitys = this.mChildren;
			for(IEntity child : childEntitys) {
				if(child instanceof RectangularShape) {
					fixWidthHeight((RectangularShape)child);
				}
			}
			
		} catch (IndexOutOfBoundsException e) {
			Log.e("fixWidthHeight", "IndexOutOfBoundsException");
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void fixWidthHeight(final RectangularShape pRectangularShape) {
		if(autoFixWidthHeight && pRectangularShape != null) {
			try {
				float viewGroupBottomX = getWidth();
				float viewGroupBottomY = getHeight();
				
				
				float childBottomX = pRectangularShape.getBottomX();
				float childBottomY = pRectangularShape.getBottomY();
				
				// Width and height each become the larger of the current value and the child's
				// bottom coordinate. For example, size 50x20 with a child bottom at (80, 10) gives
				// 80x20.
				if(childBottomX > viewGroupBottomX) {
					viewGroupBottomX = childBottomX;
				}
				if(childBottomY > viewGroupBottomY) {
					viewGroupBottomY = childBottomY;
				}
				this.setSize(viewGroupBottomX, viewGroupBottomY);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected void onInitDraw(final GL10 pGL) {
		super.onInitDraw(pGL);
		// Textures and texture coordinates are switched off so the rectangle is drawn as a plain
		// colour.
		GLHelper.disableTextures(pGL);
		GLHelper.disableTexCoordArray(pGL);
	}

	@Override
	public void onDetached() {
		super.onDetached();
		// Clearing children on detach also resets an auto-sized group to 0x0.
		detachChildren();
	}
}
