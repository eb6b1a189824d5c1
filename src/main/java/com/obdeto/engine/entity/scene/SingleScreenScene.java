/*
 * Game scene that fits one background shape to the screen. Its lifecycle overrides only pass each
 * call to GameScene.
 */
package com.obdeto.engine.entity.scene;

import com.obdeto.engine.entity.scene.tool.SceneBundle;

import org.anddev.andengine.entity.shape.RectangularShape;

public class SingleScreenScene extends GameScene {

	@Override
	public void onCreate(SceneBundle pBundle) {
		super.onCreate(pBundle);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onStartGame() {
		super.onStartGame();
	}
	
	@Override
	public void onStopGame() {
		super.onStopGame();
	}
	
	/**
	 * 屏幕背景，默认是居中，并且根据长宽等比例选择背景图的伸缩
	 * 
	 * @see getScreenWidth();
	 * @see getScreenHeight();
	 */
	public void setBackground(RectangularShape pRectangularShape) {
		// Each axis scale stays 1 unless the shape is smaller than the screen on that axis, so the
		// background is enlarged but never shrunk.
		float scaleWidth = 1;
		float scaleHeight = 1;

		// 当图片较窗口小，需要放大图片
		if (pRectangularShape.getWidth() < getScreenWidth()) {
			scaleWidth = getScreenWidth() / pRectangularShape.getWidth();
		}

		if (pRectangularShape.getHeight() < getScreenHeight()) {
			scaleHeight = getScreenHeight() / pRectangularShape.getHeight();
		}
		// 选择scaleWidth和scaleHeight中较大的进行贴图的拉伸
		float s;
		// The larger factor is used so that both axes cover the screen. For example, a 400x300
		// shape on an 800x480 screen gives 2 and 1.6, so s is 2 and the shape becomes 800x600,
		// centred, with 60 units cut off above and below.
		if (scaleWidth > scaleHeight) {
			s = scaleWidth;
		} else {
			s = scaleHeight;
		}
		pRectangularShape.setCentrePosition(getCentreX(), getCentreY());
		pRectangularShape.setScaleCenter(pRectangularShape.getWidth() / 2, pRectangularShape.getHeight() / 2);
		pRectangularShape.setScale(s);
		// Index 0 puts the background first among the children, so it is drawn beneath them. The
		// attachChild override also registers it if it is a touch area.
		attachChild(pRectangularShape, 0);
	}
}
