/*
 * Builds a tiled texture region from an array of regions, after checking that every region shares
 * one texture object. On any failure it prints stack traces and returns null instead of throwing.
 */
package com.obdeto.engine.resources.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class PackerBitmapTextureAtlasTextureRegionFactory
{
	/** 根据TextureRegions 创建动画贴图**/
	public static PackerTiledTextureRegion createPackerTiledTextureRegion(TextureRegion[] textureRegions)
	{
		try
		{
			if (textureRegions == null || textureRegions.length <= 0)
			{
				throw new Exception("createSheetTiledTextureRegion:数组出错");
			}
			// The first region's texture is the reference; each region, including the first, is
			// compared to it by identity, not by equals.
			ITexture pTexture = textureRegions[0].getTexture();
			for (TextureRegion iTextureRegion : textureRegions)
			{
				if (pTexture != iTextureRegion.getTexture())
				{
					throw new Exception("createSheetTiledTextureRegion:纹理不同");
				}
			}
			return PackerTiledTextureRegion.create(pTexture, textureRegions);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Reached only after a caught failure: it prints one more trace, then falls through to
		// return null.
		try
		{
			throw new Exception("createSheetTiledTextureRegion:未知错误");
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
		return null;
	}
}
