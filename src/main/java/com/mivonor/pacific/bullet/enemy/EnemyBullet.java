/*
 * Enemy bullet that starts heading straight down and deals damage to the player's role or its
 * helpers on contact.
 */
package com.mivonor.pacific.bullet.enemy;

import com.mivonor.pacific.bullet.Bullet;
import com.mivonor.pacific.role.Role;

import java.util.List;

import org.anddev.andengine.entity.shape.IShape;

public class EnemyBullet extends Bullet{

	public EnemyBullet(float pX, float pY, int type, int damage,
			int speed) {
		super(pX, pY, "bulletE"+type);
		this.type = type;
		// This is integer division: type 5 with damage 3 gives 5/2 + 3 = 5.
		this.damage = type/2 + damage;
		directionX = 0;
		directionY = 1;
		originalSpeed = speed;
		currentSpeed = originalSpeed;
		directionXCurrent = 0;
		directionYCurrent = 1;


	}

	// 判断是否碰到主机或僚机
	public boolean collideWithRole(Role role) {
		// Checks helper1, then helper2, then the role itself, and only the first one hit takes
		// damage. Helpers count only when their status is 2, and only the role gets onHurt.
		// Returns whether any of them was hit.
		boolean is = true;
		if (role.getHelper1().getStatu() == 2&& collides(role.getHelper1().getBody()))
		{
			role.getHelper1().setCurrentBlood
					(role.getHelper1().getCurrentBlood() - damage);
		} else if (role.getHelper2().getStatu() == 2
				&& collides(role.getHelper2().getBody()))
		{
			role.getHelper2().setCurrentBlood
					(role.getHelper2().getCurrentBlood() - damage);
		} else if (collides(role.getBody())) {
			role.setCurrentBlood(role.getCurrentBlood()-damage);
			role.onHurt();
		}else{
			is = false;
		}
		return is;
	}

	// 是否有碰撞
	private boolean collides(List<IShape> bodys) {
		int mun = bodys.size();
		boolean z;
			for (int i = 0; i < mun; i++) {
				if (collidesWith(bodys.get(i))) {
					z = true;
					return z;
				}
			}
			z = false;
		return z;
	}
}
