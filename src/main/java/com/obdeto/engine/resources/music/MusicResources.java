/*
 * Sets the music factory's asset base path to mfx/ on construction.
 */
package com.obdeto.engine.resources.music;

import org.anddev.andengine.audio.music.MusicFactory;

public class MusicResources
{
	public MusicResources()
	{
		MusicFactory.setAssetBasePath("mfx/");
	}
}
