/*
 * Builds a role whose speed and blood start equal to their original values, carries a flapping
 * wing sprite, and uses two hidden rectangles as its collision areas.
 */
package com.mivonor.pacific.role;

import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Role1 extends Role {

	public Rectangle body1;
	protected AnimatedSprite wings1;

	public Role1(float pX, float pY, String tiledTextureRegion, int speed,
			int blood, int damage) {
		super(pX, pY, tiledTextureRegion);
		originalSpeed = speed;
		currentSpeed = speed;
		currentBlood = blood;
		originalBlood = blood;
		this.damage = damage;
		
		setDeme(damage);
		
		wings1 = new PackerSprite(40, -5, "wing1");
		attachChild(wings1);
		// Animates the wing with 70 ms per frame.
		wings1.animate(70);
		type = 1;
	}

	@Override
	protected void initCollision() {
		bodys = new ArrayList<IShape>();

		// A horizontal 110 by 18 strip and a vertical 20 by 82 bar form a cross-shaped hit area.
		collisionBodys = new Rectangle(0, 15, 110, 18);
		this.attachChild(collisionBodys);
		// Hidden, so the rectangle counts for hits but is never drawn.
		collisionBodys.setVisible(false);
		bodys.add(collisionBodys);

		collisionBodys = new Rectangle(46, 0, 20, 82);
		this.attachChild(collisionBodys);
		collisionBodys.setVisible(false);
		bodys.add(collisionBodys);

	}

}
