package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.pay.MyPay;
import com.mivonor.pacific.role.Role;
import com.mivonor.pacific.role.Role1;
import com.mivonor.pacific.role.Role2;
import com.mivonor.pacific.role.Role3;
import com.mivonor.pacific.role.Role6;
import com.mivonor.pacific.scene.MenuScene;
import com.mivonor.pacific.scene.PlayScene;
import com.mivonor.pacific.scene.ShopScene;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shop: planes browsed, bought with gold and confirmed; props bought through MyPay. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private Player player;

	@Test
	public void planesAreBrowsedBoughtWithGoldAndConfirmed() throws Exception {
		player = Player.launch();
		// 1500 gold: the 1000 plane leaves 500, too little for the 2500 one.
		Share.setGold(player.game, 1500);
		player.tap(239, 357); // Shop
		assertTrue(player.isOn(ShopScene.class));
		assertPlane(Role1.class, 0, 40, 50, 30); // plane 0, owned: no price
		// Left from the first plane wraps round to the last, Role6.
		player.tap(30, 460); // left arrow: round to the sixth plane
		assertPlane(Role6.class, 9000, 45, 100, 130);
		player.tap(460, 460); // right arrow
		// Two steps right from Role6: round to Role1, then Role2.
		player.tap(460, 460); // right arrow
		assertPlane(Role2.class, 1000, 45, 50, 50);

		player.tap(414, 540); // Buy, with enough gold
		// 1500 - 1000 = 500.
		assertEquals(500, Share.getGold(player.game));
		assertTrue(Share.getBuyPlane(player.game, 1));
		assertEquals("您已经成功购买该款飞机", ShadowToast.getTextOfLatestToast());
		// An owned plane shows a price of 0.
		assertPlane(Role2.class, 0, 45, 50, 50);
		player.tap(414, 540); // Buy of an owned plane: dimmed, spends nothing
		assertEquals(500, Share.getGold(player.game));

		player.tap(460, 460); // right arrow
		assertPlane(Role3.class, 2500, 50, 60, 90);
		player.tap(414, 540); // Buy, with too little gold
		assertEquals("您的金币不足，请及时充值", ShadowToast.getTextOfLatestToast());
		// Too little gold opens PlayScene, the gold screen. Its Back returns to the shop.
		assertTrue(player.isOn(PlayScene.class));
		assertFalse(Share.getBuyPlane(player.game, 2));
		player.tap(240, 747); // gold screen: Back
		assertTrue(player.isOn(ShopScene.class));

		player.tap(65, 707); // Back: from the planes to the prop boards
		assertTrue(player.isOn(ShopScene.class));
		assertTrue(player.top().getChild(10).isVisible()); // the prop boards
		// The plane view still holds Role3 after Back. One step left brings Role2, plane 1, which
		// Confirm selects.
		player.tap(30, 460); // left arrow
		player.tap(414, 707); // Confirm
		assertEquals(1, Share.getSelectPlane(player.game));
		assertTrue(player.isOn(MenuScene.class));
	}

	@Test
	public void theDimmedBuyOfAnOwnedPlaneStaysDeadAfterBrowsing() throws Exception {
		player = Player.launch();
		player.tap(239, 357); // Shop
		// Six planes: twelve steps right are two full rounds and twelve left two more, ending on
		// plane 0.
		for (int i = 0; i < 24; i++) {
			player.tap(i < 12 ? 460 : 30, 460); // twice round with the right arrow, then with the left
		}
		assertPlane(Role1.class, 0, 40, 50, 30);
		player.tap(414, 540); // Buy of plane 0, owned: dimmed
		// No toast at all, and the gold stays at the 600 of a first launch.
		assertEquals(0, ShadowToast.shownToastCount());
		assertTrue(player.isOn(ShopScene.class));
		assertEquals(600, Share.getGold(player.game));
	}

	/** The plane shown, its price and its stats bars (speed, life, attack). */
	private void assertPlane(Class<? extends Role> plane, int price, float speed, float life, float attack) throws ReflectiveOperationException {
		IEntity shop = player.top();
		int shown = 0;
		for (int i = 0; i < shop.getChildCount(); i++) {
			// Only visible Role children count; exactly one must show.
			if (shop.getChild(i) instanceof Role && shop.getChild(i).isVisible()) {
				assertEquals(plane, shop.getChild(i).getClass());
				shown++;
			}
		}
		assertEquals(1, shown);
		assertEquals(price, Player.shown(player.game.getShopScene(), "price"));
		// the shop's children 12-14: attack, life and speed bars
		assertEquals(attack, ((RectangularShape) shop.getChild(12)).getWidth(), 0);
		assertEquals(life, ((RectangularShape) shop.getChild(13)).getWidth(), 0);
		assertEquals(speed, ((RectangularShape) shop.getChild(14)).getWidth(), 0);
	}

	@Test
	public void propBoardsBuyThroughMyPay() throws Exception {
		player = Player.launch();
		player.tap(239, 357); // Shop
		player.tap(103, 301); // bomb board: Buy, unpaid
		// Unpaid, the buy leaves the 3 bombs of a first launch.
		assertEquals(3f, Share.getProps(player.game, Share.ID_bomb), 0);

		// Paid, each buy adds 3: from 3 to 6.
		MyPay.getInstance().setPaid(true);
		player.tap(103, 301); // bomb board: Buy
		player.tap(243, 301); // blood board: Buy
		player.tap(383, 301); // life board: Buy
		int[] props = { Share.ID_bomb, Share.ID_blood, Share.ID_life };
		String[] shown = { "bombNum", "bloodNum", "lifeNum" }; // the counts at the top
		for (int i = 0; i < 3; i++) {
			assertEquals(6f, Share.getProps(player.game, props[i]), 0);
			assertEquals(6, Player.shown(player.game.getShopScene(), shown[i]));
		}
		player.tap(65, 707); // Back
		// From the prop boards, Back leaves the shop for the menu. From the planes it returns to
		// the boards.
		assertTrue(player.isOn(MenuScene.class));
	}
}
