/*
 * Shows a settings panel with a sound switch and a vibration switch, and stores both choices in
 * the shared flags Constant.MUSIC_STATUS and Constant.SHAKE_STATUS. loadScene builds childScene
 * first, and then initSprite places every sprite on a centred board. Each arrow button flips one
 * flag and calls updateVoice or updateVibration. Those methods set the music volume and swap the
 * on and off sprites on the engine's update thread. The back button closes the scene and can reset
 * the game HUD.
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

public class SettingScene {

	private MyGame mContext;
	public SingleScreenScene childScene;

	private PackerSprite bg, board;
	private MyButton back;
	/**
	 * Each on/off pair shares one position. The update methods keep exactly one sprite of each
	 * pair visible and registered for touch, chosen by the matching flag.
	 */
	private PackerSprite musicOn, musicOff, vibrationOn, vibrationOff;

	private SceneCallBack mSceneCallBack;

	public SettingScene(MyGame pContext, SceneCallBack pSceneCallBack) {
		mContext = pContext;
		mSceneCallBack = pSceneCallBack;
	}

	/**
	 * Must run before initSprite, because initSprite attaches to childScene and passes it to every
	 * MyButton. The key-up override returns false, so key releases are left unhandled by this
	 * scene.
	 */
	public void loadScene() {

		childScene = new SingleScreenScene() {

			@Override
			public boolean onKeyUp(int keyCode, KeyEvent event) {
				return false;
			}
		};
		initSprite();

	}

	public void initSprite() {
		bg = new PackerSprite(0, 0, "mainBg");
		childScene.attachChild(bg);
		board = new PackerSprite(0, 0, "board");
		board.setCentrePosition(Constant.CX, Constant.CY);

		// Closes the panel. It is attached to the board but registered as a touch area on
		// childScene, so touches reach it directly.
		back = new MyButton(117, 446, "buttonBg2", "buttonHit2", "back",
				mContext, 111, 45, childScene) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				// The handler acts only when the inherited onClick flag is set after
				// super.onAreaTouched runs. Clearing it here means one click performs one action.
				if (onClick) {
					onClick = false;
					// When LAST_SCENE is nonzero it is forced to 1 and the game HUD is reset
					// before the panel finishes. When LAST_SCENE is 0, the panel only finishes.
					if (Constant.LAST_SCENE != 0) {
						Constant.LAST_SCENE = 1;
						mContext.getGameScene().getMyHUD().myReset(true);
					}
					childScene.finish();
				}
				return true;
			}

		};

		PackerSprite title = new PackerSprite(115, 38, "set");
		PackerSprite sound = new PackerSprite(29, 150, "sound");
		PackerSprite key = new PackerSprite(29, 255, "key");

		// Left and right arrows for the same row run identical code. With only two states, either
		// arrow simply flips the flag.
		MyButton leftS = new MyButton(110, 140, "buttonBg1", "buttonHit1",
				"left", mContext, 52, 52, childScene) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				if (onClick) {
					onClick = false;
					// For example, MUSIC_STATUS false becomes true, so updateVoice sets the volume
					// to 0 and shows musicOff.
					Constant.MUSIC_STATUS = !Constant.MUSIC_STATUS;
					updateVoice();
				}
				return true;
			}
		};
		MyButton leftK = new MyButton(110, 245, "buttonBg1", "buttonHit1",
				"left", mContext, 52, 52, childScene) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				if (onClick) {
					onClick = false;
					Constant.SHAKE_STATUS = !Constant.SHAKE_STATUS;
					updateVibration();
				}
				return true;
			}
		};
		musicOn = new PackerSprite(188, 150, "open") {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {

				}
				return true;
			}
		};
		musicOff = new PackerSprite(188, 150, "close") {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
				}
				return true;
			}
		};
		vibrationOn = new PackerSprite(188, 255, "open") {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {

				}
				return true;
			}
		};
		vibrationOff = new PackerSprite(188, 255, "close") {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
				}
				return true;
			}
		};
		MyButton rightS = new MyButton(280, 140, "buttonBg1", "buttonHit1",
				"right", mContext, 52, 52, childScene) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				if (onClick) {
					onClick = false;
					Constant.MUSIC_STATUS = !Constant.MUSIC_STATUS;
					updateVoice();
				}
				return true;
			}
		};
		MyButton rightK = new MyButton(280, 245, "buttonBg1", "buttonHit1",
				"right", mContext, 52, 52, childScene) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				if (onClick) {
					onClick = false;
					Constant.SHAKE_STATUS = !Constant.SHAKE_STATUS;
					updateVibration();
				}
				return true;
			}
		};

		// Children attached to the board are positioned relative to the board, so the numeric
		// coordinates above are board-local. The board itself is centred at Constant.CX,
		// Constant.CY.
		board.attachChild(title);
		board.attachChild(sound);
		board.attachChild(key);
		board.attachChild(leftS);
		board.attachChild(rightS);

		board.attachChild(leftK);
		board.attachChild(rightK);
		board.attachChild(musicOn);
		board.attachChild(musicOff);
		board.attachChild(vibrationOn);
		board.attachChild(vibrationOff);
		board.attachChild(back);
		childScene.attachChild(board);

		// Only the back button and the four arrows are registered here. The on/off sprites are
		// registered and unregistered by the update methods according to the flags.
		childScene.registerTouchArea(back);
		childScene.registerTouchArea(leftS);
		childScene.registerTouchArea(rightS);
		childScene.registerTouchArea(leftK);
		childScene.registerTouchArea(rightK);
		// Syncs the visible switches and the music volume with the stored flags as soon as the
		// panel is built.
		updateVibration();
		updateVoice();

	}

	private void goonGame() {
	}

	public void updateVibration() {
		// Visibility and touch-area changes are deferred to the engine's update thread, so the
		// scene's touch list is not altered from another thread mid-frame.
		mContext.getEngine().runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				// SHAKE_STATUS false shows vibrationOn. True shows vibrationOff and unregisters
				// vibrationOn, so the flag and the visible sprite never disagree after the
				// runnable runs.
				if (!Constant.SHAKE_STATUS) {
					vibrationOff.setVisible(false);
					childScene.unregisterTouchArea(vibrationOff);
					vibrationOn.setVisible(true);
					childScene.registerTouchArea(vibrationOn);

				} else {
					vibrationOn.setVisible(false);
					childScene.unregisterTouchArea(vibrationOn);
					vibrationOff.setVisible(true);
					childScene.registerTouchArea(vibrationOff);
				}
			}
		});

	}

	/**
	 * Applies the volume immediately on the calling thread, but queues the sprite swap for the
	 * update thread. The sound can therefore change a frame before the picture does.
	 */
	public void updateVoice() {

		// MUSIC_STATUS set means the music is switched off
		if (Constant.MUSIC_STATUS) {
			setAllMusicVolume(0);
		} else {
			setAllMusicVolume(1.0f);
		}

		mContext.getEngine().runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				// Mirrors updateVibration: a false flag shows musicOn, and a true flag shows
				// musicOff.
				if (!Constant.MUSIC_STATUS) {
					musicOff.setVisible(false);
					childScene.unregisterTouchArea(musicOff);
					musicOn.setVisible(true);
					childScene.registerTouchArea(musicOn);

				} else {
					musicOn.setVisible(false);
					childScene.unregisterTouchArea(musicOn);
					musicOff.setVisible(true);
					childScene.registerTouchArea(musicOff);
				}
			}
		});
	}

	/**
	 * Delegates to the game's sound loader, which applies one volume to all music. It is called
	 * with 0 for off and 1.0 for full volume.
	 */
	private void setAllMusicVolume(float pVolume) {
		mContext.getmSoundLoader().setAllMusicVolume(pVolume);
	}

}
