/*
 * Defines a unit of type 6 that carries two animated wing sprites and a cross-shaped pair of
 * hidden collision rectangles. On each update, and whenever the tile is set directly, the wings
 * move to the offsets listed for the body's current tile index. The two wing tables therefore need
 * an entry for every tile index the body can show.
 */
package com.mivonor.pacific.role;

import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Role6 extends Role {
	/**********************构造函数**************************************/

	public Role6(float pX, float pY, String tiledTextureRegion, int speed,int blood,int damage) {
		super(pX, pY, tiledTextureRegion);
		this.originalSpeed = speed;
		this.currentSpeed = speed;
		this.currentBlood = blood;
		this.originalBlood = blood;
		this.damage = damage;
		this.setDeme(damage);
		wings1 = new PackerSprite(30.8f, 8f, "wing6");
		wings2 = new PackerSprite(75.8f, 8f, "wing6");
		attachChild(wings1);
		attachChild(wings2);
		// Both wings animate on their own at 70 ms per frame; only their positions follow the
		// body's tiles.
		wings1.animate(70);
		wings2.animate(70);
		type = 6;

	}
	@Override
	protected void initCollision() {
		bodys = new ArrayList<IShape>();
		// The two rectangles form a cross: a horizontal bar 88 wide at y 16 and a vertical bar 14
		// wide at x 39. Afterwards collisionBodys refers only to the vertical bar, while bodys
		// holds both.
		collisionBodys = new Rectangle(0f, 16f,
				88f, 19f);
		attachChild(collisionBodys);
		collisionBodys.setVisible(false);
		bodys.add(collisionBodys);
		collisionBodys = new Rectangle(39f, 0f,
				14f, 76f);
		attachChild(collisionBodys);
		collisionBodys.setVisible(false);
		bodys.add(collisionBodys);
	}

	public Rectangle body1;

	protected AnimatedSprite wings1;
	protected AnimatedSprite wings2;
	// wing offsets per body animation frame
	protected float[][] pisition1 = { { 40, 15 }, { 36, 15 }, { 33, 14 },
			{ 31, 13 }, { 32, 11 },  { 34, 10 }, {37, 10 } };
	protected float[][] pisition2 = { { 56, 10 }, { 60, 10 }, { 63, 11 },
			{ 63, 13 }, { 61, 14 },  { 58, 14 }, {54, 15 } };

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		int index = this.getCurrentTileIndex();
		wings1.setPosition(pisition1[index][0], pisition1[index][1]);
		wings2.setPosition(pisition2[index][0], pisition2[index][1]);

	}

	@Override
	public void setCurrentTile(int ind) {
		this.setCurrentTileIndex(ind);
		wings1.setPosition(pisition1[ind][0], pisition1[ind][1]);
		wings2.setPosition(pisition2[ind][0], pisition2[ind][1]);
	}

}
