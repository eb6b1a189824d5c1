/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Makes a music for an asset and gives it to the manager; nothing is played, so the file is not opened. */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final Music music = new Music();
		pMusicManager.add(music);
		return music;
	}
}
