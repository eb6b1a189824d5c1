/*
 * A boss ship that drifts down the screen carrying eight turrets, with a water effect under its
 * hull. move() places it above the screen heading down, and each doUpdate step shifts it by
 * direction times speed. Turrets start firing once the role comes near, and bullets that hit a
 * firing turret drain its blood. Dead turrets are dropped on a later bullet check, and removing
 * the last one calls ondeath, which explodes the ship and sends it down faster until
 * isShoudRecovery reports it past y 1200.
 */
package com.mivonor.pacific.enemy.boss;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.action.ModifierManager;
import com.mivonor.pacific.bullet.Bullet;
import com.mivonor.pacific.enemy.Ship;
import com.mivonor.pacific.explode.IExplode;
import com.mivonor.pacific.gun.turret.Turret;
import com.mivonor.pacific.scene.props.Waters;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.BaseSprite;

public class Ship5 extends Ship {

	protected float directionX;
	protected float directionY;
	protected float currentSpeed = 35;
	private double angle;

	private IEntityModifier modifier;
	private int recoveryGap = 3000;
	private float ySpeed;

	private Waters water;
	private ModifierManager modifierManager;
	
	
	/**
	 * Turret offsets in the ship's local coordinates, one pair per turret in the order tt to tt8.
	 */
	private int[][] inPosition = { { 31, 140 }, { 31, 210 }, { 4, 403 },
			{ 74, 403 }, { 12, 479 }, { 73, 479 }, { 31, 663 }, { 31, 725 } };

	public Ship5(float pX, float pY) {
		super(pX, pY);

		type = 65;

		turretList = new ArrayList<Turret>();

		modifierManager = new ModifierManager(this);

		Turret tt = new Turret(inPosition[0][0], inPosition[0][1],
				"artillery4", 40);// 端头
		tt.initCollision(new float[] { 2, 3, 35, 42 });
		tt.initShoot(11, 1, 2, true);
		tt.initBullet(0, 1, 0, 1, false, false, true);
		tt.setRotationCenter(18, 21);

		Turret tt2 = new Turret(inPosition[1][0], inPosition[1][1],
				"artillery4", 40);// 端头2
		tt2.initCollision(new float[] { 2, 3, 35, 42 });
		tt2.initShoot(11, 1, 2, true);
		tt2.initBullet(0, 1, 0, 1, false, false, true);
		tt2.setRotationCenter(18, 21);

		Turret tt3 = new Turret(inPosition[2][0], inPosition[2][1],
				"artillery10", 40);// 端头3
		tt3.initCollision(new float[] { 1, 1, 31, 44 });
		tt3.initShoot(22, 2, 2, true);
		tt3.initBullet(0, 1, 0, 1, false, false, true);
		tt3.setRotationCenter(12, 10);

		Turret tt4 = new Turret(inPosition[3][0], inPosition[3][1],
				"artillery10", 40);// 端头4
		tt4.initCollision(new float[] { 1, 1, 31, 44 });
		tt4.initShoot(22, 2, 2, true);
		tt4.initBullet(0, 1, 0, 1, false, false, true);
		tt4.setRotationCenter(12, 10);

		Turret tt5 = new Turret(inPosition[4][0], inPosition[4][1],
				"artillery12", 40);
		tt5.initCollision(new float[] { 3, 3, 12, 15 });
		tt5.initShoot(1, 1, 2, true);
		tt5.initBullet(0, 0, 3, 1, true, false, true);
		tt5.setRotationCenter(8, 10);

		Turret tt6 = new Turret(inPosition[5][0], inPosition[5][1],
				"artillery12", 40);
		tt6.initCollision(new float[] { 3, 3, 12, 15 });
		tt6.initShoot(1, 1, 2, true);
		tt6.initBullet(0, 0, 3, 1, true, false, true);
		tt6.setRotationCenter(8, 10);
		// Only tt6, tt7 and tt8 fire from the start; the other five wait until shoot() sees the
		// role close enough.
		tt6.setFire(true);

		Turret tt7 = new Turret(inPosition[6][0], inPosition[6][1],
				"artillery4", 40);
		tt7.initCollision(new float[] { 2, 3, 35, 42 });
		tt7.initShoot(11, 1, 2, true);
		tt7.initBullet(0, 1, 0, 1, false, false, true);
		tt7.setRotationCenter(18, 21);
		tt7.setFire(true);

		Turret tt8 = new Turret(inPosition[7][0], inPosition[7][1],
				"artillery4", 40);
		tt8.initCollision(new float[] { 2, 3, 35, 42 });
		tt8.initShoot(11, 1, 2, true);
		tt8.initBullet(0, 1, 0, 1, false, false, true);
		tt8.setRotationCenter(18, 21);
		tt8.setFire(true);

		turretList.add(tt);
		turretList.add(tt2);
		turretList.add(tt3);
		turretList.add(tt4);
		turretList.add(tt5);
		turretList.add(tt6);
		turretList.add(tt7);
		turretList.add(tt8);

		ship = new PackerSprite(0, 0, "ship29");
		// The hidden damaged overlay is the only child of ship, so ondeath can reveal it through
		// getChild(0).
		PackerSprite shipd = new PackerSprite(9, 214, "ship29d");
		shipd.setVisible(false);
		ship.attachChild(shipd);
		// The water matches the ship sprite's width and is attached first, so it is drawn beneath
		// the hull.
		water = new Waters(0, 0, ship.getWidth(), 550, 50, true, 32);
		 water.setScaf(0.8f);
		attachChild(water);
		attachChild(ship);
		
		// Turrets are attached after the hull so they draw on top; setOwner links each one back to
		// this ship.
		for (int i = 0; i < turretList.size(); i++) {
			this.attachChild(turretList.get(i));
			turretList.get(i).setOwner(this);
		}
	}

	public void init() {

	}

	@SuppressWarnings("unused")
	private void doMove(float pSecondsElapsed) {
		// Displacement is direction times speed times elapsed seconds; for example directionY 1,
		// speed 35 and 0.5 s move the ship 17.5 down.
		setPosition(getX() + directionX * currentSpeed * pSecondsElapsed,
				getY() + directionY * currentSpeed * pSecondsElapsed);
	}

	@SuppressWarnings("unused")
	@Override
	public double getAngle(BaseSprite sprite1, BaseSprite sprite2) {

		// Measures the angle between the centres of the two sprites, in radians, choosing the
		// quadrant by the signs of the deltas; for example dx -1 and dy 1 give PI - atan(1), that
		// is 3PI/4.
		float X2 = sprite2.getX() + sprite2.getWidth() / 2;
		float Y2 = sprite2.getY() + sprite2.getHeight() / 2;
		float X1 = sprite1.getX() + sprite1.getWidth() / 2;
		float Y1 = sprite1.getY() + sprite1.getHeight() / 2;
		double deltax = (X2 - X1);
		double deltay = (Y2 - Y1);
		if ((X2 > X1) && (Y2 > Y1)) {
			angle = Math.atan(Math.abs(deltay / deltax));
		} else if ((X2 < X1) && (Y2 > Y1)) {
			angle = Math.PI - Math.atan(Math.abs(deltay / deltax));
		} else if ((X2 < X1) && (Y2 < Y1)) {
			angle = Math.PI + Math.atan(Math.abs(deltay / deltax));
		} else {
			angle = Math.PI * 2 - Math.atan(Math.abs(deltay / deltax));
		}
		// When either delta is zero, the quadrant result is replaced by atan2, which handles the
		// axis cases directly.
		if ((deltax == 0) || (deltay == 0)) {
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
	public void move(float x, float y, String modifierNum, int prize) {
		// Starts 300 px beyond its own height above the top edge, so the whole ship is off screen
		// when it begins moving down.
		setPosition(x, -ship.getHeight() - 300);
		directionY = 1;
		for (int i = 0; i < turretList.size(); i++) {
			turretList.get(i).setVisible(true);
			turretList.get(i).setIgnoreUpdate(false);
		}
	}

	public void setAngle(float f) {
		setRotation(f);
		// Converts degrees to radians; f = 90 gives directionX about 0 and directionY 1, which is
		// straight down the screen.
		directionX = (float) Math.cos(f / (180 / Math.PI));
		directionY = (float) Math.sin(f / (180 / Math.PI));
	}

	@Override
	public boolean isShoudRecovery() {
		return getY() > 1200;
	}

	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		// Walks backwards so that remove(i) cannot shift an entry not yet visited. It stops at the
		// first turret the bullet hits or the first dead turret it meets, and only turrets that
		// are firing with blood above zero take damage.
		for (int i = turretList.size() - 1; i >= 0; i--) {
			if(turretList.get(i).getBlood()>0){
				if (turretList.get(i).getFire()) {
					Shape body = turretList.get(i).getBody();
					if (gun.collidesWith(body)) {
						turretList.get(i).setBlood(turretList.get(i).getBlood()-gun.getDamage());
						return true;
					}
				}
			}
			
			else{
				// A turret whose blood has run out is removed here, on a later bullet check rather
				// than at the moment of the hit.
				turretList.get(i).onDeath();
				turretList.remove(i);
				if(turretList.size()==0){
					ondeath();
				}
				return false;
			}
		}
		return false;
	}

	
	public void ondeath(){
		this.makeExplode();
		
		ship.getChild(0).setVisible(true);
		water.ondeath();
		// After death the ship heads straight down at 100 until it passes the recovery line.
		this.directionY=1;
		this.currentSpeed=100;
	}
	
	@Override
	public void shoot() {
		for (int i = turretList.size() - 1; i >= 0; i--) {
			float roleY = MyGame.getInstance().getGameScene().getRole().getY();
			float shipY = this.getY();
			// Arms a turret once the role's y is at most the turret's local y plus the ship's y
			// plus 150. For example, a ship at -100 and a turret at 403 give a threshold of 453,
			// and nothing here disarms it afterwards.
			if (roleY <= (turretList.get(i).getY() + shipY + 150)) {
				turretList.get(i).setFire(true);
			}
			if (turretList.get(i).getFire()) {
				turretList.get(i).shoot();
			}
		}
	}
	
	
	@Override
	public void makeExplode(){
		MyGame.getInstance().getmSoundLoader().getGameSoundMap().get("Bigexplode").play();

		int num=(int)(this.getHeight()%144);
		Random rr=new Random();
		for(int i=0;i<2;i++){
			IExplode explode = MyGame.getInstance().getGameScene().getGameControler()
					.getExplode(100);

			// Two blasts are placed near the horizontal centre; nextInt() can be negative, so x
			// jitters by -4 to 4 and y by 62 plus -143 to 143.
			explode.move(this.getX()+this.getWidth()/2-62+rr.nextInt()%5,
					this.getY() + 62+rr.nextInt()%144);
			MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
		}
	}
}
