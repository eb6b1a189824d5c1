package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;

import com.mivonor.pacific.data.BjTimeUtils;
import com.mivonor.pacific.data.Share;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A later launch adds 500 oil once the server's date is newer than the stored one. */
@RunWith(RobolectricTestRunner.class)
public class DailyOilTest {
	@Test
	public void aLaunchOnANewerDateAddsFiveHundredOil() throws Exception {
		Player first = Player.launch();
		int today = BjTimeUtils.getBjTimeUtils().getBjTime();
		first.controller.pause().stop().destroy();

		Player sameDay = Player.launch();
		assertEquals(1000, Share.getOil(sameDay.game));
		Share.setData(sameDay.game, today - 1);
		sameDay.controller.pause().stop().destroy();

		Player nextDay = Player.launch();
		assertEquals(1500, Share.getOil(nextDay.game));
		assertEquals(today, Share.getData(nextDay.game));
	}
}
