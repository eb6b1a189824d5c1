/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

/** Keeps the fonts that are loaded. */
public class FontManager {
	private final ArrayList<Font> mFonts = new ArrayList<Font>();

	public synchronized void loadFont(final Font pFont) {
		this.mFonts.add(pFont);
	}
}
