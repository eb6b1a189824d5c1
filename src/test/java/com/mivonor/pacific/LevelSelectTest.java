package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.LoadScene;
import com.mivonor.pacific.scene.MenuScene;
import com.mivonor.pacific.scene.StartScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level select (Into(13)): Back returns to the menu; an open level's button starts its loading screen and game. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
	private Player player;

	@Test
	public void backReturnsToTheMenuAndALevelButtonStartsThatLevel() throws Exception {
		player = Player.launch();
		player.game.Into(13, null);
		assertTrue(player.isOn(StartScene.class));
		player.tap(240, 615); // Back
		assertTrue(player.isOn(MenuScene.class));

		player.game.Into(13, null);
		player.tap(240, 295); // level 2
		assertTrue(player.isOn(LoadScene.class));
		assertTrue(player.playUntil(20, () -> player.game.getGameScene() != null && player.game.getGameScene().getRole() != null));
		assertTrue(player.isOn(GameScene.class));
		assertEquals(2, player.game.getGameScene().getGameControler().getpTmp()[0]);
	}
}
