/*
 * Enemy bullet that moves in a straight line and, each time its timer reaches one second, sprays
 * up to 15 bullets of type2 into the scene's enemy bullet list. It then resets the timer so the
 * burst repeats.
 */
package com.mivonor.pacific.bullet.enemy;

import com.mivonor.pacific.MyGame;

public class BigBullet extends EnemyBullet{
	
	private MyGame mContext = MyGame.getInstance();
	private float times ;
	private float gap = 1;
	private boolean isRun;
	private int type2;
	
	public BigBullet(float pX, float pY, int type, int type2, int damage,
			int speed) {
		super(pX, pY, type, damage, speed);
		this.type2 = type2;
	}
	
	@Override
	public void move(float pSecondsElapsed) {
		setPosition(getX() + directionX * currentSpeed * pSecondsElapsed,
				getY() + directionY * currentSpeed * pSecondsElapsed);
		times += pSecondsElapsed;
		if(times >= gap){
			if(!isRun){
				float angleTmp = 0;
				// Angles step by 0.4 only for bullets the controller actually supplies, so 15
				// bullets span 0 to 5.6.
				for(int i=0; i<15 ;i ++){
					EnemyBullet	bullet0 = this.getBullet(type2);
					if(bullet0 != null){
						bullet0.setPosition(getX()-bullet0.getWidth()/2,getY()-bullet0.getHeight()/2);
						bullet0.setAngle(angleTmp);
						mContext.getGameScene().getEmenyGunVector().add(bullet0);
						angleTmp += 0.4;
					}
				}
				isRun = true;
				this.resetStatu();
			}
		}

	}

	@Override
	public void resetStatu() {
		super.resetStatu();
		isRun = false;
		times = 0;
	}

	public EnemyBullet getBullet(int type){
		return mContext.getGameScene().getGameControler().getEnemyBullet(type);
	}
	
	
}
