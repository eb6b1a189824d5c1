/*
 * Launches the game three times in the same Robolectric run. The first launch records today's
 * value from BjTimeUtils. The second expects the stored 1000 oil and no bonus toast. The stored
 * date is then set one day back, and the third launch must add 500 oil, show the toast and store
 * today again.
 */
package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivonor.pacific.data.BjTimeUtils;
import com.mivonor.pacific.data.Share;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A later launch adds 500 oil, and says so, once the server's date is newer than the stored one. */
@RunWith(RobolectricTestRunner.class)
public class DailyOilTest {
	private static final String BONUS = "新的一天，赠送您500燃油";

	@Test
	public void aLaunchOnANewerDateAddsFiveHundredOil() throws Exception {
		Player first = Player.launch();
		int today = BjTimeUtils.getBjTimeUtils().getBjTime();
		// The activity is torn down so the next launch starts a fresh one, which reads the date
		// again.
		first.controller.pause().stop().destroy();

		Player sameDay = Player.launch();
		assertEquals(1000, Share.getOil(sameDay.game));
		assertFalse(ShadowToast.showedToast(BONUS));
		// Moving the stored date to the day before is what makes the next launch count as a new
		// day.
		Share.setData(sameDay.game, today - 1);
		sameDay.controller.pause().stop().destroy();

		Player nextDay = Player.launch();
		assertEquals(1500, Share.getOil(nextDay.game));
		assertTrue(ShadowToast.showedToast(BONUS));
		assertEquals(today, Share.getData(nextDay.game));
	}
}
