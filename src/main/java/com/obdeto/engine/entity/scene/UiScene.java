/*
 * UI scene layer that, once created, keeps the activity's camera in mCamera and draws no
 * background of its own.
 */
package com.obdeto.engine.entity.scene;

import com.obdeto.engine.entity.scene.tool.SceneBundle;

import org.anddev.andengine.engine.camera.Camera;

/**
 * UI 场景
 * 
 *
 */
public class UiScene extends BaseScreenScene {

	protected Camera mCamera;

	@Override
	public void onCreate(SceneBundle pBundle) {
		super.onCreate(pBundle);
		mCamera = getActivity().getCamera();
		setBackgroundEnabled(false);
	}
}
