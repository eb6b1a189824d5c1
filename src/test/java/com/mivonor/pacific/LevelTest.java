package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.enemy.AnimatedEnemy;
import com.mivonor.pacific.enemy.IEnemyAction;
import com.mivonor.pacific.prize.Prize;
import com.mivonor.pacific.role.Role;
import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.MyHUD;
import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playing level 1: the plane flies in and fires, enemies of 1.xml fly and shoot, kills drop prizes. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
	private Player player;

	@Test
	public void playLevelOne() throws Exception {
		player = Player.launch();
		player.tap(240, 270); // Start game
		assertSame(player.game.mLoadScene.childScene, player.top());
		assertTrue(player.playUntil(10, () -> player.game.getGameScene() != null && player.game.getGameScene().game));
		GameScene scene = player.game.getGameScene();
		Role role = scene.getRole();
		MyHUD hud = scene.getMyHUD();
		assertSame(scene.childScene, player.top());
		// 1.xml lists 9 enemies, all queued at the start.
		assertEquals(9, scene.getGameControler().getCurrentEmenyReadyList().size()); // the enemies of 1.xml
		assertTrue(player.playUntil(1, () -> !scene.getRoleGunVector().isEmpty()));

		// the plane follows a drag for as long as the finger is down
		float x = role.getX();
		player.touch(MotionEvent.ACTION_DOWN, 240, 700);
		player.touch(MotionEvent.ACTION_MOVE, 250, 700);
		// The drag only moves the plane while frames play with the finger down.
		player.play(0.3f);
		player.touch(MotionEvent.ACTION_UP, 250, 700);
		assertTrue(role.getX() > x);

		// 1.xml: a type 1 enemy at 2 s on top0, dropping gold
		assertTrue(player.playUntil(3, () -> enemy(scene) != null));
		AnimatedEnemy enemy = enemy(scene);
		assertEquals(1, enemy.getEmenyType());
		// Distance starts at 10 and grows by SPEED per second, so by the 2 s spawn it is at least
		// 10 + 2·SPEED.
		assertTrue(scene.getDistance() >= 10 + 2 * Constant.SPEED); // the distance counts the game time
		float y = enemy.getY();
		player.play(0.5f);
		assertTrue(enemy.getY() > y);
		assertTrue(player.playUntil(5, () -> !scene.getEmenyGunVector().isEmpty()));

		// under it, the plane's bullets shoot it down: it explodes and drops its gold, which flies to the plane
		int gold = Share.getGold(player.game);
		assertTrue(player.playUntil(5, () -> {
			if (!enemy.isDeath()) {
				// The plane is kept under the enemy at y 600 until the plane's bullets kill it.
				role.setPosition(enemy.getX() + enemy.getWidth() / 2 - role.getWidth() / 2, 600);
			}
			return enemy.isDeath();
		}));
		assertTrue(scene.getPoint() >= 1);
		assertFalse(scene.getExplodeVector().isEmpty());
		assertTrue(player.playUntil(5, () -> hud.goNt == 1));
		assertEquals(gold + 1, Player.shown(hud, "goldText"));

		// the other prizes, dropped at the plane as a kill drops them, change what they name
		role.setCurrentBlood(100);
		pickUp(scene, 10001);
		// Prize 10001 heals a third of the original HP. With 300 HP, 100 becomes 200, and the 30
		// tolerance allows for one stray bullet.
		assertEquals(100 + role.getOriginalBlood() / 3, role.getCurrentBlood(), 30); // less a stray bullet
		float hpCover = Player.<Rectangle>field(hud, "hpCovery").getWidth();
		// The HP cover hides the lost fraction of the bar. A bar 200 wide at 200 of 300 HP is
		// covered 66.7 wide.
		assertEquals(Player.<PackerSprite>field(hud, "hp").getWidth() * (1 - role.getCurrentBlood() / (float) role.getOriginalBlood()), hpCover, 1);
		pickUp(scene, 10002);
		assertEquals(4, Share.getProps(player.game, 12), 0);
		assertEquals(4, Player.shown(hud, "bombNum"));
		float helpers = Share.getProps(player.game, 14);
		pickUp(scene, 10004);
		assertEquals(helpers + 1, Share.getProps(player.game, 14), 0);
		assertEquals((int) helpers + 1, Player.shown(hud, "helperNum"));
		pickUp(scene, 10005);
		// Prize 10005 raises the fire level from 1 to 2.
		assertEquals(2, role.getFireLevel());
		// After one pickup each, these win-board counters are all 1.
		assertEquals(1, hud.blNt);
		assertEquals(1, hud.boNt);
		assertEquals(1, hud.liNt);
	}

	private void pickUp(GameScene scene, int prize) throws InterruptedException {
		Role role = scene.getRole();
		IEnemyAction drop = scene.getGameControler().getObject(prize);
		drop.move(role.getX() + role.getWidth() / 2, role.getY() + role.getHeight() / 2, null, 0);
		// Blood 0 on a prize means it has been picked up.
		assertTrue(player.playUntil(1, () -> drop.getBlood() == 0));
	}

	private static AnimatedEnemy enemy(GameScene scene) {
		for (IEnemyAction enemy : scene.getEnemyVector()) {
			if (enemy instanceof AnimatedEnemy && !(enemy instanceof Prize) && !enemy.isDeath()) {
				return (AnimatedEnemy) enemy;
			}
		}
		return null;
	}
}
