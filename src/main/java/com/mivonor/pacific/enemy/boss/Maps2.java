/*
 * Scrolls a tall level background down the screen as one enemy, registered under type 102. It is
 * built from this sprite plus three more layers stacked at 1020-unit steps. It has the same
 * update, recovery and delegation logic as the type 101 map, but enemyList stays empty. As a
 * result, tower shooting, bullet hits and bomb damage have no effect on it.
 */
package com.mivonor.pacific.enemy.boss;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.bullet.Bullet;
import com.mivonor.pacific.enemy.IEnemyAction;
import com.mivonor.pacific.enemy.sen.Tower;
import com.mivonor.pacific.role.Role;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class Maps2 extends PackerSprite implements IEnemyAction{
	
	protected float directionX = 0;
	protected float directionY = 1;
	protected int currentSpeed = 100;
	private List<Tower> enemyList;
	protected int type;
	public Maps2(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		this.init();
		// Set after init, so init cannot read it.
		py = pY;
	}

	public void init() {
		type=102;
		enemyList = new ArrayList<Tower>();
		// The layers are placed at 1020, 2040 and 3060, one image height apart, so together with
		// this sprite they form a strip four images tall.
		PackerSprite maps1 = new PackerSprite(0, 1020,"map2L2");
		PackerSprite maps12 = new PackerSprite(0, 2040,"map2L3");
		PackerSprite maps13 = new PackerSprite(0, 3060,"map2L4");

		this.attachChild(maps1);
		this.attachChild(maps12);
		this.attachChild(maps13);
		// The list was created empty just above, so this loop attaches nothing.
		for (int i = 0; i< enemyList.size(); i++) {
			this.attachChild(enemyList.get(i));
		}
	}

	@Override
	public boolean isInCamera() {
		return false;
	}

	@Override
	public void unRegisterMove() {
		
	}

	@Override
	public boolean collideWithRole(Role role) {
		return false;
	}

	@Override
	public boolean isShoudRecovery() {
		return this.getY() >= Constant.BOTTOMY;
	}

	@Override
	public void makeExplode() {
		
	}
	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		// With enemyList empty, this always returns false, and player bullets pass through.
		for (int i = 0; i < enemyList.size(); i++) {
			if (this.enemyList.get(i).collisionWithRoleGun(gun)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isDeath() {
		return false;
	}

	@Override
	public void move(float x, float y, String modifierNum,int prize) {
		// Applies only the Constant.RX scale around the top-left corner. The position and prize
		// arguments are ignored.
		setScaleCenter(0, 0);
		setScale(Constant.RX);
	}

	@Override
	public void resetStatu() {
		
	}

	@Override
	public int getEmenyType() {
		return type;
	}

	@Override
	public void setBlood(int blood) {
			// With no towers in the list, a bomb changes nothing here.
			if(MyGame.getInstance().getGameScene().makeBomb){
				for (int i = 0; i < enemyList.size(); i++) {
					if (this.enemyList.get(i).isFire) {
						enemyList.get(i).minusBlood(10);
					}
				
				}
			}
	}

	@Override
	public int getBlood() {
		return 10;
	}

	@Override
	public void setPositionEx(float x, float y) {
	}

	@Override
	public float getXEx() {
		return 0;
	}

	@Override
	public float getYEx() {
		return 0;
	}
	@Override
	public void shoot() {
		// The loop body never runs while enemyList is empty, so this map never fires.
		for (int i = 0; i < enemyList.size(); i++) {
			float y = getY();
			// towers start firing once they come within 300 of the role
			if ((enemyList.get(i).getY()*Constant.RX+y+300) > MyGame.getInstance().getGameScene().getRole().getY()) {
				enemyList.get(i).setFire(true);
			}
			enemyList.get(i).shoot();
		}
		
	}

	@Override
	public BaseSprite getShadow() {
		return null;
	}
	@Override
	public int getCollisionHurt() {
		return 0;
	}
	@Override
	public void onCollisionWithRoleGun() {
	}
	@Override
	public void setReady() {
	}
	@Override
	public void makePrize() {
	}

	public double getAngle(BaseSprite role,BaseSprite sprite) {
		return 0.0f;
	}
	private float py;
	@Override
	public void doUpdate(float pSecondsElapsed) {
			// Pins x to 0 and adds directionY × currentSpeed × elapsed to y. At the default speed,
			// one second moves the strip down by 100.
			setPosition(0, getY()+directionY*(currentSpeed*pSecondsElapsed));
	}
	@Override
	public void unloadBuffer() {
		
	}

}
