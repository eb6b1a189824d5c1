/*
 * Sets up the type-3 role like the other roles, with its own wing sprite at a 70 ms frame duration
 * and a cross-shaped hit area of two hidden rectangles: a 101 by 18 bar across and a 14 by 82 bar
 * down.
 */
package com.mivonor.pacific.role;

import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Role3 extends Role {
	/**********************构造函数**************************************/

	public Role3(float pX, float pY, String tiledTextureRegion, int speed,int blood,int damage) {
		super(pX, pY, tiledTextureRegion);
		this.originalSpeed = speed;
		this.currentSpeed = speed;
		this.currentBlood = blood;
		this.originalBlood = blood;
		this.damage = damage;
		this.setDeme(damage);
		wings1 = new PackerSprite(43f, -4f, "wing3");
		attachChild(wings1);
		wings1.animate(70);
		type = 3;

	}
	@Override
	protected void initCollision() {
		bodys = new ArrayList<IShape>();
		collisionBodys = new Rectangle(0f, 18f, 101f, 18f);
		attachChild(collisionBodys);
		collisionBodys.setVisible(false);
		bodys.add(collisionBodys);
		// The vertical bar starts at x 44, so it spans 44 to 58, inside the 0 to 101 range of the
		// horizontal bar.
		collisionBodys = new Rectangle(44f, 0f, 14f, 82f);
		attachChild(collisionBodys);
		collisionBodys.setVisible(false);
		bodys.add(collisionBodys);
	}

	public Rectangle body1;

	protected AnimatedSprite wings1;

}
