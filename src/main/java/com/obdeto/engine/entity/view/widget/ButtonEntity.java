/*
 * Sprite acting as a button whose tile shows its state: tile 0 at rest, 1 while pressed, 2 when
 * disabled. onAreaTouched drives setState, which records the press in isTouch and swaps tiles, and
 * it fires the OnClickListener on a release inside the bounds; setEnabled and setState share the
 * enabled and isTouch flags.
 */
package com.obdeto.engine.entity.view.widget;

import android.util.Log;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.resources.texture.region.PackerTiledTextureRegion;

import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class ButtonEntity extends PackerSprite {
	
	public interface OnClickListener {
		public void onClick(ButtonEntity buttonEntity, final float pTouchAreaLocalX, final float pTouchAreaLocalY);
	}
	private OnClickListener onClickListener;
	public OnClickListener getOnClickListener() {
		return onClickListener;
	}
	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
	private boolean enabled = true;
	/**
	 * True from an action-down until the next release, cancel or exit from the bounds; it is
	 * updated even while the button is disabled.
	 */
	private boolean isTouch = false;
	
	public ButtonEntity(final float pX, final float pY, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		this.init();
	}
	
	public ButtonEntity(final float pX, final float pY, String pPackerTiledTextureRegionIndexStr, final RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr, pRectangleVertexBuffer);
		this.init();
	}
	
	public ButtonEntity(final float pX, final float pY, final float pTileWidth, final float pTileHeight, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pTileWidth, pTileHeight, pPackerTiledTextureRegionIndexStr);
		this.init();
	}
	
	public ButtonEntity(final float pX, final float pY, final float pTileWidth, final float pTileHeight, String pPackerTiledTextureRegionIndexStr, final RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pTileWidth, pTileHeight, pPackerTiledTextureRegionIndexStr, pRectangleVertexBuffer);
		this.init();
	}

	public ButtonEntity(final float pX, final float pY, final float pTileWidth, final float pTileHeight, PackerTiledTextureRegion pPackerTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pPackerTiledTextureRegion);
		this.init();
	}
	
	public ButtonEntity(final float pX, final float pY, final float pTileWidth, final float pTileHeight, PackerTiledTextureRegion pPackerTiledTextureRegion, final RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pTileWidth, pTileHeight, pPackerTiledTextureRegion, pRectangleVertexBuffer);
		this.init();
	}
	
	public ButtonEntity(final float pX, final float pY, PackerTiledTextureRegion pPackerTiledTextureRegion) {
		super(pX, pY, pPackerTiledTextureRegion);
		this.init();
	}
	
	public ButtonEntity(final float pX, final float pY, PackerTiledTextureRegion pPackerTiledTextureRegion, final RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pPackerTiledTextureRegion, pRectangleVertexBuffer);
		this.init();
	}
	
	private void init() {
	}
	
	/**
	 * textureRegion.setCurrentTileIndex(0)：default<br>
	 * textureRegion.setCurrentTileIndex(1)：touch<br>
	 * textureRegion.setCurrentTileIndex(2)：forbidden<br>
	 * @param pEnabled
	 */
	public void setEnabled(boolean pEnabled) {
		Log.d("setEnabled", "setEnabled");
		this.enabled = pEnabled;
		// Re-enabling reapplies the stored press state, so a button re-enabled during a press
		// shows tile 1 rather than tile 0.
		if(pEnabled) {
			this.setState(isTouch);
		} else {
			int count = getTextureRegion().getTileCount();
			// With two or fewer tiles there is no disabled frame, and the current tile is left
			// unchanged.
			if(count > 2) {
				getTextureRegion().setCurrentTileIndex(2);
			}
		}
	}
	
	private void setState(boolean pIsTouch) {
		Log.d("setState", "setState");
		this.isTouch = pIsTouch;
		// While disabled only isTouch is recorded; the tile stays as it is until setEnabled(true)
		// reapplies the state.
		if(enabled) {
			int count = getTextureRegion().getTileCount();
			if(pIsTouch) {
				// A single-tile region has no pressed frame, yet tile 0 is set on release whatever
				// the count.
				if(count > 1) {
					getTextureRegion().setCurrentTileIndex(1);
				}
			} else {
				getTextureRegion().setCurrentTileIndex(0);
			}
		}
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// A hidden button returns false, leaving the touch unconsumed.
		if(this.isVisible()) {
			if(pSceneTouchEvent.isActionDown()) {
				setState(true);
			} else if(pSceneTouchEvent.isActionCancel() ||
					!this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				// A cancel, or a move or release outside the sprite's bounds, clears the press
				// with no click; lifting back inside later then fails the isTouch check.
				setState(false);
			} else if(pSceneTouchEvent.isActionUp()) {
				if(isTouch) {
					setState(false);
					// A disabled button still clears its press on release but skips the listener.
					if(onClickListener != null && enabled) {
						onClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				}
			}
			
			// Every event on a visible button is consumed, including moves inside the bounds that
			// change nothing.
			return true;
		} else {
			return false;
		}
	}
	
}
