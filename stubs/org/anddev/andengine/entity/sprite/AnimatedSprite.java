/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

/**
 * A sprite over the tiles of a tiled region, animated through a run of tiles, each shown for its
 * duration in milliseconds. A loop count of 0 plays the run once; LOOP_CONTINUOUS plays it for ever.
 * When a finite run ends, the last tile stays and the listener hears of it.
 */
public class AnimatedSprite extends BaseSprite {
	public static final int LOOP_CONTINUOUS = -1;

	private boolean mAnimationRunning;
	private long mAnimationProgress;
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mLoopsLeft;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		this(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final RectangleVertexBuffer pRectangleVertexBuffer) {
		this(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion, pRectangleVertexBuffer);
	}

	public AnimatedSprite(final float pX, final float pY, final float pTileWidth, final float pTileHeight,
			final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pTileWidth, final float pTileHeight,
			final TiledTextureRegion pTiledTextureRegion, final RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion, pRectangleVertexBuffer);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) this.mTextureRegion;
	}

	public int getCurrentTileIndex() {
		return this.getTextureRegion().getCurrentTileIndex();
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.getTextureRegion().setCurrentTileIndex(pTileIndex);
	}

	public void setCurrentTileIndex(final int pTileColumn, final int pTileRow) {
		this.getTextureRegion().setCurrentTileIndex(pTileColumn, pTileRow);
	}

	public void nextTile() {
		this.getTextureRegion().nextTile();
	}

	// animate: every tile, each for the same time

	public AnimatedSprite animate(final long pFrameDurationEach) {
		return this.animate(pFrameDurationEach, true);
	}

	public AnimatedSprite animate(final long pFrameDurationEach, final boolean pLoop) {
		return this.animate(pFrameDurationEach, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	public AnimatedSprite animate(final long pFrameDurationEach, final int pLoopCount) {
		return this.animate(pFrameDurationEach, pLoopCount, null);
	}

	public AnimatedSprite animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		return this.animate(pFrameDurationEach, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
	}

	public AnimatedSprite animate(final long pFrameDurationEach, final int pLoopCount, final IAnimationListener pAnimationListener) {
		final int tileCount = this.getTextureRegion().getTileCount();
		final long[] durations = new long[tileCount];
		java.util.Arrays.fill(durations, pFrameDurationEach);
		return this.animate(durations, 0, tileCount - 1, pLoopCount, pAnimationListener);
	}

	// animate: a run of tiles, each for its own time

	public AnimatedSprite animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		return this.animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	public AnimatedSprite animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final int pLoopCount,
			final IAnimationListener pAnimationListener) {
		final int[] frames = new int[pLastTileIndex - pFirstTileIndex + 1];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = pFirstTileIndex + i;
		}
		return this.animate(pFrameDurations, frames, pLoopCount, pAnimationListener);
	}

	public AnimatedSprite animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount) {
		return this.animate(pFrameDurations, pFrames, pLoopCount, null);
	}

	public AnimatedSprite animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount,
			final IAnimationListener pAnimationListener) {
		if (pFrameDurations.length != pFrames.length) {
			throw new IllegalArgumentException("pFrameDurations must have as many entries as pFrames!");
		}
		this.mFrameDurations = pFrameDurations;
		this.mFrames = pFrames;
		this.mLoopsLeft = pLoopCount;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationProgress = 0;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(pFrames[0]);
		return this;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		long total = 0;
		for (final long duration : this.mFrameDurations) {
			total += duration;
		}
		// Each update adds only whole milliseconds, so fractions are dropped: at 60 updates a
		// second, 0.0167 s adds 16 ms, and a 100 ms frame then lasts 7 updates (112 ms) rather
		// than 6. AndEngine keeps its animation progress in nanoseconds, so it does not lose these
		// fractions.
		this.mAnimationProgress += (long) (pSecondsElapsed * 1000);
		while (this.mAnimationProgress >= total && total > 0) {
			if (this.mLoopsLeft == 0) {
				this.mAnimationRunning = false;
				this.setCurrentTileIndex(this.mFrames[this.mFrames.length - 1]);
				if (this.mAnimationListener != null) {
					this.mAnimationListener.onAnimationEnd(this);
				}
				return;
			}
			if (this.mLoopsLeft > 0) {
				this.mLoopsLeft--;
			}
			this.mAnimationProgress -= total;
		}
		long elapsed = this.mAnimationProgress;
		int frame = 0;
		while (frame < this.mFrames.length - 1 && elapsed >= this.mFrameDurations[frame]) {
			elapsed -= this.mFrameDurations[frame];
			frame++;
		}
		if (this.getCurrentTileIndex() != this.mFrames[frame]) {
			this.setCurrentTileIndex(this.mFrames[frame]);
		}
	}

	public interface IAnimationListener {
		public void onAnimationEnd(final AnimatedSprite pAnimatedSprite);
	}
}
