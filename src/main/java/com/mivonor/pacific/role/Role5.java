/*
 * Sets up the type-5 role with two wing sprites whose positions follow the body's animation. Each
 * tile index picks a row from the two offset tables, applied on every update and whenever the tile
 * is set directly. Its hit area is two hidden rectangles kept in bodys.
 */
package com.mivonor.pacific.role;

import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Role5 extends Role {
	/**********************构造函数**************************************/

	public Role5(float pX, float pY, String tiledTextureRegion, int speed,int blood,int damage) {
		super(pX, pY, tiledTextureRegion);
		this.originalSpeed = speed;
		this.currentSpeed = speed;
		this.currentBlood = blood;
		this.originalBlood = blood;
		this.damage = damage;
		this.setDeme(damage);
		wings1 = new PackerSprite(30.8f, 8f, "wing5");
		wings2 = new PackerSprite(75.8f, 8f, "wing5");
		attachChild(wings1);
		attachChild(wings2);
		wings1.animate(40);
		wings2.animate(40);
		type = 5;

	}
	@Override
	protected void initCollision() {
		bodys = new ArrayList<IShape>();
		collisionBodys = new Rectangle(0f, 32f,
				123f, 23f);
		attachChild(collisionBodys);
		collisionBodys.setVisible(false);
		bodys.add(collisionBodys);
		collisionBodys = new Rectangle(43f,
				30f, 43f, 63f);
		attachChild(collisionBodys);
		collisionBodys.setVisible(false);
		bodys.add(collisionBodys);
	}

	public Rectangle body1;

	protected AnimatedSprite wings1;
	protected AnimatedSprite wings2;
	// wing offsets per body animation frame
	protected float[][] pisition1={{34,9},{29,8},{26,8},{24,7},{25,7},{28,6},{33,5}};
	/**
	 * Both tables have 7 rows, so the tile index must stay within 0 to 6; frame 3, for example,
	 * puts the wings at (24,7) and (60,7).
	 */
	protected float[][] pisition2={{52,5},{57,6},{59,7},{60,7},{59,8},{55,9},{52,10}};
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		int index=this.getCurrentTileIndex();
		wings1.setPosition(pisition1[index][0], pisition1[index][1]);	
		wings2.setPosition(pisition2[index][0],pisition2[index][1]);	

	}
	@Override
	public void setCurrentTile(int ind) {
		// Moving the wings here places them for the new frame right away, rather than waiting for
		// the next update.
		this.setCurrentTileIndex(ind);
		wings1.setPosition(pisition1[ind][0], pisition1[ind][1]);	
		wings2.setPosition(pisition2[ind][0],pisition2[ind][1]);	
	}
}
