/*
 * Drives the main menu as a player would, through Player, which launches MyGame under Robolectric,
 * taps camera coordinates and runs the main looper's clock. Every test starts from Player.launch,
 * which first ends the previous game and resets the static Constant flags and MyPay's paid state,
 * so the tests do not depend on their order. The screen shown is judged by Player.isOn, which
 * looks at the topmost ObdeToScene attached to the engine's root scene.
 */
package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.HelpScene;
import com.mivonor.pacific.scene.LoadScene;
import com.mivonor.pacific.scene.MenuScene;
import com.mivonor.pacific.scene.RecordScene;
import com.mivonor.pacific.scene.SettingScene;

import org.anddev.andengine.audio.BaseAudioEntity;
import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main menu and the screens it opens: settings, help, records; Start game; Back asks to quit. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private Player player;

	@Test
	public void startGameShowsTheLoadingScreenThenLevelOne() throws Exception {
		player = Player.launch();
		// Player.touch scales these camera coordinates to the render surface's size and runs 0.05
		// s of clock after each event, so the scene change has happened before the next line
		// checks it.
		player.tap(239, 270); // Start game
		assertTrue(player.isOn(LoadScene.class));
		// Waits for the scene and its Role, checking up to 20 × 10 = 200 steps of 0.1 s; each step
		// also sleeps real time so the loading threads can progress.
		assertTrue(player.playUntil(20, () -> player.game.getGameScene() != null && player.game.getGameScene().getRole() != null));
		assertTrue(player.isOn(GameScene.class));
		// The first entry of the game controller's getpTmp array must read 1 right after a fresh
		// start.
		assertEquals(1, player.game.getGameScene().getGameControler().getpTmp()[0]);
	}

	@Test
	public void backAsksToQuitAndOkClosesTheGame() throws Exception {
		player = Player.launch();
		player.back();
		// ShadowAlertDialog records the last AlertDialog shown, so the Back press must have
		// created this one.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Showing the dialog does not end the activity; only its positive button does.
		assertFalse(player.game.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click's effect is checked after a short clock advance, which lets work posted to the
		// main looper run.
		player.advance(0.1f);
		assertTrue(player.game.isFinishing());
	}

	@Test
	public void settingsSwitchMusicAndVibrationAndBackReturnsToTheMenu() throws Exception {
		player = Player.launch();
		player.tap(165, 532); // settings icon
		assertTrue(player.isOn(SettingScene.class));
		// the board's children 7-10: music on, music off, vibration on, vibration off
		IEntity board = player.top().getChild(1);
		player.tap(166, 296); // music: left arrow
		// After the left arrow the flag is true and every volume is 0, so in this build true goes
		// with silence.
		assertTrue(Constant.MUSIC_STATUS);
		assertVolumes(0);
		assertFalse(board.getChild(7).isVisible());
		assertTrue(board.getChild(8).isVisible());
		player.tap(336, 296); // music: right arrow
		// The right arrow sets every sound and music volume back to 1 and swaps the two music
		// images again.
		assertVolumes(1);
		assertTrue(board.getChild(7).isVisible());
		assertFalse(board.getChild(8).isVisible());
		player.tap(166, 401); // vibration: left arrow
		// The vibration arrow flips SHAKE_STATUS the same way and swaps the visible images 9 and
		// 10.
		assertTrue(Constant.SHAKE_STATUS);
		assertFalse(board.getChild(9).isVisible());
		assertTrue(board.getChild(10).isVisible());
		player.tap(202, 598); // Back
		assertTrue(player.isOn(MenuScene.class));
	}

	/**
	 * Compares with a delta of 0, since the volumes are expected to be exactly 0 or 1; an empty
	 * map passes without a check.
	 */
	private void assertVolumes(float volume) {
		for (BaseAudioEntity sound : player.game.getmSoundLoader().gameSoundMap.values()) {
			assertEquals(volume, sound.getVolume(), 0);
		}
		for (BaseAudioEntity music : player.game.getmSoundLoader().gameMusicMap.values()) {
			assertEquals(volume, music.getVolume(), 0);
		}
	}

	@Test
	public void helpShowsAndBackReturnsToTheMenu() throws Exception {
		player = Player.launch();
		player.tap(313, 532); // help icon
		assertTrue(player.isOn(HelpScene.class));
		// leaving and coming back resumes the help, not the menu's music under it
		Music music = Player.field(player.game.mMenuScene, "mMusic");
		// Pausing and resuming the activity must not restart the menu's music while help is on
		// top.
		player.controller.pause().resume();
		assertFalse(music.isPlaying());
		player.tap(240, 700); // Back
		assertTrue(player.isOn(MenuScene.class));
		assertTrue(music.isPlaying());
	}

	@Test
	public void recordsShowTheFiveBestDistancesBestFirst() throws Exception {
		player = Player.launch();
		// Seven distances are saved out of order; the records screen keeps only the best five.
		for (int distance : new int[] { 300, 100, 700, 500, 200, 600, 400 }) {
			Share.saveRecord(distance);
		}
		player.tap(239, 444); // Records
		assertTrue(player.isOn(RecordScene.class));
		int[] best = { 700, 600, 500, 400, 300 };
		for (int row = 0; row < 5; row++) {
			// Player.shown sorts a number sprite's digits by x and reads their tile indexes as
			// decimal digits: tiles 7, 0, 0 from left to right give 700.
			assertEquals(best[row], Player.shown(player.top(), "num" + (row + 1)));
		}
		player.tap(201, 574); // Back
		assertTrue(player.isOn(MenuScene.class));
	}
}
