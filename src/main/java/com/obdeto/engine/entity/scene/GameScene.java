/*
 * Keeps the game scene's UI layer in the inherited child-scene slot: setUiScene stores a non-null
 * UiScene through the superclass, getUiScene casts it back, and both public setChildScene
 * overloads have empty bodies.
 */
package com.obdeto.engine.entity.scene;

import org.anddev.andengine.entity.scene.Scene;

/**
 * 游戏场景基类
 * 
 * 
 */
public class GameScene extends BaseScreenScene {

	/**
	 * 获取ui场景
	 * 
	 * @return
	 */
	public UiScene getUiScene() {
		// Casting null is allowed, so this returns null when no child is set.
		return (UiScene) super.getChildScene();
	}

	/**
	 * 设置ui场景，为null时不做处理
	 * 
	 * @param pUiScene
	 */
	public void setUiScene(UiScene pUiScene) {
		// A null argument leaves any current UI scene in place.
		if (pUiScene != null) {
			super.setChildScene(pUiScene);
		}
	}

	/**
	 * @deprecated
	 * 
	 * @see setUiScene()
	 */
	@Override
	@Deprecated
	public void setChildScene(final Scene pChildScene) {

	}

	/**
	 * @deprecated
	 * @see setUiScene()
	 */
	@Override
	@Deprecated
	public void setChildScene(final Scene pChildScene,
			final boolean pModalDraw, final boolean pModalUpdate,
			final boolean pModalTouch) {

	}
}
