/*
 * Opens the gold screen from the shop and taps its package rows. While unpaid, gold stays at the
 * starting 600. Once setPaid(true) is set, each of the seven rows, 60 px apart from y 172, adds
 * its amount. The daily and monthly rows refuse a second tap with a toast. Adding 600 for the
 * daily row and 20000 for the monthly one gives 600 + 54100 + 20600 = 75300. The stored day and
 * month, and the shop's gold text after Back, are checked last.
 */
package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mivonor.pacific.data.BjTimeUtils;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.pay.MyPay;
import com.mivonor.pacific.scene.PlayScene;
import com.mivonor.pacific.scene.ShopScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The gold screen, opened from the shop's gold icon: packages bought through MyPay, 0.01 once a day, 0.1 once a month. */
@RunWith(RobolectricTestRunner.class)
public class GoldTest {

	@Test
	public void packagesBuyGoldThroughMyPayWithTheDailyAndMonthlyLimits() throws Exception {
		Player player = Player.launch();
		player.tap(239, 357); // Shop
		player.tap(220, 768); // gold icon
		assertTrue(player.isOn(PlayScene.class));
		player.tap(360, 172); // 1 yuan, unpaid
		assertEquals(600, Share.getGold(player.game));

		MyPay.getInstance().setPaid(true);
		int gold = 600;
		int[] packages = { 600, 1500, 4000, 5000, 9000, 14000, 20000 }; // 1, 2, 4, 5, 6, 8, 10 yuan
		for (int i = 0; i < packages.length; i++) {
			// The rows run from y 172 to 532, so the daily and monthly rows follow at 592 and 652.
			player.tap(360, 172 + 60 * i);
			gold += packages[i];
			assertEquals(gold, Share.getGold(player.game));
		}
		player.tap(360, 592); // 0.01 yuan, once a day
		player.tap(360, 592);
		assertEquals("每天只能购买一次哦！！", ShadowToast.getTextOfLatestToast());
		player.tap(360, 652); // 0.1 yuan, once a month
		player.tap(360, 652);
		assertEquals("每月只能购买一次哦！！", ShadowToast.getTextOfLatestToast());
		// Only the first tap on each limited row counts: 600 for the daily row and 20000 for the
		// monthly one.
		gold += 600 + 20000;
		assertEquals(gold, Share.getGold(player.game));
		assertEquals(BjTimeUtils.getBjTimeUtils().getBjTime(), Share.getEveryDay(player.game));
		assertEquals(BjTimeUtils.getMonth(), Share.getEveryMonth(player.game));

		player.tap(240, 747); // Back
		assertTrue(player.isOn(ShopScene.class));
		assertEquals(gold, Player.shown(player.game.getShopScene(), "goldText"));
	}
}
