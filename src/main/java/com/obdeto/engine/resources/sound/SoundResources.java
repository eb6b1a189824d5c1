/*
 * Sets the sound factory's asset base path to mfx/ on construction.
 */
package com.obdeto.engine.resources.sound;

import org.anddev.andengine.audio.sound.SoundFactory;

public class SoundResources
{
	public SoundResources()
	{
		SoundFactory.setAssetBasePath("mfx/");
	}
}
