/*
 * A launcher turret that opens a cover and releases a batch of AnimatedEnemy planes, each flying a
 * scripted curve. shoot() adds the scene's currentTimeMillis value to times. Once times reaches
 * gap, readPlane slides the cover up over 2 seconds and then plays the planeMove animation once;
 * the animation's end sets outplane. While outplane is set, outPlane runs whenever times reaches
 * 0.5 and then resets times. After num launches, closePlane slides the cover back down and clears
 * read, isFire and times, which restarts the wait. initDate must run before shoot or onDeath,
 * because it creates the sprites and the collider they use.
 */
package com.mivonor.pacific.enemy.parts;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.enemy.AnimatedEnemy;
import com.mivonor.pacific.gun.enemy.TurretGun;
import com.mivonor.pacific.gun.turret.Turret;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.CubicBezierMoveModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseSineInOut;

public class Storage extends Turret {
	private MyGame mContext = MyGame.getInstance();
	/**
	 * Planes launched in the current batch. It resets to 0 when it reaches num.
	 */
	private int nums = 0;
	protected List<TurretGun> gunList = new ArrayList<TurretGun>();
	private PackerSprite cover; // 舱盖
	private PackerSprite planeMove; // 飞行物
	private PackerSprite Death; // 死亡
	/**
	 * When true, the death sprite loops its animation, and launched planes get typeE 3 instead of
	 * 6.
	 */
	private boolean isPlay; // 死亡时是否播放动画
	private int num;
	private int gap;
	private int typeE;
	/**
	 * Time accumulated by shoot(). It is compared against gap and 0.5, and is reset by outPlane
	 * and by the end of closePlane.
	 */
	private float times;
	/**
	 * Set while the cover is open or opening, so repeated readPlane calls during that time do
	 * nothing.
	 */
	private boolean read;
	/**
	 * Set when the launch animation ends and cleared when the batch is complete. It switches
	 * shoot() into launching mode.
	 */
	private boolean outplane;
	/**
	 * Horizontal offset subtracted from the scene x of the launch point.
	 */
	private float dp;
	private float px;
	private float py;

	public Storage(float pX, float pY, String pPackerTiledTextureRegionIndexStr,
			int blood) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr, blood);
		setVisible(true);
		setIgnoreUpdate(false);
	}

	public void initDate(String cover, String pm, String dm, boolean isPlay,
			int gap, int num) {
		this.gap = gap;
		this.num = num;
		planeMove = new PackerSprite(0, 0, pm);
		this.cover = new PackerSprite(0, 0, cover);
		Death = new PackerSprite(0, 0, dm);
		this.isPlay = isPlay;
		attachChild(planeMove);
		attachChild(Death);
		// The cover is attached last, so under the default child drawing order it is drawn over
		// the plane and death sprites.
		attachChild(this.cover);
		Death.setVisible(false);
		// The collision box copies planeMove's bounds at creation, starting at its local (0, 0).
		float[] rp = new float[] { planeMove.getX(), planeMove.getY(),
				planeMove.getWidth(), planeMove.getHeight() };
		initCollision(rp);
		if (isPlay) {
			typeE = 3;
		} else {
			typeE = 6;
		}
	}

	@Override
	public void initCollision(float[] rbody) {
		// One hidden rectangle serves as the only collider, and it skips updates until onDeath
		// re-enables it.
		collider = new Shape[1];
		Rectangle body = new Rectangle(rbody[0], rbody[1], rbody[2], rbody[3]);
		body.setVisible(false);
		body.setIgnoreUpdate(true);
		attachChild(body);
		collider[0] = body;

	}

	@Override
	public void onDeath() {
		// Tile 1 shows the destroyed frame. The plane sprite is hidden, the death sprite is shown,
		// and firing stops. The death animation loops only if isPlay was set.
		setCurrentTileIndex(1);
		makeExplode();
		collider[0].setIgnoreUpdate(false);
		Death.setVisible(true);
		planeMove.setVisible(false);
		planeMove.setIgnoreUpdate(false);
		isFire = false;
		if (isPlay) {
			Death.animate(150, true);
		}
	}

	@Override
	public void shoot() {
		times += mContext.getGameScene().currentTimeMillis;
		// If gap is at least 0.5, the first launch happens on the first call after the animation
		// ends, because times still holds the full wait; each later launch needs another 0.5 of
		// accumulated time. Without outplane, any call with times at or above gap reaches
		// readPlane, and the read flag keeps that harmless.
		if (outplane && times >= 0.5) {
			outPlane();
			times = 0;
		} else {
			if (times >= gap) {
				readPlane();
			}
		}
	}

	/** 飞机准备好 **/
	public void readPlane() {
		if (!read) {
			read = true;
			// The cover slides from local y 0 to minus this turret's height over 2 seconds. isFire
			// turns on as the slide starts, and the launch animation begins when it finishes.
			MoveYModifier my = new MoveYModifier(2, 0, -getHeight(),
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							Storage.this.isFire = true;
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							moveplane();
						}
					});
			cover.registerEntityModifier(my);
		}
	}

	/** 关闭飞机 **/
	public void closePlane() {
		// Stopping any unfinished open slide first keeps two modifiers from moving the cover at
		// once.
		cover.clearEntityModifiers();
		MoveYModifier my = new MoveYModifier(2, -getHeight(), 0,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Clearing read lets the next readPlane open the cover again. Resetting
						// times makes the full gap elapse before the next batch.
						read = false;
						isFire = false;
						times = 0;
					}
				});
		cover.registerEntityModifier(my);
	}

	private void moveplane() {
		// In AndEngine a loop count of 0 plays the animation once, so the end listener fires a
		// single time per opening.
		planeMove.animate(150, 0, new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				outplane = true;
			}
		});
	}

	public void setDp(float dp) {
		this.dp = dp;
	}

	private void outPlane() {
		// The launch point is the turret's local origin in scene coordinates, shifted left by dp.
		float[] rn = convertLocalToSceneCoordinates(0, 0);
		px = rn[0] - dp;
		py = rn[1];
		AnimatedEnemy parts = new AnimatedEnemy(px, py, new int[][] {
				{ 9, 49, 101, 16 }, { 52, 3, 13, 72 } }, 50, 50, typeE);
		parts.setRotation(180);
		mContext.getGameScene().getChildScene().attachChild(parts);
		mContext.getGameScene().getEnemyVector().add(parts);

		Random r1 = new Random();
		// nextInt() % 5 ranges from -4 to 4, so posy is one of -400 to 400 in steps of 100. When
		// posy is 0 or less, the path is mirrored: dx becomes -80 and the rotations become 0 and
		// -50. hy is 0 to 400.
		int posy = r1.nextInt() % 5 * 100;
		int hy = Math.abs(r1.nextInt()) % 5 * 100;
		int rota2 = 360, rota3 = 410;
		float dx = 80;
		if (posy <= 0) {
			rota2 = 0;
			rota3 = -50;
			dx = -80;
		}
		int i = (int) (posy + py);
		// The plane first climbs 200 to 600 units above the launch y.
		float py2 = py - 200 - hy;

		// 突刺
		SequenceEntityModifier top0 = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				}, new MoveYModifier(0.5f, py, py2),
				new ParallelEntityModifier(

				new RotationModifier(2, 180, rota2),

				new CubicBezierMoveModifier(2, px, py2, px + dx, py2 - 80, px
						+ 2 * dx, py2, 2.5f * dx + px, py2 + 80,
						EaseSineInOut.getInstance())),
				new ParallelEntityModifier(

				new RotationModifier(3, rota2, rota3),

				new CubicBezierMoveModifier(4, px + 2.5f * dx, 80 + py2, px + 3
						* dx, 260 + py2, px, 260 + py2, px - 4 * dx, 550 + py2,
						EaseSineInOut.getInstance())),

				new MoveYModifier(1, 550 + py2, 1500));
		// Example with px 100 and dx 80: a 0.5 s climb to py2, then a 2 s arc to x 300, y py2+80
		// while rotating from 180 toward rota2, then a 4 s swing to x -220, y py2+550, then a 1 s
		// move to y 1500.
		parts.registerEntityModifier(top0);
		
		++nums;
		// After num planes the batch ends and the cover closes. A num of 0 or 1 closes the cover
		// after the first plane.
		if (nums >= num) {
			nums = 0;
			outplane = false;
			closePlane();
		}

	}

	/**
	 * External calls are ignored; isFire changes only through the cover callbacks and onDeath.
	 */
	@Override
	public void setFire(boolean b) {

	}

}
