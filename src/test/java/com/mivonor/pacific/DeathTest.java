package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;

import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.enemy.AnimatedEnemy;
import com.mivonor.pacific.enemy.IEnemyAction;
import com.mivonor.pacific.pay.MyPay;
import com.mivonor.pacific.prize.Prize;
import com.mivonor.pacific.role.Role;
import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.MyHUD;
import com.mivonor.pacific.scene.SettingScene;
import com.obdeto.engine.entity.sprite.PackerSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

/** The plane shot down: a life brings it back; none left, the revive board sells lives or Back ends the game. */
@RunWith(RobolectricTestRunner.class)
public class DeathTest {
	private Player player;

	@Test
	public void livesReviveAndGameOver() throws Exception {
		player = Player.launch();
		// This grants one spare life before the level starts.
		Share.setProps(player.game, 13, 1);
		GameScene scene = player.startGame();
		Role role = scene.getRole();
		MyHUD hud = scene.getMyHUD();
		PackerSprite revive = Player.field(hud, "reviveBoard");

		// zero HP: the life is spent and the plane flies in again
		die(scene);
		assertEquals(0, Share.getProps(player.game, 13), 0);
		assertEquals(0, Player.shown(hud, "planeNum"));
		assertEquals(role.getOriginalBlood(), role.getCurrentBlood());
		// The revived plane starts below the screen and flies in before it fires again.
		assertTrue(role.getY() > 800);
		assertTrue(player.playUntil(4, () -> role.isFire));

		// no life left: the revive board; unpaid nothing happens, paid three lives come and one is spent
		die(scene);
		assertTrue(revive.isVisible());
		assertFalse(role.isFire);
		// The tap does nothing while unpaid: the board stays and no life is added.
		player.tap(Player.<PackerSprite>field(hud, "rAffirm"));
		assertTrue(revive.isVisible());
		assertEquals(0, Share.getProps(player.game, 13), 0);
		MyPay.getInstance().setPaid(true);
		player.tap(Player.<PackerSprite>field(hud, "rAffirm"));
		assertFalse(revive.isVisible());
		// A paid revive grants three lives and spends one at once, leaving 2.
		assertEquals(2, Share.getProps(player.game, 13), 0);
		assertEquals(2, Player.shown(hud, "planeNum"));
		assertTrue(player.playUntil(4, () -> role.isFire));

		// none left again, Back: the game-over board, without Next
		Share.setProps(player.game, 13, 0);
		die(scene);
		player.tap(Player.<PackerSprite>field(hud, "rBack"));
		assertFalse(revive.isVisible());
		assertTrue(Player.<PackerSprite>field(hud, "overBoard").isVisible());
		assertTrue(Player.<PackerSprite>field(hud, "gameOver").isVisible());
		assertFalse(Player.<PackerSprite>field(hud, "gameWin").isVisible());
		PackerSprite menu = Player.field(hud, "menuO");
		assertTrue(player.playUntil(4, menu::isVisible));
		// On a loss, Next is shown dimmed at alpha 0.6.
		assertEquals(0.6f, Player.<PackerSprite>field(hud, "next").getAlpha(), 0);
	}

	@Test
	public void aHitVibratesOnlyWithVibrationShownOpen() throws Exception {
		player = Player.launch();
		Share.setProps(player.game, 13, 1);
		GameScene scene = player.startGame();
		ShadowVibrator vibrator = shadowOf(player.game.getSystemService(Vibrator.class));

		// Vibration starts open, so the first switch closes it.
		switchVibration(scene.getMyHUD()); // "close"
		die(scene);
		assertEquals(0, vibrator.getMilliseconds());

		assertTrue(player.playUntil(4, () -> scene.getRole().isFire));
		switchVibration(scene.getMyHUD()); // "open"
		die(scene);
		// A hit with vibration open vibrates for 100 ms.
		assertEquals(100, vibrator.getMilliseconds());
	}

	/** Pause, Settings, the vibration's left arrow, Back, Continue. */
	private void switchVibration(MyHUD hud) throws ReflectiveOperationException {
		player.tap(Player.<PackerSprite>field(hud, "pause"));
		player.tap(Player.<PackerSprite>field(hud, "set"));
		// This is the vibration left arrow on the settings board, the same spot MenuTest taps.
		player.tap(166, 401);
		player.tap(Player.<PackerSprite>field(Player.<SettingScene>field(player.game, "mSettingScene"), "back"));
		player.tap(Player.<PackerSprite>field(hud, "toContiue"));
	}

	/** Lets the plane, its HP low, fly into the enemies until it is shot down. */
	private void die(GameScene scene) throws InterruptedException {
		Role role = scene.getRole();
		while (role.isInvincible()) {
			// This waits in real time because playUntil does not advance the plane's own thread.
			Thread.sleep(20); // the plane's own thread counts its invincibility down in real time
		}
		// At 1 HP any hit is fatal. The loop ends as soon as blood changes.
		role.setCurrentBlood(1);
		assertTrue(player.playUntil(20, () -> {
			if (role.getCurrentBlood() != 1) {
				return true;
			}
			for (IEnemyAction enemy : scene.getEnemyVector()) {
				// Only live, on-screen enemies that are not prizes are used as targets.
				if (enemy instanceof AnimatedEnemy && !(enemy instanceof Prize) && enemy.isInCamera() && !enemy.isDeath()) {
					AnimatedEnemy e = (AnimatedEnemy) enemy;
					role.setPosition(e.getX() + (e.getWidth() - role.getWidth()) / 2, e.getY() + (e.getHeight() - role.getHeight()) / 2);
					break;
				}
			}
			return false;
		}));
	}
}
