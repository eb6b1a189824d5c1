/*
 * Checks the state a first launch leaves behind. Player.launch waits for the loading threads and
 * half a second of clock, after which the main menu is the only scene on the root. The stored
 * gifts are checked through Share: gold, props 11 to 14, plane 0 bought and selected, oil and the
 * stored date. The printed lines only report these values and assert nothing.
 */
package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mivonor.pacific.data.BjTimeUtils;
import com.mivonor.pacific.data.Share;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: logo and loading, then the main menu; a first launch stores the gifts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void firstLaunchReachesTheMenuWithTheGifts() throws Exception {
		Player player = Player.launch();
		MyGame game = player.game;

		// The top screen is the menu's child scene, and the root holds just one child, so the logo
		// and loading screens have been removed.
		assertSame(game.mMenuScene.childScene, player.top());
		assertEquals(1, game.getScene().getChildCount());
		assertEquals(600, Share.getGold(game));
		for (int prop = 11; prop <= 14; prop++) {
			assertEquals(3f, Share.getProps(game, prop), 0);
		}
		assertTrue(Share.getBuyPlane(game, 0));
		assertEquals(0, Share.getSelectPlane(game));
		assertEquals(1000, Share.getOil(game));
		// Player.launch clears BjTimeUtils.bjTimeUtils and starts TimeServer as a proxy before the
		// activity is built, and the date stored on the first launch must equal the time it
		// reports.
		assertEquals(BjTimeUtils.getBjTimeUtils().getBjTime(), Share.getData(game));
		assertTrue(Share.getData(game) > 0);

		System.out.println("Screen: main menu (" + player.top().getClass().getName() + "), camera "
				+ game.getCamera().getWidth() + "x" + game.getCamera().getHeight());
		System.out.println("Gifts: gold " + Share.getGold(game) + ", props 11-14 " + Share.getProps(game, 11) + " "
				+ Share.getProps(game, 12) + " " + Share.getProps(game, 13) + " " + Share.getProps(game, 14)
				+ ", plane 0 bought " + Share.getBuyPlane(game, 0) + " and selected " + (Share.getSelectPlane(game) == 0)
				+ ", oil " + Share.getOil(game) + ", date " + Share.getData(game));
	}
}
