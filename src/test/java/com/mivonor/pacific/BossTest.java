/*
 * Robolectric tests of boss levels and ship deaths, run through the Player helper. The helper
 * launches the game, advances or plays game time, taps sprites and reads private fields by
 * reflection. Boss deaths are forced by setting every Turret child's blood to zero; the tests then
 * check what follows. In level 1 that is the win board's tally, its Shop and Menu buttons, and
 * Next. In level 7 it is a restart of the map and enemy list. A third test checks when level 2 and
 * level 3 ships slow or speed up and when a boss packer is removed.
 */
package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.mivonor.pacific.bullet.Bullet;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.enemy.AnimatedEnemy;
import com.mivonor.pacific.enemy.IEnemyAction;
import com.mivonor.pacific.enemy.Ship;
import com.mivonor.pacific.enemy.boss.Boss1;
import com.mivonor.pacific.enemy.boss.Boss7;
import com.mivonor.pacific.enemy.boss.Maps7;
import com.mivonor.pacific.gun.turret.Turret;
import com.mivonor.pacific.role.Role;
import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.MyHUD;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.List;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The boss of a level: its death ends the level with the win board; level 7's boss restarts its map. */
@RunWith(RobolectricTestRunner.class)
public class BossTest {
	private Player player;

	@Test
	public void bossDeathEndsLevelOne() throws Exception {
		player = Player.launch();
		GameScene scene = player.startGame();
		Role role = scene.getRole();
		MyHUD hud = scene.getMyHUD();
		player.advance(28);
		// Waits up to five more seconds for the Boss1 instance to join the enemy list.
		assertTrue(player.playUntil(5, () -> boss(scene, Boss1.class) != null));
		Ship boss = boss(scene, Boss1.class);
		// Fixed HUD tallies and a stored best of 5 make the board's numbers predictable: gold 12 ×
		// 10 = 120, one bomb gives 50, blood 2 × 20 = 40, one life gives 30.
		hud.goNt = 12;
		hud.boNt = 1;
		hud.blNt = 2;
		hud.liNt = 1;
		Share.setPoint(player.game, 5);

		// its turrets destroyed, the boss dies: the plane stops firing and flies off, the win board counts
		destroyTurrets(boss);
		// Once the turrets are at zero, the test waits for touch and firing to stop, and then for
		// the plane to climb off above y = -1000.
		assertTrue(player.playUntil(3, () -> !scene.isTouchAble && !role.isFire));
		assertTrue(player.playUntil(3, () -> role.getY() <= -1000));
		PackerSprite board = Player.field(hud, "overBoard");
		PackerSprite next = Player.field(hud, "next");
		assertTrue(board.isVisible());
		assertTrue(Player.<PackerSprite>field(hud, "gameWin").isVisible());
		assertTrue(player.playUntil(4, next::isVisible));
		// The level's own score is added to the four tallies. The result is far above the earlier
		// best of 5, so it replaces the stored point while historyN still shows 5.
		int total = 12 * 10 + 50 + 2 * 20 + 30 + scene.getPoint();
		assertEquals(120, Player.shown(hud, "goldP"));
		assertEquals(50, Player.shown(hud, "bombP"));
		assertEquals(40, Player.shown(hud, "bloodP"));
		assertEquals(30, Player.shown(hud, "lifeP"));
		assertEquals(total, Player.shown(hud, "totalN"));
		assertEquals(5, Player.shown(hud, "historyN"));
		assertEquals(total, Share.getPoint(player.game));
		assertEquals(2, Share.getCurrentLevel(player.game)); // level 2 opens in level select
		assertEquals(Player.shown(hud, "goldText"), Share.getGold(player.game));

		// Shop from the board, and back: the board again
		player.tap(Player.<PackerSprite>field(hud, "shopO"));
		// The shop's child scene on top, with the board hidden, shows the game scene was left.
		// Back must restore both.
		assertSame(player.game.getShopScene().childScene, player.top());
		assertFalse(board.isVisible());
		player.tap(Player.<PackerSprite>field(player.game.getShopScene(), "back"));
		assertSame(scene.childScene, player.top());
		assertTrue(board.isVisible());
		assertTrue(player.playUntil(4, next::isVisible));

		// Menu asks first; Cancel keeps the board
		player.tap(Player.<PackerSprite>field(hud, "menuO"));
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		// Cancel is the dialog's negative button. The short advance lets any change it queues run
		// before the board is checked.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		player.advance(0.1f);
		assertTrue(board.isVisible());

		// Next: level 2's loading screen, then level 2 from 2.xml
		player.tap(next);
		assertSame(player.game.mLoadScene.childScene, player.top());
		// Element 0 of the loading scene's pTmp carries the level about to load.
		assertEquals(2, Player.<int[]>field(player.game.mLoadScene, "pTmp")[0]);
		assertTrue(player.playUntil(10, () -> scene.game));
		assertSame(scene.childScene, player.top());
		// Type 102 as the first ready enemy identifies level 2's list rather than level 1's.
		assertEquals(102, scene.getGameControler().getCurrentEmenyReadyList().get(0).getEmenyType());
		assertFalse(board.isVisible());
	}

	@Test
	public void levelSevenLoopsAfterItsBoss() throws Exception {
		player = Player.launch();
		// Opens loading for level 7 directly, with the same arguments that level 6's Next uses.
		player.game.Into(10, new int[] { 7, 1 }); // as level 6's Next opens it
		assertTrue(player.playUntil(10, () -> player.game.getGameScene() != null && player.game.getGameScene().game));
		GameScene scene = player.game.getGameScene();
		player.advance(38);
		assertTrue(player.playUntil(5, () -> boss(scene, Boss7.class) != null));
		// The map pieces are counted before the boss dies, so a restart shows up as more Maps7
		// instances.
		int maps = count(scene, Maps7.class);

		// Boss7 dies: no win board, the map and 7.xml start again
		destroyTurrets(boss(scene, Boss7.class));
		// The ready list being refilled to nine entries marks level 7's enemy list starting again.
		assertTrue(player.playUntil(8, () -> scene.getGameControler().getCurrentEmenyReadyList().size() == 9));
		assertTrue(count(scene, Maps7.class) > maps);
		assertTrue(player.playUntil(3, () -> enemyOfType(scene, 13)));
		assertFalse(Player.<PackerSprite>field(scene.getMyHUD(), "overBoard").isVisible());
	}

	@Test
	public void shipsDieWithTheirLastTurretAndPackersWithTheHitThatEmptiesThem() throws Exception {
		player = Player.launch();
		GameScene scene = player.startGame();
		// A player bullet parked far off-screen lets collisionWithRoleGun run the ship's own
		// checks without hitting anything.
		Bullet away = scene.getGameControler().getRoleBullet(50);
		away.setPosition(-1000, -1000);

		// level 2's and level 3's ships: the first turret of the list going leaves the ship afloat, the last sinks it
		for (int type : new int[] { 62, 63 }) {
			Ship ship = (Ship) scene.getGameControler().getEnemy(type);
			List<Turret> turrets = Player.field(ship, "turretList");
			// With only the first turret at zero blood, the speed stays 30.
			turrets.get(0).setBlood(0);
			ship.collisionWithRoleGun(away);
			assertEquals(30, Player.<Float>field(ship, "currentSpeed"), 0);
			for (Turret turret : turrets) {
				turret.setBlood(0);
			}
			// Each call may drop turrets from the ship's list. The loop stops once the list is
			// empty, or after 20 calls so a stuck ship cannot hang the test.
			for (int i = 0; i < 20 && !turrets.isEmpty(); i++) {
				ship.collisionWithRoleGun(away);
			}
			assertEquals(100, Player.<Float>field(ship, "currentSpeed"), 0);
		}

		// level 2's boss: a packer dies with the hit that empties it
		Ship boss = (Ship) scene.getGameControler().getEnemy(1002);
		List<AnimatedEnemy> packers = Player.field(boss, "packerList");
		AnimatedEnemy packer = packers.get(packers.size() - 1);
		// At one hit point, the centred bullet's hit must both report a collision and remove the
		// packer from the list.
		packer.setBlood(1);
		RectangularShape body = (RectangularShape) packer.getBody();
		float[] middle = body.convertLocalToSceneCoordinates(body.getWidth() / 2, body.getHeight() / 2);
		Bullet hit = scene.getGameControler().getRoleBullet(50);
		hit.setPosition(middle[0] - hit.getWidth() / 2, middle[1] - hit.getHeight() / 2);
		assertTrue(boss.collisionWithRoleGun(hit));
		assertFalse(packers.contains(packer));
	}

	/**
	 * Counts enemies of the given class, subclasses included.
	 */
	private static int count(GameScene scene, Class<?> type) {
		int n = 0;
		for (IEnemyAction enemy : scene.getEnemyVector()) {
			n += type.isInstance(enemy) ? 1 : 0;
		}
		return n;
	}

	private static boolean enemyOfType(GameScene scene, int type) {
		for (IEnemyAction enemy : scene.getEnemyVector()) {
			if (enemy.getEmenyType() == type) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only blood is set here; what follows depends on the boss noticing every turret at zero.
	 */
	private static void destroyTurrets(Ship boss) {
		for (int i = 0; i < boss.getChildCount(); i++) {
			if (boss.getChild(i) instanceof Turret) {
				((Turret) boss.getChild(i)).setBlood(0);
			}
		}
	}

	/**
	 * Returns the first match in the enemy list, or null if none is there yet.
	 */
	private static Ship boss(GameScene scene, Class<? extends Ship> type) {
		for (IEnemyAction enemy : scene.getEnemyVector()) {
			if (type.isInstance(enemy)) {
				return (Ship) enemy;
			}
		}
		return null;
	}
}
