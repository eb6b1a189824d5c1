/*
 * Base for ship-type enemies: an invisible 100 by 100 rectangle holding a hull sprite and a turret
 * list that subclasses fill in. Most IEnemyAction calls get empty bodies or fixed values for
 * subclasses to override. It does real work in two places. While the scene has a bomb active,
 * setBlood spreads damage to the turrets that are firing. makeExplode sizes a chain of big
 * explosions from the hull height and marks the ship dead, then each doUpdate spends elapsed time
 * to spawn one explosion every 0.3 seconds.
 */
package com.mivonor.pacific.enemy;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.bullet.Bullet;
import com.mivonor.pacific.explode.IExplode;
import com.mivonor.pacific.gun.turret.Turret;
import com.mivonor.pacific.role.Role;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.BaseSprite;

public class Ship extends Rectangle implements IEnemyAction {
	protected int type;
	protected PackerSprite ship;

	protected int currentBlood;
	protected List<Turret> turretList;

	protected boolean lifeState;

	private float extimes;
	private Random random ;//随机数
	private int exNum;
	
	protected boolean isDeath;//死亡状态
	
	public Ship(float pX, float pY) {
		super(pX, pY, 100, 100);
		// Alpha blending with alpha 0 makes the rectangle's own fill fully transparent, so it acts
		// only as a container.
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.setAlpha(0);
	}
	@Override
	public boolean isInCamera() {
		return false;
	}
	
	@Override
	public void move(float mXForce, float mYForce, String id, int tag) {
		
	}
	
	@Override
	public void unRegisterMove() {
		
	}
	
	@Override
	public boolean collideWithRole(Role role) {
		return false;
	}

	@Override
	public boolean isDeath() {
		return false;
	}
	@Override
	public boolean isShoudRecovery() {
		// Ready for recycling once its top edge has reached Constant.BOTTOMY.
		if (getY() >= Constant.BOTTOMY) {
			return true;
		}
		return false;
	}
	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		return false;
	}
	
	@Override
	public void resetStatu() {
		
	}
	
	@Override
	public int getEmenyType() {
		return type;
	}

	/**
	 * 设置生命
	 */
	@Override
	public void setBlood(int b) {
		this.currentBlood = b;
		// turretList must already be set by the subclass; each turret whose getFire is true loses
		// 10 blood, and idle ones are spared.
		if (MyGame.getInstance().getGameScene().makeBomb) {//如果有炸弹
			for (int i = 0; i < turretList.size(); i++) {
				if (turretList.get(i).getFire()) {
					turretList.get(i).minusBlood(10);
				}
			}
		}
	}

	@Override
	public int getBlood() {
		return currentBlood;
	}

	public void setFire(boolean f) {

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

	}

	@Override
	public void unloadBuffer() {
		for (int i = 0; i < this.getChildCount(); i++) {
		}
	}

	public double getAngle(BaseSprite shipSprite, BaseSprite meSprite) {
		return 0;
	}

	public void minusBlood(int bombhurt) {
		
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
	@Override
	public void doUpdate(float pSecondsElapsed) {
		playExplode(pSecondsElapsed);
	}
	
	@Override
	public void makeExplode() {
		isDeath = true;
		// Example: a hull 500 px high gives 500/144 = 3 explosions; the count is clamped to the
		// range 1 to 10.
		exNum = (int)(ship.getHeight()/144);//高程 与 爆炸效果 的倍数
		if (exNum <= 0) {
			exNum = 1;
		}else if (exNum >=10) {
			exNum = 10;
		}
		// The Random is created only here, so playExplode relies on the isDeath check to never
		// reach it before makeExplode.
		random = new Random();
	}
	
	private void playExplode(float pSecondsElapsed) {
		if (isDeath) {
			if (exNum > 0) {
				extimes+=pSecondsElapsed;
				if (extimes >= 0.3f) {
					extimes =0f;
					MyGame.getInstance().getmSoundLoader().getGameSoundMap().get("Bigexplode").play();
					IExplode ex = MyGame.getInstance().getGameScene().getGameControler().getExplode(100);
					// x centres the blast on the hull with a jitter of -4 to 4 from nextInt()%5; y
					// is 62 + exNum*64 below the top, so with exNum 3 the blasts land at 254, 190
					// and 126, climbing the hull.
					ex.move(getX()+ship.getWidth()/2-62+ random.nextInt()%5, getY()+62+exNum*64);
					MyGame.getInstance().getGameScene().getExplodeVector().add(ex);
					exNum --;
				}
			}
		}
	}
}
