/*
 * Picks up one coin in a level, changes the oil, and then pauses the activity. Pausing must save
 * both values to Share, pause the game scene and show the button board. Distance must not grow
 * during a second of game time afterwards.
 */
package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.enemy.IEnemyAction;
import com.mivonor.pacific.role.Role;
import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.MyHUD;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Leaving the activity in a level pauses the game and saves its oil and gold. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
	private Player player;

	@Test
	public void onPauseSavesAndPauses() throws Exception {
		player = Player.launch();
		GameScene scene = player.startGame();
		MyHUD hud = scene.getMyHUD();
		Role role = scene.getRole();
		int gold = Share.getGold(player.game);
		IEnemyAction coin = scene.getGameControler().getObject(10003);
		// Sends a coin prize to the plane's nose so it is picked up within the two seconds
		// allowed.
		coin.move(role.getX() + role.getWidth() / 2, role.getY(), null, 0);
		assertTrue(player.playUntil(2, () -> hud.goNt == 1));
		// Until the pause, the coin counts only on the HUD; Share still holds the old gold.
		assertEquals(gold, Share.getGold(player.game));
		scene.setOil(700);

		player.controller.pause();
		assertEquals(gold + 1, Share.getGold(player.game));
		assertEquals(700, Share.getOil(player.game));
		assertTrue(scene.pause);
		assertFalse(scene.game);
		assertTrue(Player.<Rectangle>field(hud, "buttonBoard").isVisible());
		int distance = scene.getDistance();
		// While paused, a second of game time must leave the distance unchanged.
		player.advance(1);
		assertEquals(distance, scene.getDistance());
	}
}
