/*
 * Loads AndEngine sound effects and music from the "mfx/" asset folder into maps keyed by short
 * names, which callers read through the getters, and applies one volume to every loaded entry.
 * loadMenuRes creates both game maps and loadGameRes only adds to them, so menu loading must come
 * first. setAllMusicVolume walks the shop map too, so loadShopRes must also have run before any
 * volume change. Each load sets its ready flag at the end, even when an asset read failed.
 */
package com.mivonor.pacific.sound;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

public class SoundLoader {

	/**
	 * Each flag is set true only after its loader has run, whether or not every file in it was
	 * read.
	 */
	public boolean isGameResOK;
	public boolean isMenuResOK;
	public boolean isShopResOK;

	public Map<String, Sound> gameSoundMap;
	public Map<String, Music> gameMusicMap;
	public Map<String, Sound> shopSoundMap;

	/**
	 * Creates fresh maps each time, so calling this after loadGameRes drops every game entry
	 * loaded so far.
	 */
	public void loadMenuRes(final BaseGameActivity mContext) {
		gameMusicMap = new HashMap<String, Music>();
		gameSoundMap = new HashMap<String, Sound>();

		Sound pause = null;
		Sound mainMenu = null;
		Sound health = null;

		String path = "mfx/";
		// One try covers all three reads, so the first failing file skips the rest and leaves
		// those locals null.
		try {

			pause = SoundFactory.createSoundFromAsset(mContext.getEngine()
					.getSoundManager(), mContext, path + "pause.ogg");
			mainMenu = SoundFactory.createSoundFromAsset(mContext.getEngine()
					.getSoundManager(), mContext, path + "mainMenuBack.ogg");
			health = SoundFactory.createSoundFromAsset(mContext.getEngine()
					.getSoundManager(), mContext, path + "health.ogg");

		} catch (IOException e) {
			Debug.e("Read menu SoundRes error", e);
		}

		// Runs even after a failed read, so a key can map to null rather than be absent.
		gameSoundMap.put("pause", pause);
		gameSoundMap.put("mainMenuBack", mainMenu);
		gameSoundMap.put("health", health);

		isMenuResOK = true;

	}

	/**
	 * Needs both game maps to exist already, since it only puts into them.
	 */
	public void loadGameRes(final BaseGameActivity mContext) {

		String pathMusic = "mfx/";
		String pathSound = "mfx/";

		Music bgMusic1 = null;
		Music bgMusic2 = null;
		Music bgMusic7 = null;
		Music over = null;
		Music boss1Music = null;
		Music menu = null;

		Sound explode = null;
		Sound Bigexplode = null;
		Sound userProps = null;

		try {

			bgMusic1 = MusicFactory.createMusicFromAsset(mContext.getEngine()
					.getMusicManager(), mContext, pathMusic + "bgMusic1.ogg");
			// Background tracks loop until stopped; "over" below is left non-looping so it plays
			// once.
			bgMusic1.setLooping(true);

			bgMusic2 = MusicFactory.createMusicFromAsset(mContext.getEngine()
					.getMusicManager(), mContext, pathMusic + "bgMusic2.ogg");
			bgMusic2.setLooping(true);

			bgMusic7 = MusicFactory.createMusicFromAsset(mContext.getEngine()
					.getMusicManager(), mContext, pathMusic + "bgMusic7.ogg");
			bgMusic7.setLooping(true);

			over = MusicFactory.createMusicFromAsset(mContext.getEngine()
					.getMusicManager(), mContext, pathSound + "over.ogg");

			menu = MusicFactory.createMusicFromAsset(mContext.getEngine()
					.getMusicManager(), mContext, pathSound + "Menu.ogg");
			menu.setLooping(true);

			boss1Music = MusicFactory.createMusicFromAsset(mContext.getEngine()
					.getMusicManager(), mContext, pathMusic + "boss.ogg");
			boss1Music.setLooping(true);

			explode = SoundFactory.createSoundFromAsset(mContext.getEngine()
					.getSoundManager(), mContext, pathSound + "explode.mp3");
			Bigexplode = SoundFactory.createSoundFromAsset(mContext.getEngine()
					.getSoundManager(), mContext, pathSound + "Bigexplode.mp3");
			userProps = SoundFactory.createSoundFromAsset(mContext.getEngine()
					.getSoundManager(), mContext, pathSound + "useProps.ogg");

		} catch (IOException e) {
			Debug.e("Read game SoundRes error", e);
		}

		gameMusicMap.put("bgMusic1", bgMusic1);
		gameMusicMap.put("bgMusic2", bgMusic2);
		// later stages reuse the first two background tracks
		gameMusicMap.put("bgMusic3", bgMusic1);
		// These keys share Music objects with bgMusic1 and bgMusic2, so stopping or changing
		// volume through one key affects every key bound to the same track.
		gameMusicMap.put("bgMusic4", bgMusic2);
		gameMusicMap.put("bgMusic5", bgMusic1);
		gameMusicMap.put("bgMusic6", bgMusic2);

		gameMusicMap.put("bgMusic7", bgMusic7);

		gameMusicMap.put("boss", boss1Music);
		
		gameMusicMap.put("over", over);
		gameMusicMap.put("menu", menu);
		// Prints the boss track object to the log, which shows "null" if that load did not
		// complete.
		Log.v("boss",""+boss1Music);

		gameSoundMap.put("explode", explode);
		gameSoundMap.put("Bigexplode", Bigexplode);
		gameSoundMap.put("useProps", userProps);
		// Marks game resources ready after the puts, whatever the try block caught.
		isGameResOK = true;

	}

	public void loadShopRes(final BaseGameActivity mContext) {

		// The shop map is created empty; setAllMusicVolume then finds no entries in it.
		shopSoundMap = new HashMap<String, Sound>();

	}

	public void unloadMenuRes(final BaseGameActivity mContext) {

	}

	public void unloadGameRes(final BaseGameActivity mContext) {

	}

	public boolean isMenuResOK() {
		return isMenuResOK;
	}

	public boolean isGameResOK() {
		return isGameResOK;
	}

	public boolean isShopResOK() {
		return isShopResOK;
	}

	/**
	 * Returns the live map, not a copy, so entries a caller adds or removes change what this
	 * loader sees.
	 */
	public Map<String, Sound> getGameSoundMap() {
		return gameSoundMap;
	}

	public Map<String, Music> getGameMusicMap() {
		return gameMusicMap;
	}

	public Map<String, Sound> getShopSoundMap() {
		return shopSoundMap;
	}

	/**
	 * Applies pVolume to every value in the game sound, game music and shop maps in turn; a track
	 * stored under several keys is set once per key.
	 */
	public void setAllMusicVolume(float pVolume) {

		Set<String> keySound = gameSoundMap.keySet();
		for (Iterator<String> it = keySound.iterator(); it.hasNext();) {
			String s = it.next();
			gameSoundMap.get(s).setVolume(pVolume);
		}

		Set<String> keyMusic = gameMusicMap.keySet();
		for (Iterator<String> it = keyMusic.iterator(); it.hasNext();) {
			String s = it.next();
			gameMusicMap.get(s).setVolume(pVolume);
		}

		Set<String> keyShopSound = shopSoundMap.keySet();
		for (Iterator<String> it = keyShopSound.iterator(); it.hasNext();) {
			String s = it.next();
			shopSoundMap.get(s).setVolume(pVolume);
		}

	}

}
