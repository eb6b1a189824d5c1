/*
 * Defines a pickup that moves through the scene like an enemy but cannot be shot and acts only
 * when it touches a live role. Each frame, doUpdate calls domove, which either homes type 10003
 * toward the role or bounces the pickup inside the camera bounds. On contact, onCollideWithRole
 * zeroes currentBlood and applies an effect chosen by type, which updates stored props, HUD
 * counters or the role's gun, and then refreshes the HUD. move places the pickup and registers it
 * in the scene's enemy vector, and resetStatu parks it offscreen.
 */
package com.mivonor.pacific.prize;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.bullet.Bullet;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.enemy.AnimatedEnemy;
import com.mivonor.pacific.role.Role;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class Prize extends AnimatedEnemy{
	
	protected final int mPrizeExtra = 10;
	
	protected int  point ;
	
	protected int speedX;
	protected int speedY;
	
	private double angle;
	
	
	public Prize(float pX, float pY,int prize) {
		super(pX,pY,null,10,1,prize);
		currentBlood = originalBlood = 10;
		// The casts truncate, so speedX is 2 or 3 and speedY is -2, -3 or -4 units per frame.
		speedX = (int) (Math.random()*2+2);
		speedY = -(int) (Math.random()*3+2);
		if(prize == 10003)
		{
			setScale(1);
		}
	}

	@Override
	protected void initCollision() {
		collider = new Shape[1];
		// This hidden 30x40 rectangle, offset by 3,3, is the only collider, so contact is tested
		// against this box rather than the sprite.
		body = new Rectangle(3, 3, 30, 40);
		body.setVisible(false);
		collider[0] = body;
		this.attachChild(body);
	}

	@Override
	public boolean collisionWithRoleGun(Bullet bullet) {
		return false;
	}

	@Override
	public boolean collideWithRole(Role role) {
		boolean collided = false;
		if(role.isLive() && this.collides(role.getBody()))
		{
			onCollideWithRole(role);
			collided = true;
		}
		return collided;
	}
	
	protected void onCollideWithRole(Role role)
	{
		// Zeroing currentBlood marks the pickup as consumed, and the branches below then apply the
		// effect for its type.
		currentBlood = 0;
		if(type == 10001)
		{
			role.setAddBlood(role.getOriginalBlood()/3);
			MyGame.getInstance().getGameScene().getMyHUD().blNt += 1;
		}
		else if(type == 10002)
		{
			float num = Share.getProps(MyGame.getInstance(),12);
			num += 1;
			Share.setProps(MyGame.getInstance(),12, num);
			MyGame.getInstance().getGameScene().getMyHUD().boNt += 1;
		}
		else if(type == 10003)
		{
			MyGame.getInstance().getGameScene().getMyHUD().goNt += 1;
			MyGame.getInstance().getGameScene().getMyHUD().refreshGold(1);
		}
		else if(type == 10004)
		{
			float num = Share.getProps(MyGame.getInstance(),14);
			num += 1;
			Share.setProps(MyGame.getInstance(),14, num);
			MyGame.getInstance().getGameScene().getMyHUD().liNt += 1;
			role.callHelper();
		}
		else if(type == 10005)
		{
			// num is 0, 5 or 10 from the animation cycle, so gunN is 0, 1 or 2 and matches the
			// frame group showing when the pickup is collected.
			int gunN = num/5;
			role.setCurrentGun(gunN);
			role.upgradeFire();
		}
		MyGame.getInstance().getGameScene().getMyHUD().doUpdate();
		MyGame.getInstance().getGameScene().getMyHUD().refresh();
	}
	Rectangle body;
	@Override
	public void attShadow(Scene scene) {
	}
	@Override
	public void doUpdate(float pSecondsElapsed) {
		domove(pSecondsElapsed);
	}
	
	protected void domove(float pSecondsElapsed) {
		times += pSecondsElapsed;
		if(type == 10003)
		{
			automation(pSecondsElapsed);
		}
		else
		{
			// bounce inside the camera bounds
			setPosition(this.getX()+speedX,this.getY()+speedY);
			if(mX > MyGame.getInstance().getCamera().getMaxX()) 
			{
				speedX = -speedX;
			}
			if(mX < MyGame.getInstance().getCamera().getMinX()) 
			{
				speedX = -speedX;
			}
			if(mY > MyGame.getInstance().getCamera().getMaxY()) 
			{
				// Math.abs is used instead of negation, so the vertical speed keeps pointing back
				// inside even if the pickup stays past the edge for several frames.
				speedY = -Math.abs(speedY);
			}
			if(mY < MyGame.getInstance().getCamera().getMinY()) 
			{
				speedY = Math.abs(speedY);
			}
			// every 5 seconds switch to the next gun animation frame group
			if(times >= 5 && type == 10005)
			{
				times = 0;
				// num steps 0, 5, 10, then 15, which exceeds 11 and wraps to 0. Because times
				// starts at 5, the first switch happens on the first update.
				num += 5;
				if(num > 11)
				{
					num = 0;
				}
				animate(new long[] { 150, 150, 150, 150, 150 }, new int[] { num + 0, num + 1, num
						+ 2, num + 3, num + 4 }, 1);
			}
		}
	}
	
	@Override
	public void shoot() {
		
	}
	
	@Override
	public void makePrize() {
		
	}

	@Override
	public void makeExplode() {
		
	}
	private int[] state = {0,5,10};
	private float times = 5;
	private int num = 0;
	@Override
	public void move(float X, float Y,String stringPath,int prize) {
		this.prize = prize;

		MyGame.getInstance().getGameScene().getEnemyVector().add(this);
		this.setPosition(X, Y);
		if(type != 10005)
		{
			this.animate(150,true);
			num = state[(int)(Math.random()*2)];
		}
	}

	@Override
	public void resetStatu() {
		currentBlood = originalBlood;
		// Parking the pickup at -2000,-2000, hiding it and ignoring updates takes it out of play,
		// with full blood restored.
		setPosition(-2000,-2000);
		setVisible(false);
		setIgnoreUpdate(true);
	}
	
	@Override
	public void unloadBuffers() {
		super.unloadBuffers();
		// The hidden body has its own vertex buffer, so that buffer is unloaded here as well when
		// it is managed.
		if(body!=null)
		{
			RectangleVertexBuffer rectangleVertexBuffer = body.getVertexBuffer();
			if(rectangleVertexBuffer.isManaged())
			{
				rectangleVertexBuffer.unloadFromActiveBufferObjectManager();
			}
		}
	}
	
	private float currentSpeed = 100;
	// gold falls down until near the role, then homes in with increasing speed
	private void automation(float pSecondsElapsed) {
		if(MyGame.getInstance().getGameScene() != null)
		{
			// Homing starts once the pickup is less than 100 units above the role's Y.
			// currentSpeed then grows by 18 each frame, not each second.
			if((this.getY()+100) > MyGame.getInstance().getGameScene().getRole().getY())
			{
				double pX = getAngle(this);
				setAngle(pX);
				setPosition((float)(this.getX() + (currentSpeed*pSecondsElapsed)*Math.cos(angle)), (float)(this.getY() + (currentSpeed*pSecondsElapsed)*Math.sin(angle)));
				currentSpeed += 18;
			}
			else
			{
				// Until then the pickup moves in +Y at 100 units per second.
				setPosition(this.getX(),(this.getY() + 100*pSecondsElapsed));
			}
		}
	}

	private void setAngle(double pX) {
		angle = pX;
	}
}
