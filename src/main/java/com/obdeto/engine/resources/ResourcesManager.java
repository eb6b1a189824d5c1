/*
 * Holds one shared manager that owns a texture, sound, music and font resource object, each built
 * together with the manager. The first getInstance call builds the manager through the holder
 * class. init swaps in a fresh manager, so resource objects fetched before init remain with the
 * old one.
 */
package com.obdeto.engine.resources;

import com.obdeto.engine.resources.font.FontResources;
import com.obdeto.engine.resources.music.MusicResources;
import com.obdeto.engine.resources.sound.SoundResources;
import com.obdeto.engine.resources.texture.TextureResources;

public class ResourcesManager
{
	/** 纹理资源管理 */
	private TextureResources textureResources = new TextureResources();
	/** 声音资源管理 */
	private SoundResources soundResources = new SoundResources();
	/** 音频资源管理 */
	private MusicResources musicResources = new MusicResources();
	/** 字体资源管理 */
	private FontResources fontResources = new FontResources();

	/** 单例对象的对外访问端点 */
	public static ResourcesManager getInstance()
	{
		return InstanceHolder.instance;
	}

	/** 静态内部类作为单例对象的持有者 */
	private static class InstanceHolder
	{
		/** 初始化单例对象 */
		private static ResourcesManager instance = new ResourcesManager();
	}

	/** 内部创建并获得单例 */
	private static ResourcesManager getInstance(boolean isInit)
	{
		if (isInit)
		{
			// Replacing the holder field makes later getInstance calls return the new manager and
			// its new resource objects; on a first-ever init, reading the holder field here has
			// already built one manager, so two are built.
			InstanceHolder.instance = new ResourcesManager();
		}

		return getInstance();
	}

	public static void init()
	{
		/** 内部创建并获得单例 */
		getInstance(true);
	}

	public FontResources getFontResources()
	{
		return fontResources;
	}

	public MusicResources getMusicResources()
	{
		return musicResources;
	}

	public SoundResources getSoundResources()
	{
		return soundResources;
	}

	public TextureResources getTextureResources()
	{
		return textureResources;
	}
}
