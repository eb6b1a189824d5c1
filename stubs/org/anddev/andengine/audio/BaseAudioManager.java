/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.audio;

import java.util.ArrayList;

/** Keeps the audio entities made for it. */
public abstract class BaseAudioManager<T extends BaseAudioEntity> {
	private final ArrayList<T> mAudioEntities = new ArrayList<T>();

	public synchronized void add(final T pAudioEntity) {
		this.mAudioEntities.add(pAudioEntity);
	}
}
