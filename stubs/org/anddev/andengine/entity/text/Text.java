/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

/** A line of text in a font; its size is the size the font gives the text. */
public class Text extends RectangularShape {
	protected final Font mFont;
	protected String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, pFont.getStringWidth(pText), pFont.getLineHeight(), new RectangleVertexBuffer(35048, true));
		this.mFont = pFont;
		this.mText = pText;
	}

	public String getText() {
		return this.mText;
	}
}
