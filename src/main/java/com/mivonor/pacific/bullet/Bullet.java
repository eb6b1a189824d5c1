/*
 * Abstract base for pooled bullet sprites that move along a direction vector scaled by speed and
 * frame time. setAngle turns an angle into that vector, and getAngle computes the angle from a
 * shooter's centre to a target's centre. Bullets are recycled: isShoudRecovery reports when the
 * camera no longer shows them, resetStatu parks them at the gate point and restores the saved
 * direction and speed, and setReady makes them visible and updating again. onHit places an
 * explosion from the game controller centred on the bullet.
 */
package com.mivonor.pacific.bullet;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.explode.IExplode;
import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.primitive.BaseRectangle;
import org.anddev.andengine.entity.sprite.BaseSprite;

/**
 * 
 *          子弹
 */
public abstract class Bullet extends PackerSprite{
	
	public enum Statu{
		
	}
	
	/**
	 * The speed that resetStatu copies back into currentSpeed.
	 */
	protected float originalSpeed;
	
	//子弹当前速度
	protected float currentSpeed;
	
	protected float directionX;
	
	protected float directionY;
	
	/**
	 * Saved direction that resetStatu copies back into directionX and directionY.
	 */
	protected float directionXCurrent;
	
	protected float directionYCurrent;
	//子弹攻击力
	protected int damage;
	
	protected double angle;	
	
	//子弹类型
	protected int type;
	

	/**
	 * Defaults are type 0, damage 1 and speed 1 for both the original and current speed.
	 */
	public Bullet(float pX, float pY,String pTextureRegionName) {
		super(pX, pY,pTextureRegionName);
		this.setAutoUnloadBuffer(true);
		this.type=0;
		this.damage=1;
		this.originalSpeed=1;
		this.currentSpeed=1;
	}

	public void move(float pSecondsElapsed) {
		// Displacement is direction times speed times seconds, e.g. direction (0, -1), speed 300
		// and 0.02 s move the bullet 6 units toward smaller y.
		setPosition((this.getX() + this.directionX * this.currentSpeed * pSecondsElapsed),
				(this.getY() + this.directionY * this.currentSpeed * pSecondsElapsed));
}
	public int getType() {
		return type;
	}
	
	public int getDamage() {
		return damage;
	}
	
	public void setDamage(int damage) {
		this.damage = damage;
	}
	
	/** 
	 * 重置子弹状态 
	 * 检测离开屏幕后，将子弹回收重置
	 */
	public void resetStatu(){
		// Parks the bullet at the gate point until the pool reuses it.
		this.setPosition(Constant.GATEX, Constant.GATEY);
		//恢复最初方向和速度
		this.directionX=this.directionXCurrent;
		this.directionY=this.directionYCurrent;
		this.currentSpeed=this.originalSpeed;
		this.mRotation=0;//清除子弹旋转
	}
	
	/**
	 * 设置X方向
	 */
	public void setDirectionX(float v) {
		this.directionX=v;
	}
	
	public void setDirectionY(float v) {
		this.directionY=v;
	}
	
	/** 对象池准备工作*/
	public void setReady(){
		this.setVisible(true);
		this.setIgnoreUpdate(false);
	}
	
	/** 子弹类型*/
	public void setType(int type) {
		this.type=type;
	}
	
	/** 设置角度*/
	public void setAngle(double angle){
		this.angle=angle;
		// cos and sin give a unit vector, so currentSpeed is distance per second; an angle of PI/2
		// gives (0, 1), toward larger y.
		this.directionX=(float) Math.cos(angle);
		this.directionY=(float) Math.sin(angle);
	}
	
	/**
	 * 计算出飞机与目标点的夹角
	 * @param hero 主角
	 * @param target 目标点
	 */
	public double getAngle(BaseRectangle hero, BaseSprite target) { 
		//欲攻击Sprite中心点位置
		float targetCenterX = target.getX() + target.getWidth() / 2;
		float targetCenterY = target.getY() + target.getHeight() / 2;
		//飞机中心点位置
		float heroCenterX = hero.getX() + hero.getWidth() / 2;
		float heroCenterY = hero.getY() + hero.getHeight() / 2;
		//欲攻击中心点 与 飞机中心点 的X、Y坐标之差
		double deltax = (targetCenterX - heroCenterX);
		double deltay = (targetCenterY - heroCenterY);
		
		// Each branch builds an angle in [0, 2PI) from the absolute slope, e.g. a target 100 right
		// and 100 toward larger y gives atan(1) = PI/4, while 100 left gives PI - PI/4 = 3PI/4;
		// the else branch covers right-and-smaller-y plus the equal cases.
		if( targetCenterX > heroCenterX && targetCenterY > heroCenterY){
			angle = Math.atan(Math.abs(deltay/ deltax));
			//第4象限
		}
		else if(targetCenterX < heroCenterX && targetCenterY > heroCenterY){
			angle = Math.PI - Math.atan(Math.abs(deltay/ deltax));
			//第3象限
		}
		else if(targetCenterX < heroCenterX && targetCenterY < heroCenterY){
			angle = Math.PI + Math.atan(Math.abs(deltay/ deltax));
			//第2象限
		}
		else{
			angle = 2 * Math.PI - Math.atan(Math.abs(deltay/ deltax));
			//第1象限
		}
		// A zero delta would make the slope 0/0 or divide by zero, so atan2 replaces it; its range
		// is [-PI, PI], so deltax 0 and deltay -50 give -PI/2 rather than 3PI/2, and both zero
		// give 0.
		if(deltax==0||deltay==0){
			angle = Math.atan2(deltay, deltax);
		}
		// Unlike setAngle, this stores the angle without updating the direction vector.
		this.angle=angle;
		return angle;
}
  	
	/** 子弹击中处理*/
	public void onHit(){
		//爆炸 
		IExplode mExplode = MyGame.getInstance().getGameScene().getGameControler().getExplode(1);
		if (mExplode != null) {
			// Shifts by half the size difference so both centres match, e.g. an explosion 64 wide
			// over a bullet 16 wide moves 24 units left; when getExplode returns null, no
			// explosion is shown.
			mExplode.move(this.getX() - (mExplode.getWidth() - this.getWidth()) / 2, this.getY()
					- (mExplode.getHeight() - this.getHeight()) / 2);
			MyGame.getInstance().getGameScene().getExplodeVector().add(mExplode);
		}
	}
	
	/**
	 * 判定子弹是否超过屏幕
	 * @return  超出屏幕返回true   在屏幕内返回false
	 */
	public boolean isShoudRecovery() {
		// Returns true only when the bullet's bounds no longer overlap the camera view.
		Camera camera = MyGame.getInstance().getCamera();
		return !camera.isRectangularShapeVisible(this);
	}
}
