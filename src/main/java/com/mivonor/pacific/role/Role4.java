/*
 * Sets up the type-4 role: stats are stored as both original and current values, one wing sprite
 * animates at a 70 ms frame duration, and the hit area is two hidden rectangles, each added to
 * bodys.
 */
package com.mivonor.pacific.role;

import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Role4 extends Role {
	/**********************构造函数**************************************/

	public Role4(float pX, float pY, String tiledTextureRegion, int speed,int blood,int damage) {
		super(pX, pY, tiledTextureRegion);
		this.originalSpeed = speed;
		this.currentSpeed = speed;
		this.currentBlood = blood;
		this.originalBlood = blood;
		this.damage = damage;
		this.setDeme(damage);
		wings1 = new PackerSprite(32f, -5f, "wing4");
		attachChild(wings1);
		wings1.animate(70);
		type = 4;

	}
	@Override
	protected void initCollision() {
		bodys = new ArrayList<IShape>();
		collisionBodys = new Rectangle(0f, 22f,
				103f, 16f);
		attachChild(collisionBodys);
		collisionBodys.setVisible(false);
		bodys.add(collisionBodys);
		// The horizontal bar spans x 0 to 103 and y 22 to 38; this vertical one spans x 45 to 59
		// and y 0 to 79, so the two cross.
		collisionBodys = new Rectangle(45f, 0f,
				14f, 79f);
		attachChild(collisionBodys);
		collisionBodys.setVisible(false);
		bodys.add(collisionBodys);
	}

	public Rectangle body1;

	protected AnimatedSprite wings1;

}
