package com.obdeto.engine.entity.scene;

/**
 * 对话框场景
 */
public class DialogScene extends UiScene {
	
}
