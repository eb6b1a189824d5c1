/*
 * Runs a boss ship that carries one turret, a hull sprite and a water effect, and steers itself
 * along a direction vector. The constructor builds the turret, sprite and water and attaches them.
 * move() places the ship above the screen and starts it downward, and doUpdate() then advances it
 * every frame. shoot() arms turrets as they near the player, and collisionWithRoleGun() damages
 * armed turrets and removes dead ones. Losing the turret at index 0 switches the ship to its
 * sinking state.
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

public class Ship1 extends Ship {
	// 战舰轮廓子弹出现的位置
	private int[][] inPosition = { { 3, 18 }, { 12, 256 }, { 68, 256 },
			{ 34, 276 }, { 40, 365 }, { 40, 402 }, { 34, 503 }, { 34, 561 } };
	
	/**
	 * Unit direction components; doMove scales them by currentSpeed and elapsed seconds.
	 */
	protected float directionX;
	protected float directionY;
	protected float currentSpeed = 30;
	
	private int recoveryGap = 3000;
	private ModifierManager modifierManager;
	private IEntityModifier modifier;
	
	private PackerSprite ship;
	private Waters water;
	// 射线角度
	private double angle;
	private float ySpeed;

	public Ship1(float pX, float pY) {
		super(pX, pY);
		type = 61;
		turretList = new ArrayList<Turret>();
		modifierManager = new ModifierManager(this);
		
		// The turret sits at offset (3, 18) from the ship's origin, taken from the first
		// inPosition entry.
		Turret turret1 = new Turret(inPosition[0][0], inPosition[0][1],"artillery9", 20);
		turret1.initCollision(new float[]{1f,1f,15f,16f});
		turret1.initShoot(21, 3, 4, true);
		turret1.initBullet(0, 1, 0, 1, false, false, true);
		turret1.setRotationCenter(8, 10);
		turretList.add(turret1);
		ship = new PackerSprite(0, 0, "ship26");
		// The water strip is as wide as the hull sprite and is attached first, so the hull draws
		// over it.
		water = new Waters(0, 0, ship.getWidth(), 5, 13, false, 0);
		water.setScaf(0.5f);
		this.attachChild(water);
		this.attachChild(ship);
		// Turrets are attached after the hull so they draw on top of it, and each gets this ship
		// as its owner.
		for(int i=0;i<turretList.size();i++){
			this.attachChild(turretList.get(i));
			turretList.get(i).setOwner(this);
		}
	}
	public void init() {
		
	}
	private void doMove(float pSecondsElapsed) {
		// For example, with directionY 1, speed 30 and 0.5 s elapsed, the ship moves 15 units
		// down.
		this.setPosition(this.getX()+directionX*currentSpeed*pSecondsElapsed, this.getY()+directionY*currentSpeed*pSecondsElapsed);
	}
	
	@Override
	public double getAngle(BaseSprite owner, BaseSprite opponent) {
		double angle = 0;
		// 目标的圆心坐标
		float opponentX = opponent.getX() + (opponent.getWidth() / 2);
		float opponentY = opponent.getY() + (opponent.getHeight() / 2);
		// 自己的圆心坐标
		float ownerX = owner.getX() + (owner.getWidth() / 2);
		float ownerY = owner.getY() + (owner.getHeight() / 2);

		double deltax = opponentX - ownerX;
		double deltay = opponentY - ownerY;
		if (opponentX > ownerX && opponentY > ownerY) {// 位于第四象限
			angle = Math.atan(Math.abs(deltay / deltax));
		} else if (opponentX < ownerX && opponentY > ownerY) {
			// 第三象限
			angle = Math.PI - Math.atan(Math.abs(deltay / deltax));
		} else if (opponentX < ownerX && opponentY < ownerY) {// 位于第二象限
			angle = Math.PI + Math.atan(Math.abs(deltay / deltax));
		} else {// 位于第一象限
			angle = 2 * Math.PI - Math.atan(Math.abs(deltay / deltax));
		}
		this.angle = angle;
		// With opponent and owner on the same horizontal or vertical line, the quadrant branches
		// fall to the last case. For example, deltax 0 with deltay > 0 gives 3π/2 there, so atan2
		// replaces it with π/2.
		if (deltax == 0 || deltay == 0) {
			this.angle = Math.atan2(deltay, deltax);
		}
		return this.angle;
	}
	@Override
	public void doUpdate(float pSecondsElapsed) {
		super.doUpdate(pSecondsElapsed);
		doMove(pSecondsElapsed);
	}

	@Override
	public void move(float x,float y,String modifierNum, int prize) {
		// Starts the ship 100 units above its own height off the top edge, heading straight down.
		this.setPosition(x, -ship.getHeight()-100);
		directionY = 1;
		for(int i=0;i<turretList.size();i++){
			turretList.get(i).setVisible(true);
			turretList.get(i).setIgnoreUpdate(false);
		}
	}
	public void setAngle(float angle){
		this.setRotation(angle);
		// 57.2957... is degrees per radian, so an angle of 90 gives the direction (0, 1).
		directionX = (float) Math.cos(angle / 57.29577951308232);
		directionY = (float) Math.sin(angle / 57.29577951308232);
	}	

	@Override
	public boolean isShoudRecovery() {
		return this.getY()>1200;
	}


	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		// The loop walks backwards so remove(i) cannot skip an element. Only turrets that are
		// firing can be hit. The first dead turret found is removed, and the bullet is not counted
		// as a hit.
		for (int i = turretList.size() - 1; i >= 0; i--) {
			if (turretList.get(i).getBlood() > 0) {// 生命大于0说明炮塔还在
				if (turretList.get(i).getFire()) {
					Shape body = turretList.get(i).getBody();
					if (gun.collidesWith(body)) {
						turretList.get(i).setBlood(turretList.get(i).getBlood() - gun.getDamage());
						return true;
					}
				}
			} else {
				turretList.get(i).onDeath();
				turretList.remove(i);
				if(i == 0){
					ondeath();
				}
				return false;
			}
		}
		return false;
	}
	public void ondeath() {
		ship.setCurrentTileIndex(1);
		water.ondeath();
		// Sinking moves the ship downward at 100, so it soon passes y 1200 and is recovered.
		directionY = 1;
		currentSpeed = 100;
	}
	@Override
	public void shoot() {
		for (int i = turretList.size() - 1; i >= 0; i--) {
			float y = MyGame.getInstance().getGameScene().getRole().getY() - 400;
			// A turret arms when its screen y reaches 400 above the player; with the player at 900
			// it arms at 500, and it stays armed after that.
			if(y <= turretList.get(i).getY()+this.getY()){
				turretList.get(i).setFire(true);
			}
			if (turretList.get(i).getFire()) {
				turretList.get(i).shoot();
			}
		}
	}
	

}
