/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.audio;

/** A sound or a piece of music made from an asset: it keeps its state, nothing is heard. */
public abstract class BaseAudioEntity {
	private final String mAssetPath;
	private float mVolume = 1;
	private boolean mLooping;
	private boolean mPlaying;
	private boolean mPaused;

	public BaseAudioEntity(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	public void play() {
		this.mPlaying = true;
		this.mPaused = false;
	}

	public void stop() {
		this.mPlaying = false;
		this.mPaused = false;
	}

	public void pause() {
		if (this.mPlaying) {
			this.mPlaying = false;
			this.mPaused = true;
		}
	}

	public void resume() {
		this.mPlaying = true;
		this.mPaused = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public boolean isPaused() {
		return this.mPaused;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
