/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.audio.music;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
}
