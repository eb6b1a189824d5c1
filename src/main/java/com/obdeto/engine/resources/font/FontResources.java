/*
 * Builds fonts from the default typeface in a given style, size and color, loads them into the
 * engine, and keeps them in a map by ID. The constructor sets the font factory's asset folder to
 * font/. A font must be loaded with loadDefaultFont before the static getDefaultFont looks it up
 * through the shared manager, which yields null for an unknown ID.
 */
package com.obdeto.engine.resources.font;

import android.graphics.Typeface;

import com.obdeto.engine.resources.ResourcesManager;

import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** 字库管理 */
public class FontResources
{
	/** 自定义字体集合 */
	private Map<String, Font> defaultFonts = new HashMap<String, Font>();

	public FontResources()
	{
		FontFactory.setAssetBasePath("font/");
	}

	/**
	 * @param mTextureManager
	 * @param mFontManager
	 * @param fontId
	 *            字体ID
	 * @param typefaceStyle
	 *            字体风格
	 * @param fontSize
	 *            字体大小
	 * @param fontColor
	 *            字体颜色
	 */
	public void loadDefaultFont(TextureManager mTextureManager, FontManager mFontManager, String fontId, int typefaceStyle, int fontSize,
			int fontColor)
	{
		// Each call allocates its own 512x512 atlas, which goes to the texture manager alongside
		// the font to the font manager.
		final BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Font defaultFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, typefaceStyle), fontSize, true, fontColor);
		mTextureManager.loadTexture(mFontTexture);
		mFontManager.loadFont(defaultFont);

		// A repeated fontId replaces the earlier map entry.
		defaultFonts.put(fontId, defaultFont);
	}

	/**
	 * The sign argument is not used; lookup is by fontId alone.
	 */
	public Font getDefaultFont(String fontId, int sign)
	{
		return defaultFonts.get(fontId);
	}

	public static Font getDefaultFont(String fontId)
	{
		return ResourcesManager.getInstance().getFontResources().getDefaultFont(fontId, 0);
	}
}
