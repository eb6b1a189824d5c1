/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.audio;

/** A sound or a piece of music made from an asset: it keeps its state, nothing is heard. */
public abstract class BaseAudioEntity {
	private float mVolume = 1;
	private boolean mLooping;
	private boolean mPlaying;

	public void play() {
		this.mPlaying = true;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		this.mPlaying = true;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
