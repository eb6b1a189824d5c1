/*
 * Plays one long scenario inside a level, in which each step starts from the state the one before
 * left. Pausing stops the distance, and Continue lets it grow again. Settings and Shop, opened
 * from the pause board, return to the still paused scene. A plane chosen in the shop replaces the
 * Role only when play resumes. Menu, confirmed, ends the level and stores its distance among the
 * records. HUD buttons are fetched by reflection and tapped at their centres through Player.tap.
 */
package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.role.Role;
import com.mivonor.pacific.role.Role2;
import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.MyHUD;
import com.mivonor.pacific.scene.SettingScene;
import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Pause in a level: Continue, Settings and Shop back to the paused game, a plane chosen in the shop, Menu. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {
	private Player player;

	@Test
	public void pauseBoard() throws Exception {
		player = Player.launch();
		// Plane 1 is marked as bought before the level starts, so the shop can select it without
		// spending gold.
		Share.setBuyPlane(player.game, 1, true);
		// startGame plays at most 100 steps of 0.1 s until the scene's game flag is true, meaning
		// the plane has flown in.
		GameScene scene = player.startGame();
		MyHUD hud = scene.getMyHUD();
		// buttonBoard is the pause board; its visibility is what the checks use to tell that the
		// game is paused.
		Rectangle board = Player.field(hud, "buttonBoard");
		player.play(1);

		// pause: the game stands still under the board
		player.tap(Player.<PackerSprite>field(hud, "pause"));
		assertTrue(board.isVisible());
		int distance = scene.getDistance();
		// A whole second of clock while paused must leave the distance unchanged.
		player.advance(1);
		assertEquals(distance, scene.getDistance());

		// Continue: it runs on
		player.tap(Player.<PackerSprite>field(hud, "toContiue"));
		assertFalse(board.isVisible());
		player.advance(1);
		assertTrue(scene.getDistance() > distance);

		// Settings, then Back: the paused game
		player.tap(Player.<PackerSprite>field(hud, "pause"));
		player.tap(Player.<PackerSprite>field(hud, "set"));
		SettingScene settings = Player.field(player.game, "mSettingScene");
		// The settings scene's child scene being on top shows that settings opened over the paused
		// game.
		assertSame(settings.childScene, player.top());
		player.tap(Player.<PackerSprite>field(settings, "back"));
		assertSame(scene.childScene, player.top());
		assertTrue(board.isVisible());
		// After Back from settings, game stays false, so the level is still paused.
		assertFalse(scene.game);

		// Shop: the next plane (bought) confirmed; Continue brings it in
		player.tap(Player.<PackerSprite>field(hud, "shop"));
		assertSame(player.game.getShopScene().childScene, player.top());
		// rightPlane steps from plane 0 to plane 1, the one bought above.
		player.tap(Player.<PackerSprite>field(player.game.getShopScene(), "rightPlane"));
		player.tap(Player.<PackerSprite>field(player.game.getShopScene(), "comfirm"));
		assertEquals(1, Share.getSelectPlane(player.game));
		assertSame(scene.childScene, player.top());
		assertTrue(board.isVisible());
		Role old = scene.getRole();
		player.tap(Player.<PackerSprite>field(hud, "toContiue"));
		// The new plane replaces the Role only once Continue is tapped.
		assertTrue(scene.getRole() instanceof Role2);
		// The new Role must start firing within 4 s, and the replaced one must not be firing.
		assertTrue(player.playUntil(4, () -> scene.getRole().isFire));
		assertFalse(old.isFire);

		// Menu asks; OK: the main menu, the distance saved among the records
		player.play(0.5f);
		player.tap(Player.<PackerSprite>field(hud, "pause"));
		player.tap(Player.<PackerSprite>field(hud, "menu"));
		// The menu confirmation is read through ShadowDialog and cast to AlertDialog to reach its
		// OK button.
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		player.advance(0.1f);
		assertSame(player.game.mMenuScene.childScene, player.top());
		assertNull(player.game.getGameScene());
		assertTrue(scene.dead);
		// The level's final distance must be among the stored records and must exceed the snapshot
		// taken at the first pause.
		assertTrue(Share.getDistance(player.game).contains(scene.getDistance()));
		assertTrue(scene.getDistance() > distance);
	}
}
