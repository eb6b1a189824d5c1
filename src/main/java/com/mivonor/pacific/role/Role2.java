/*
 * Sets up the type-2 role: the given speed and blood become both original and current values,
 * maxSpeed is set to 30, and one wing sprite animates with a 40 ms frame duration.
 */
package com.mivonor.pacific.role;

import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Role2 extends Role {
	/**********************构造函数**************************************/

	public Role2(float pX, float pY, String tiledTextureRegion, int speed,int blood,int damage) {
		super(pX, pY, tiledTextureRegion);
		this.originalSpeed = speed;
		this.currentSpeed = speed;
		this.currentBlood = blood;
		this.originalBlood = blood;
		this.damage = damage;
		this.setDeme(damage);
		this.maxSpeed = 30;
		wings1 = new PackerSprite(36.5f, -4f, "wing2");
		attachChild(wings1);
		wings1.animate(40);
		type = 2;

	}
	@Override
	protected void initCollision() {
		// The hit area is two hidden rectangles, a wide thin one and a tall one; collisionBodys
		// ends up holding only the last, while bodys keeps both.
		bodys = new ArrayList<IShape>();
		collisionBodys = new Rectangle(8f, 27f, 89f, 10f);
		attachChild(collisionBodys);
		collisionBodys.setVisible(false);
		bodys.add(collisionBodys);
		collisionBodys = new Rectangle(33f, 19f, 43f, 72f);
		attachChild(collisionBodys);
		collisionBodys.setVisible(false);
		bodys.add(collisionBodys);
	}

	public Rectangle body1;

	protected AnimatedSprite wings1;
	protected AnimatedSprite wings2;

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
	}
}
