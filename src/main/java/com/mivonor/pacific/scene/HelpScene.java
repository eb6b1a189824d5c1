/*
 * Builds the help screen: loadScene creates the scene and then fills it with the background, the
 * top banner and a back button. The back button reports a choice of 0 through the callback and
 * finishes this scene.
 */
package com.mivonor.pacific.scene;

import android.view.KeyEvent;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.component.MyButton;
import com.mivonor.pacific.util.SceneCallBack;
import com.obdeto.engine.entity.scene.SingleScreenScene;
import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.input.touch.TouchEvent;

public class HelpScene {
	public SingleScreenScene childScene;
	private MyGame mContext;
	private PackerSprite bg;
	private SceneCallBack mSceneCallBack;

	public HelpScene(MyGame pContext, SceneCallBack pSceneCallBack) {
		this.mContext = pContext;
		this.mSceneCallBack = pSceneCallBack;
	}

	public void loadScene() {
		childScene = new SingleScreenScene() {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}

			@Override
			public boolean onKeyUp(int keyCode, KeyEvent event) {
				// Returning false leaves key-up events unhandled by this scene.
				return false;
			}
		};
		initSprite();
	}

	public void initSprite() {
		bg = new PackerSprite(0, 0, "bg");
		childScene.attachChild(bg);
		bg.setWidth(480 * Constant.RX2);
		PackerSprite bgTop = new PackerSprite(0, 0, "mainBgTop2_huan");
		bgTop.setScale(Constant.RX2);
		bgTop.setCentrePositionX(Constant.CX);
		childScene.attachChild(bgTop);
		MyButton back = new MyButton(117, 446, "buttonBg2", "buttonHit2",
				"back", mContext, 111, 45, childScene) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				// Clearing onClick keeps a repeated touch from firing the callback and finish
				// twice.
				if (onClick) {
					onClick = false;
					mSceneCallBack.Into(0, null);
					childScene.finish();
				}
				return true;
			}
		};
		back.setCentrePosition(Constant.CX, Constant.CY + 300);
		// Registering the touch area is what routes touches to onAreaTouched; attaching the button
		// only draws it.
		childScene.registerTouchArea(back);
		childScene.attachChild(back);
	}
}
