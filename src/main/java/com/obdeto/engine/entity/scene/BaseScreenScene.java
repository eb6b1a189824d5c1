/*
 * Each value is read anew from the activity's camera on every call, so a camera 800 wide gives
 * centre x 400.
 */
package com.obdeto.engine.entity.scene;

/**
 * 屏幕场景基类：屏幕的宽高与中心取自摄像机
 */
public class BaseScreenScene extends ObdeToScene {

	public float getScreenWidth() {
		return getActivity().getCamera().getWidth();
	}

	public float getScreenHeight() {
		return getActivity().getCamera().getHeight();
	}

	public float getCentreX() {
		return getScreenWidth() / 2;
	}

	public float getCentreY() {
		return getScreenHeight() / 2;
	}
}
