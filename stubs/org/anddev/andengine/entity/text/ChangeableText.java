/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Text {
	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, pFont, pText);
	}

	public void setText(final String pText) {
		this.mText = pText;
		this.setSize(this.mFont.getStringWidth(pText), this.mFont.getLineHeight());
	}
}
