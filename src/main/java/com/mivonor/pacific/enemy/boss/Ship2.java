/*
 * Builds a boss ship that can only be hit through its two turrets, and drives it down the screen.
 * move places it above the top edge on a downward course, and each doUpdate shifts it by direction
 * times speed times elapsed seconds. shoot switches turrets to firing once they come near the
 * player. collisionWithRoleGun damages or removes one turret per call. Losing the last turret
 * calls ondeath, which reveals the ship27d overlay and speeds the wreck down until isShoudRecovery
 * sees it past 1200.
 */
package com.mivonor.pacific.enemy.boss;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.action.ModifierManager;
import com.mivonor.pacific.bullet.Bullet;
import com.mivonor.pacific.enemy.Ship;
import com.mivonor.pacific.gun.turret.Turret;
import com.mivonor.pacific.scene.props.Waters;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.BaseSprite;

public class Ship2 extends Ship {

	/**
	 * 在父船上的炮塔位置
	 */
	private int[][] inPosition = { { 5, 7 }, { 5, 56 }, { 68, 256 }, { 34, 276 }, { 40, 365 }, { 40, 402 }, { 34, 503 }, { 34, 561 } };

	/**
	 * Direction the ship moves along, set by move, setAngle and ondeath; doMove scales it by
	 * currentSpeed.
	 */
	protected float directionX;
	protected float directionY;
	protected float currentSpeed = 30;
	private double angle;
	private float ySpeed;
	private int recoveryGap = 3 * 1000;

	private ModifierManager modifierManager;

	private IEntityModifier modifier;

	private PackerSprite ship;

	// 水纹效果
	private Waters water;

	public Ship2(float pX, float pY) {
		super(pX, pY);
		type = 62;
		turretList = new ArrayList<Turret>();
		modifierManager = new ModifierManager(this);

		Turret turret1 = new Turret(inPosition[0][0], inPosition[0][1], "artillery12",
				20);
		turret1.initCollision(new float[] { 3, 3, 12, 15 });
		turret1.initShoot(10, 2, 2, true);
		turret1.initBullet(0, 1, 0, 1, false, false, true);
		turret1.setRotationCenter(8, 10);

		Turret turret2 = new Turret(inPosition[1][0], inPosition[1][1], "artillery12",
				20);
		turret2.initCollision(new float[] { 3, 3, 12, 15 });
		turret2.initShoot(10, 2, 2, true);
		turret2.initBullet(0, 1, 0, 1, false, false, true);
		turret2.setRotationCenter(8, 10);

		turretList.add(turret1);
		turretList.add(turret2);

		// The ship27d child starts hidden and is child 0 of the hull, which ondeath reveals.
		ship = new PackerSprite(0, 0, "ship27");
		PackerSprite shipd = new PackerSprite(0, 0, "ship27d");
		shipd.setVisible(false);
		ship.attachChild(shipd);

		water = new Waters(0, 0, ship.getWidth(), 8, 15, false, 0);
		water.setScaf(0.5f);
		attachChild(water);

		attachChild(ship);

		for (int i = 0; i < turretList.size(); i++) {
			attachChild(turretList.get(i));
			turretList.get(i).setOwner(this);
		}
	}

	public void init() {

	}

	private void doMove(float pSecondsElapsed) {

		// Time-scaled step: with directionY 1, speed 30 and 0.5 s elapsed, the ship moves 15 units
		// down.
		float dX = directionX * currentSpeed * pSecondsElapsed;// 时间位移补偿
		float dY = directionY * currentSpeed * pSecondsElapsed;// 时间位移补偿

		setPosition(getX() + dX, getY() + dY);

	}

	@Override
	public double getAngle(BaseSprite obj1, BaseSprite obj2) {

		double deltax, deltay;
		float x1 = obj2.getX() + obj2.getWidth() / 2;// 敌方X坐标
		float y1 = obj2.getY() + obj2.getHeight() / 2;// 敌方Y坐标
		float x2 = obj1.getX() + obj1.getWidth() / 2;// 我方X坐标
		float y2 = obj1.getY() + obj1.getHeight() / 2;// 我方Y坐标

		deltax = x1 - x2;
		deltay = y1 - y2;
		// Compares sprite centres and gives the angle from obj1 to obj2 in radians, with y growing
		// downward; off-axis results fall in [0, 2π). For example, deltax 10 and deltay -10 reach
		// the last branch and give 2π - π/4 = 7π/4.
		if ((x1 > x2) && (y1 > y2)) {// 第四象限
			angle = Math.atan(Math.abs(deltay / deltax));
		} else if ((x1 < x2) && (y1 > y2)) {// 第三象限
			angle = Math.PI - Math.atan(Math.abs(deltay / deltax));
		} else if ((x1 < x2) && (y1 < y2)) {// 第二象限
			angle = Math.PI + Math.atan(Math.abs(deltay / deltax));
		} else {// 第一象限
			angle = 2 * Math.PI - Math.atan(Math.abs(deltay / deltax));
		}

		// On either axis atan2 takes over and returns values in (-π, π]: a target straight above
		// gives -π/2, and equal centres give 0.
		if (deltax == 0 || deltay == 0) {
			angle = Math.atan2(deltay, deltax);
		}

		return angle;
	}

	@Override
	public void doUpdate(float pSecondsElapsed) {
		super.doUpdate(pSecondsElapsed);

		doMove(pSecondsElapsed);

	}

	@Override
	public void move(float standardPointX, float standardPointY, String moduleId, int boss) {
		setPosition(standardPointX, -ship.getHeight() - 100);

		directionY = 1;

		for (int i = 0; i < turretList.size(); i++) {
			turretList.get(i).setVisible(true);
			turretList.get(i).setIgnoreUpdate(false);
		}
	}

	/**
	 * 设置方向
	 * 
	 * @param mAngle
	 */
	public void setAngle(float mAngle) {

		setRotation(mAngle);

		directionX = (float) Math.cos(mAngle / (180 / Math.PI));
		directionY = (float) Math.sin(mAngle / (180 / Math.PI));
	}

	@Override
	public boolean isShoudRecovery() {
		if (getY() > 1200) {// 超过屏幕高度时回收
			return true;
		}
		return false;// 返回true时回收
	}

	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		// Walks turrets from last to first and returns at the first turret that is either hit or
		// found dead, so one call damages or removes at most one turret.
		int i = turretList.size() - 1;
		while (i >= 0) {
			if (turretList.get(i).getBlood() > 0) {
				// A turret that has not started firing is skipped and cannot be hit.
				if (turretList.get(i).getFire()) {
					Shape body = turretList.get(i).getBody();
					if (gun.collidesWith(body)) {
						turretList.get(i).setBlood(turretList.get(i).getBlood() - gun.getDamage());

						return true;
					}
				}
				i--;
			} else {
				turretList.get(i).onDeath();
				turretList.remove(i);

				if (turretList.size() == 0) {
					ondeath();
				}
				return false;
			}

		}
		return false;
	}

	public void ondeath() {
		// Shows the hidden overlay, then sends the wreck straight down at 100 units per second
		// toward the recovery line.
		ship.getChild(0).setVisible(true);
		water.ondeath();
		directionY = 1;
		currentSpeed = 100;
	}

	@Override
	public void shoot() {
		// 加入Y轴判断
		for (int i = turretList.size() - 1; i >= 0; i--) {
			// Turret Y is relative to the ship, so its offset plus getY() is its scene Y, and it
			// fires once that is at least the player's Y minus 400. For example, a player at 800
			// gives 400, and a turret at 56 on a ship at 350 reaches 406 and fires.
			float Y = MyGame.getInstance().getGameScene().getRole().getY() - 400;// 为主角的Y坐标减去偏移量，最好是由子弹速度和炮塔位置获得。该数据为经验所得。
			float Y2 = getY();// 本身坐标
			if (Y <= turretList.get(i).getY() + Y2) {
				turretList.get(i).setFire(true);
			}
			if (turretList.get(i).getFire()) {
				turretList.get(i).shoot();
			}
		}
	}

}
