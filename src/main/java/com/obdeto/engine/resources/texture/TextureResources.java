/*
 * Loads images into engine textures and registers them as named frame sequences in one map. A
 * single image, read from a file path or a byte array, becomes a one-frame entry under the given
 * name. A TexturePacker XML in assets is loaded as a whole sheet, its frame names are sorted and
 * grouped by TextureRegionUtil.getTextureRegionName, and each group becomes one multi-frame entry
 * under the group name. Lookups either deep-copy the stored entry or return it as is, and the
 * static helpers send every call through the shared ResourcesManager instance.
 */
package com.obdeto.engine.resources.texture;

import android.content.Context;
import android.util.Log;

import com.obdeto.engine.resources.ResourcesManager;
import com.obdeto.engine.resources.texture.region.PackerBitmapTextureAtlasTextureRegionFactory;
import com.obdeto.engine.resources.texture.region.PackerTiledTextureRegion;
import com.obdeto.engine.util.TextureRegionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.PackerTextureRegion;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;

/** 纹理管理 */
public class TextureResources
{
	/** 自定义图片纹理集合 */
	private Map<String, PackerTiledTextureRegion> packerTiledTextureRegionMap = new HashMap<String, PackerTiledTextureRegion>();

	// ===========================================================
	// Methods (load from sdcard)
	// ===========================================================

	/** 添加一张全纹理的Texture */
	public void loadTexturesFromSdcardFile(TextureManager mTextureManager, int pWidth, int pHeight, String mTextureRegionName, String pFilePath)
	{
		// 创建纹理
		BitmapTextureAtlas pBitmapTextureAtlas = new BitmapTextureAtlas(pWidth, pHeight, TextureOptions.NEAREST);

		// 放入内存纹理集合
		mTextureManager.loadTexture(pBitmapTextureAtlas);

		// 创建纹理缓存
		TextureRegion mTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromFile(pBitmapTextureAtlas, pFilePath, 0, 0);
		// The one region is wrapped in a one-element array so it is stored in the same
		// frame-sequence form as packed animations; put replaces any entry already held under this
		// name.
		TextureRegion[] mTextureRegions =
		{ mTextureRegion };

		// 创建组合后的纹理缓存(即使单张图片也添加)
		PackerTiledTextureRegion mPackerTiledTextureRegion = PackerBitmapTextureAtlasTextureRegionFactory.createPackerTiledTextureRegion(mTextureRegions);

		// 自定义纹理缓存集合
		packerTiledTextureRegionMap.put(mTextureRegionName, mPackerTiledTextureRegion);
	}

	// ===========================================================
	// Methods (load from net byte)
	// ===========================================================

	/** 添加一张全纹理的Texture */
	public void loadTexturesFromNetByte(TextureManager mTextureManager, int pWidth, int pHeight, String mTextureRegionName, byte[] data)
	{
		// 创建纹理
		BitmapTextureAtlas pBitmapTextureAtlas = new BitmapTextureAtlas(pWidth, pHeight, TextureOptions.NEAREST);

		// 放入内存纹理集合
		mTextureManager.loadTexture(pBitmapTextureAtlas);

		// 创建纹理缓存
		TextureRegion mTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromByte(pBitmapTextureAtlas, data, 0, 0);
		// Works like the file loader, except the image is decoded from the given bytes and placed
		// at 0,0 in a pWidth by pHeight atlas.
		TextureRegion[] mTextureRegions =
		{ mTextureRegion };

		// 创建组合后的纹理缓存(即使单张图片也添加)
		PackerTiledTextureRegion mPackerTiledTextureRegion = PackerBitmapTextureAtlasTextureRegionFactory.createPackerTiledTextureRegion(mTextureRegions);

		// 自定义纹理缓存集合
		packerTiledTextureRegionMap.put(mTextureRegionName, mPackerTiledTextureRegion);
	}

	// ===========================================================
	// Methods (xml from assets)
	// ===========================================================

	/**
	 * 多个纹理描述文件，assets：创建纹理缓存统一调用入口
	 * @param context
	 *            上下文
	 * @param mTextureManager
	 *            纹理资源管理器
	 * @param xmlFilePaths
	 *            纹理描述文件xml
	 */
	public void loadTexturesFromAssetsFiles(Context context, TextureManager mTextureManager, String... xmlFilePaths)
	{

		// Files load one after another; loadTexturesFromAssetsFile catches its own exceptions, so
		// one failing file does not stop the rest, and later files replace groups with the same
		// name.
		for (String xmlFilePath : xmlFilePaths)
		{
			loadTexturesFromAssetsFile(context, mTextureManager, xmlFilePath);
		}

	}

	/**
	 * 一张图片纹理，assets：创建纹理缓存统一调用入口
	 * @param context
	 *            上下文
	 * @param mTextureManager
	 *            纹理资源管理器
	 * @param xmlFilePath
	 *            纹理描述文件xml
	 */
	public void loadTexturesFromAssetsFile(Context context, TextureManager mTextureManager, String xmlFilePath)
	{
		try
		{
			// A null path becomes an exception that the catch below only prints, so the call
			// returns without loading anything.
			if (xmlFilePath == null)
			{
				throw new Exception("资源路径不能为null");
			}

			// 文件夹名称
			String folderName = "";
			// 文件名称
			String fileName = "";

			// 取得最后一级目录的位置（从0开始）
			int lastIndex = xmlFilePath.lastIndexOf("/");

			// Example: "gfx/sheets/hero.xml" gives lastIndex 10, folderName "gfx/sheets/" and
			// fileName "hero.xml"; with no slash lastIndex is -1, folderName stays empty and
			// fileName is the whole path; a slash at index 0 also leaves folderName empty.
			if (lastIndex > 0)
			{
				folderName = xmlFilePath.substring(0, lastIndex + 1);
			}

			fileName = xmlFilePath.substring(lastIndex + 1, xmlFilePath.length());

			Log.i("addTexturesFromAssetsFile", "folderName:" + folderName);
			Log.i("addTexturesFromAssetsFile", "fileName:" + fileName);

			// The pack is read through the asset manager, and its texture is passed to the texture
			// manager before its regions are read.
			final TexturePack mSpritesheetTexturePack = new TexturePackLoader(mTextureManager, folderName).loadFromAsset(context.getAssets(), fileName);
			mSpritesheetTexturePack.loadTexture(mTextureManager);

			final TexturePackTextureRegionLibrary mSpritesheetTexturePackTextureRegionLibrary = mSpritesheetTexturePack.getTexturePackTextureRegionLibrary();

			// 一张张图片,还没有进行动画组上的分类(即一张整图中所有的单张子图片集合)
			HashMap<String, PackerTextureRegion> mSourceMapping = mSpritesheetTexturePackTextureRegionLibrary.getSourceMapping();

			// 提供集合遍历，需解决：自然形成的集合是乱序的，需要排序才能达到需求：每一组自然帧为一个集合放在一起
			List<String> srcs = new ArrayList<String>();
			// Keys are copied into a list because HashMap iteration order is unspecified; the sort
			// is lexicographic, so "walk10" comes before "walk2" unless frame numbers are
			// zero-padded.
			for (String src : mSourceMapping.keySet())
			{
				srcs.add(src);
			}
			// src排序
			Collections.sort(srcs);

			// 注册一组组的动画
			addPackerTiledTextureRegion(srcs, mSourceMapping);

		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 将一整张图片中所拆分出来的一组组的动画集合，还原成动画
	 * @param srcs
	 *            已排序的帧名称集合
	 * @param mSourceMapping
	 *            所有的动画帧数据集合
	 */
	private void addPackerTiledTextureRegion(List<String> srcs, HashMap<String, PackerTextureRegion> mSourceMapping)
	{
		// 每一组动画:帧集合
		Map<String, List<PackerTextureRegion>> mPackerTextureRegions = new HashMap<String, List<PackerTextureRegion>>();

		// Frames are appended in sorted order, so each group's list, and the array later built
		// from it, keeps that order.
		for (int i = 0; i < srcs.size(); i++)
		{
			// 取出每一帧的名称及其所属动画组名称
			String src = srcs.get(i);
			// Frames whose names map to the same group name are collected into one list.
			String mTextureRegionName = TextureRegionUtil.getTextureRegionName(src);

			if (mPackerTextureRegions.get(mTextureRegionName) == null)
			{
				mPackerTextureRegions.put(mTextureRegionName, new ArrayList<PackerTextureRegion>());
			}

			// 将每组动画的每个帧放入队列
			mPackerTextureRegions.get(mTextureRegionName).add(mSourceMapping.get(src));
		}

		// Groups are registered in HashMap order, and each one replaces any entry with the same
		// name, including ones from earlier sheets or single-image loads.
		for (String mPackerTextureRegion : mPackerTextureRegions.keySet())
		{
			// 自定义纹理缓存集合
			addPackerTiledTextureRegion(mPackerTextureRegion, mPackerTextureRegions.get(mPackerTextureRegion));
		}
	}

	/**
	 * 注册一个动画
	 * @param mTextureRegionName
	 *            类型名称
	 * @param PackerTextureRegions
	 *            纹理集合
	 */
	private void addPackerTiledTextureRegion(String mTextureRegionName, List<PackerTextureRegion> PackerTextureRegions)
	{
		try
		{
			// 验证角色动画列表
			if (PackerTextureRegions == null || PackerTextureRegions.size() <= 0)
			{
				// A null or empty list is only printed by the catch below and nothing is stored;
				// the grouping loop above never builds an empty list.
				throw new Exception("帧列表不能为null");
			}

			TextureRegion[] textureRegions = new TextureRegion[PackerTextureRegions.size()];

			for (int i = 0; i < textureRegions.length; i++)
			{
				// The PackerTextureRegion objects are stored directly as TextureRegion elements,
				// in list order.
				textureRegions[i] = PackerTextureRegions.get(i);
			}

			// 创建组合后的纹理缓存(即使单张图片也添加)
			PackerTiledTextureRegion mPackerTiledTextureRegion = PackerBitmapTextureAtlasTextureRegionFactory
					.createPackerTiledTextureRegion(textureRegions);

			// 自定义纹理缓存集合
			packerTiledTextureRegionMap.put(mTextureRegionName, mPackerTiledTextureRegion);

		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 将动画帧给角色管理
	 * @param mTextureRegionName
	 *            所注册的动画数据
	 * @return 一个动画
	 */
	public PackerTiledTextureRegion getPackerTiledTextureRegion(String mTextureRegionName)
	{
		// An unregistered name throws NullPointerException, because deepCopy is called on the null
		// that get returns.
		return packerTiledTextureRegionMap.get(mTextureRegionName).deepCopy();
	}

	/**
	 * 将动画帧给角色管理
	 * @param mTextureRegionName
	 *            所注册的动画数据
	 * @return 一个最基本的动画
	 */
	public PackerTiledTextureRegion getPackerTiledTextureRegionNoDeepCopy(String mTextureRegionName)
	{
		// Returns the stored object itself, the same one for every caller, or null for an
		// unregistered name.
		return packerTiledTextureRegionMap.get(mTextureRegionName);
	}

	/**
	 * These static helpers forward to the TextureResources of the current ResourcesManager; after
	 * ResourcesManager.init they work on a new, empty map.
	 */
	public static void loadTexturesFromSdcard(TextureManager mTextureManager, int pWidth, int pHeight, String mTextureRegionName, String pFilePath)
	{
		ResourcesManager.getInstance().getTextureResources().loadTexturesFromSdcardFile(mTextureManager, pWidth, pHeight, mTextureRegionName, pFilePath);
	}

	public static void loadTexturesFromByte(TextureManager mTextureManager, int pWidth, int pHeight, String mTextureRegionName, byte[] data)
	{
		ResourcesManager.getInstance().getTextureResources().loadTexturesFromNetByte(mTextureManager, pWidth, pHeight, mTextureRegionName, data);
	}

	public static void loadTexturesFromAssets(Context context, TextureManager mTextureManager, String xmlFilePath)
	{
		ResourcesManager.getInstance().getTextureResources().loadTexturesFromAssetsFile(context, mTextureManager, xmlFilePath);
	}

	/**
	 * Java picks the single-String overload for one path and this varargs form for zero, two or
	 * more paths.
	 */
	public static void loadTexturesFromAssets(Context context, TextureManager mTextureManager, String... xmlFilePaths)
	{
		ResourcesManager.getInstance().getTextureResources().loadTexturesFromAssetsFiles(context, mTextureManager, xmlFilePaths);
	}

	/**
	 * Unlike getPackerRegionNoDeepCopy, an unknown name throws here instead of returning null.
	 */
	public static PackerTiledTextureRegion getPackerRegion(String animationName)
	{
		return ResourcesManager.getInstance().getTextureResources().getPackerTiledTextureRegion(animationName);
	}

	public static PackerTiledTextureRegion getPackerRegionNoDeepCopy(String animationName)
	{
		return ResourcesManager.getInstance().getTextureResources().getPackerTiledTextureRegionNoDeepCopy(animationName);
	}

}
