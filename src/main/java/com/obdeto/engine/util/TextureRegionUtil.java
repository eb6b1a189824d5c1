package com.obdeto.engine.util;

public class TextureRegionUtil
{
	public static String getTextureRegionName(String src)
	{
		src = src.substring(0, src.lastIndexOf("."));
		int getIndex = src.lastIndexOf("_");
		if (getIndex > 0)
		{
			String suffix = src.substring(getIndex + 1);
			try
			{
				Integer.parseInt(suffix);
				src = src.substring(0, getIndex);
			}
			catch (NumberFormatException e)
			{
			}
		}
		return src;
	}
}
