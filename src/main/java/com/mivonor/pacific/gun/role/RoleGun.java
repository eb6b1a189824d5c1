/*
 * Abstract base for the player's guns, whose constructor calls setFire(false) and then the
 * subclass's initSound, so initSound runs before any subclass field assignments. Subclasses read
 * bulletLevel at row fireLevel-1, so fireLevel must be 1 to 12, and they add roleDame to the
 * damage.
 */
package com.mivonor.pacific.gun.role;

import com.mivonor.pacific.gun.Gun;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.primitive.BaseRectangle;

public abstract class RoleGun extends Gun{
	protected Sound mSound;
	// Tile index / base damage per fire level (row) and bullet slot (column)
	protected int[][] bulletLevel = {{0,0,0,0,0},
														{1,0,0,0,0},
														{1,0,0,0,0},
														{2,0,0,0,0},
														{2,0,0,0,0},
														{2,1,1,0,0},
														{2,1,1,1,1},
														{3,1,1,1,1},
														{3,2,2,1,1},
														{3,2,2,2,2},
														{3,3,3,2,2},
														{3,3,3,3,3},};
	protected int roleDame;

	public RoleGun(BaseRectangle owner) {
		super(owner);
		setFire(false);
		initSound();
		initShooting();
	}
	
	private void initShooting() {
	}
	
	protected abstract void initSound();
	
	@Override
	public void setFireLevel(int fireLevel) {
		super.setFireLevel(fireLevel);
	}
	
	/**
	 * Sets the bonus added to each bullet's table damage.
	 */
	public void setDeme(int deme){
		roleDame = deme;
	}

}
