/*
 * Turns an image file name into a region name by dropping the extension and a trailing numeric
 * "_N" suffix, e.g. "hero_03.png" gives "hero" and "hero_run.png" gives "hero_run".
 */
package com.obdeto.engine.util;

public class TextureRegionUtil
{
	public static String getTextureRegionName(String src)
	{
		src = src.substring(0, src.lastIndexOf("."));
		int index = src.lastIndexOf("_");
		if (index > 0)
		{
			String suffix = src.substring(index + 1);
			try
			{
				Integer.parseInt(suffix);
				src = src.substring(0, index);
			}
			catch (NumberFormatException e)
			{
			}
		}
		return src;
	}
}
