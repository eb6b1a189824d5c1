/*
 * Shows one line of text in a font inside a view and places it by a gravity value, optionally over
 * a background sprite that sets the view's size. The text lives in a ChangeableText child. That
 * child is replaced by a new one when a longer string arrives and is otherwise updated in place.
 */
package com.obdeto.engine.entity.view.widget;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.Gravity;
import com.obdeto.engine.entity.view.ViewEntity;
import com.obdeto.engine.resources.font.FontResources;
import com.obdeto.engine.resources.font.FontUtil;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;

public class TextViewEntity extends ViewEntity {
	
	private Gravity gravity = Gravity.CENTER;
	private Font font;
	private PackerSprite bgSprite;
	private ChangeableText changeableText;
	/**
	 * Starts empty so the first length comparison in setText works and treats any non-empty string
	 * as longer.
	 */
	private String text = "";
	
	public TextViewEntity(final float pX, final float pY) {
		this(pX, pY, FontResources.getDefaultFont(FontUtil.FONT_DEFAULT));
	}
	
	public TextViewEntity(final float pX, final float pY, Font pFont) {
		super(pX, pY, 0, 0);
		this.font = pFont;
		// A single space creates and attaches the first text child, so changeableText is non-null
		// after construction.
		setText(" ");
	}
	
	public void setBackground(PackerSprite bgSprite) {
		if(bgSprite != null) {
			this.bgSprite = bgSprite;
			this.bgSprite.setZIndex(1);
			// The background defines the view's size, so the text is laid out again against it.
			setSize(this.bgSprite.getWidth(), this.bgSprite.getHeight());
			this.changeTextLayout();
			this.attachChild(this.bgSprite);
		}
	}
	
	/**
	 * @param text the text to set
	 */
	public void setText(String text) {
		if(text != null) {
			// The comparison is with the last text set, not the longest one: after "hello" and
			// then "hi", setting "hey" builds a new text child.
			if(this.text.length() < text.length()) {
				if(changeableText != null) {
					this.detachChild(changeableText);
				}
				attachText(text);
			} else if(changeableText == null){
				attachText(text);
			}
			this.text = text;
			changeableText.setText(this.text);
			this.changeTextLayout();
		}
	}
	
	private void attachText(String text) {
		changeableText = new ChangeableText(0, 0, this.font, text);
		changeableText.setZIndex(0);
		this.attachChild(changeableText);
	}
	
	private void changeTextLayout() {
		if(changeableText != null) {
			// Reset to the origin first, which is also where LEFT and TOP leave the text; CENTER
			// on a 200x40 view centres it at (100, 20).
			changeableText.setPosition(0, 0);
			if(gravity == Gravity.LEFT || gravity == Gravity.TOP) {
				//nothing to do
			} else if(gravity == Gravity.RIGHT) {
				changeableText.setRightPosition(this.getWidth(), 0);
			} else if(gravity == Gravity.BOTTOM) {
				changeableText.setBottomPositionY(this.getHeight());
			} else if(gravity == Gravity.CENTER) {
				changeableText.setCentrePosition(this.getWidth() / 2, this.getHeight() / 2);
			} else if(gravity == Gravity.CENTER_HORIZONTAL) {
				changeableText.setCentrePositionX(this.getWidth() / 2);
			} else if(gravity == Gravity.CENTER_VERTICAL) {
				changeableText.setCentrePositionY(this.getHeight() / 2);
			}
		}
	}
	
	/**
	 * @param gravity the gravity to set
	 */
	public void setGravity(Gravity gravity) {
		this.gravity = gravity;
		this.changeTextLayout();
	}
	
	@Override
	protected void onInitDraw(GL10 pGL) {
		super.onInitDraw(pGL);
	}

}
