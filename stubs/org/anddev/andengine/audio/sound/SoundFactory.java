/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** Makes a sound for an asset and gives it to the manager; nothing is played, so the file is not opened. */
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final Sound sound = new Sound();
		pSoundManager.add(sound);
		return sound;
	}
}
