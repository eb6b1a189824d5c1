/*
 * Checks the HUD's bomb and blood props inside a running level. The test first plays until enemies
 * and enemy bullets are inside a region of the screen it defines. It takes snapshots of both
 * lists, then taps bomb and checks the enemies, the bullets, the score, the stored count and the
 * shown count. Blood is tested by lowering HP and checking that one tap restores the original
 * value.
 */
package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivonor.pacific.bullet.enemy.EnemyBullet;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.enemy.AnimatedEnemy;
import com.mivonor.pacific.enemy.IEnemyAction;
import com.mivonor.pacific.prize.Prize;
import com.mivonor.pacific.role.Role;
import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.MyHUD;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HUD props in a level: bomb sends the big plane, blood refills HP; each spends one. */
@RunWith(RobolectricTestRunner.class)
public class PropsTest {
	private Player player;

	@Test
	public void bombAndBlood() throws Exception {
		player = Player.launch();
		GameScene scene = player.startGame();
		Role role = scene.getRole();
		MyHUD hud = scene.getMyHUD();
		// Plays at most 8 s until at least one enemy and one enemy bullet pass the filters below.
		assertTrue(player.playUntil(8, () -> !enemiesOnScreen(scene).isEmpty() && !bulletsOnScreen(scene).isEmpty()));
		// The lists are taken before the bomb, so the checks cover exactly these objects even
		// after the scene's vectors change.
		List<IEnemyAction> enemies = enemiesOnScreen(scene);
		List<EnemyBullet> bullets = bulletsOnScreen(scene);

		// bomb: the big plane flies over, hits the enemies on screen and clears their bullets
		player.tap(Player.<PackerSprite>field(hud, "bomb"));
		assertTrue(scene.makeBomb);
		// Prop 12 drops by one, from the 3 stored on a first launch to 2, and the HUD counter
		// shows the same number.
		assertEquals(2, Share.getProps(player.game, 12), 0);
		assertEquals(2, Player.shown(hud, "bombNum"));
		// 0.6 s of clock must be enough for the big plane to hit every enemy in the snapshot.
		player.advance(0.6f);
		for (IEnemyAction enemy : enemies) {
			assertTrue(enemy.isDeath());
		}
		for (EnemyBullet bullet : bullets) {
			assertFalse(player.game.mCamera.isRectangularShapeVisible(bullet));
			assertFalse(scene.getEmenyGunVector().contains(bullet));
		}
		// The score must be at least the number of enemies hit.
		assertTrue(scene.getPoint() >= enemies.size());
		// makeBomb must clear within 3 s once the big plane's pass is over.
		assertTrue(player.playUntil(3, () -> !scene.makeBomb));

		// blood: HP back to full
		role.setCurrentBlood(100);
		player.tap(Player.<PackerSprite>field(hud, "blood"));
		assertEquals(role.getOriginalBlood(), role.getCurrentBlood());
		assertEquals(2, Share.getProps(player.game, 11), 0);
		assertEquals(2, Player.shown(hud, "bloodNum"));
	}

	private List<IEnemyAction> enemiesOnScreen(GameScene scene) {
		List<IEnemyAction> enemies = new ArrayList<IEnemyAction>();
		for (IEnemyAction enemy : scene.getEnemyVector()) {
			// Keeps living, non-prize AnimatedEnemy objects in the camera whose position lies
			// strictly inside x 0 to 380 and y 0 to 500.
			if (enemy instanceof AnimatedEnemy && !(enemy instanceof Prize) && enemy.isInCamera() && !enemy.isDeath()
					&& ((AnimatedEnemy) enemy).getY() > 0 && ((AnimatedEnemy) enemy).getY() < 500
					&& ((AnimatedEnemy) enemy).getX() > 0 && ((AnimatedEnemy) enemy).getX() < 380) {
				enemies.add(enemy);
			}
		}
		return enemies;
	}

	private List<EnemyBullet> bulletsOnScreen(GameScene scene) {
		List<EnemyBullet> bullets = new ArrayList<EnemyBullet>();
		for (EnemyBullet bullet : scene.getEmenyGunVector()) {
			// Keeps bullets the camera shows whose y is below 500.
			if (player.game.mCamera.isRectangularShapeVisible(bullet) && bullet.getY() < 500) {
				bullets.add(bullet);
			}
		}
		return bullets;
	}
}
