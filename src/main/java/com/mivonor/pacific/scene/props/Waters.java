/*
 * A wake for a ship, drawn as an invisible rectangle whose children are the spray sprites. Each
 * spray has its own timer, running 0 to CYCLE and wrapping. placeWave turns the timer's fraction
 * into size, fade and position along and across the hull. Once ondeath is called, a spray that
 * wraps is hidden. When none is visible, the whole wake leaves the update loop.
 */
package com.mivonor.pacific.scene.props;

import com.obdeto.engine.entity.sprite.PackerSprite;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.primitive.Rectangle;

/**
 * 船的水纹（尾迹），挂在船身下面：
 * 水花从船头（offsetY）生出，沿船身向后漂 length，逐渐变大、变淡，循环播放；
 * 大船（side 为 true）船头两侧各有一列水花，边漂边向外散开 spread；小船只有中间一列。
 * 船死后不再生出新的水花。
 */
public class Waters extends Rectangle {
	private static final int WAVE_NUM = 3;// 每列水花数
	private static final float CYCLE = 2f;// 一朵水花从生出到消失的时间（秒）

	private float shipWidth;// 船宽
	private float length;// 水花向后漂的距离
	private float spread;// 两侧水花向外散开的距离
	private float offsetY;// 船头位置
	private float scaf = 1f;// 水花缩放

	private PackerSprite[] waves;
	private float[] sides;// -1 左，0 中，1 右
	private float[] times;
	private boolean isDeath;

	/**
	 * @param pWidth   船宽
	 * @param pLength  水花沿船身向后漂的距离
	 * @param pSpread  两侧水花向外散开的距离
	 * @param pSide    是否是两侧水花（大船）
	 * @param pOffsetY 船头（水花生出处）的位置
	 */
	public Waters(float pX, float pY, float pWidth, float pLength, float pSpread, boolean pSide, float pOffsetY) {
		super(pX, pY, pWidth, pLength);
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// The rectangle's own fill stays fully transparent, so only the spray sprites show.
		this.setAlpha(0);
		shipWidth = pWidth;
		length = pLength;
		spread = pSpread;
		offsetY = pOffsetY;

		float[] row = pSide ? new float[] { -1, 1 } : new float[] { 0 };
		waves = new PackerSprite[row.length * WAVE_NUM];
		sides = new float[waves.length];
		times = new float[waves.length];
		for (int i = 0; i < waves.length; i++) {
			sides[i] = row[i % row.length];
			// The timers are staggered by rank within the column. With three sprays and a 2 s
			// cycle, a single column starts at 0, 0.667 and 1.333 s; a side pair shares each
			// start.
			times[i] = CYCLE * (i / row.length) / WAVE_NUM;// 错开出现的时间
			waves[i] = new PackerSprite(0, 0, pSide ? "water3" : "water1");
			waves[i].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			attachChild(waves[i]);
			// Placing each spray now means the first frame already shows the right size and spot.
			placeWave(i);
		}
	}

	/**
	 * 设置水花缩放
	 */
	public void setScaf(float pScale) {
		scaf = pScale;
		for (int i = 0; i < waves.length; i++) {
			placeWave(i);
		}
	}

	/**
	 * 船死亡，水纹停止
	 */
	public void ondeath() {
		isDeath = true;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		int shown = 0;
		for (int i = 0; i < waves.length; i++) {
			times[i] += pSecondsElapsed;
			// Subtracting the cycle, rather than resetting to 0, keeps the leftover time: 2.05
			// becomes 0.05.
			if (times[i] >= CYCLE) {
				times[i] -= CYCLE;
				if (isDeath) {
					waves[i].setVisible(false);
				}
			}
			// Hidden sprays are neither moved nor counted.
			if (waves[i].isVisible()) {
				placeWave(i);
				shown++;
			}
		}
		// Stays in the loop until the last visible spray finishes its cycle after death.
		if (isDeath && shown == 0) {
			setIgnoreUpdate(true);
		}
	}

	private void placeWave(int i) {
		PackerSprite wave = waves[i];
		// At p = 0.5 the spray is at 0.75 of scaf, half faded, length/2 behind the bow and, on the
		// left side, spread/2 left of the middle.
		float p = times[i] / CYCLE;// 0~1
		wave.setScale(scaf * (0.5f + 0.5f * p));
		wave.setAlpha(1 - p);
		float x = shipWidth / 2 + sides[i] * spread * p;
		float y = offsetY + length * p;
		wave.setPosition(x - wave.getWidth() / 2, y - wave.getHeight() / 2);
	}
}
