/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

/** A scene fixed to the camera: its points are the camera's, it is updated and touched before the scene. */
public class HUD extends Scene {
	public HUD() {
		this.setBackgroundEnabled(false);
	}
}
