package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.LoadScene;
import com.mivonor.pacific.scene.MenuScene;
import com.mivonor.pacific.scene.StartScene;
import com.obdeto.engine.entity.sprite.PackerSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level select (Into(13)): Back returns to the menu; a level opened by the saved progress starts its loading screen and game. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
	private Player player;

	@Test
	public void backReturnsToTheMenuAndALevelButtonStartsThatLevel() throws Exception {
		player = Player.launch();
		// Into(13) opens level select.
		player.game.Into(13, null);
		assertTrue(player.isOn(StartScene.class));
		// only level 1 is saved: level 2 is locked
		assertTrue(Player.<PackerSprite>field(Player.field(player.game, "mStartScene"), "lock2").isVisible());
		// A locked level ignores the tap and the screen stays on level select.
		player.tap(240, 295); // level 2
		assertTrue(player.isOn(StartScene.class));
		player.tap(240, 615); // Back
		assertTrue(player.isOn(MenuScene.class));

		Share.setCurrentLevel(player.game, 2); // as winning level 1 saves it
		player.game.Into(13, null);
		assertFalse(Player.<PackerSprite>field(Player.field(player.game, "mStartScene"), "lock2").isVisible());
		player.tap(240, 295); // level 2
		assertTrue(player.isOn(LoadScene.class));
		assertTrue(player.playUntil(20, () -> player.game.getGameScene() != null && player.game.getGameScene().getRole() != null));
		assertTrue(player.isOn(GameScene.class));
		// pTmp[0] is the level number that was started.
		assertEquals(2, player.game.getGameScene().getGameControler().getpTmp()[0]);
	}
}
