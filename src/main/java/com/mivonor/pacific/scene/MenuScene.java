/*
 * Builds and runs the main menu scene. The constructor looks up the menu music, then builds an
 * AndEngine SingleScreenScene whose overrides handle the back key, music volume and pause/resume.
 * It then lays out background sprites and a transparent board that holds the menu buttons. Most
 * buttons hand a numeric code to the SceneCallBack given by the caller, while the records button
 * starts a RecordScene itself. The music field must be set before loadScene runs, since the
 * scene's lifecycle hooks use it.
 */
package com.mivonor.pacific.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.component.MyButton;
import com.mivonor.pacific.util.SceneCallBack;
import com.obdeto.engine.entity.scene.SingleScreenScene;
import com.obdeto.engine.entity.sprite.PackerSprite;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene {

	public SingleScreenScene childScene;
	private MyButton startGame, shop, setting, help, record, goonGame,moreGame;
	public MyGame mContext;
	private PackerSprite bg, board;
	private SceneCallBack mSceneCallBack;
	private Music mMusic;
	private boolean moreg;
	public boolean isNewGame;

	public MenuScene(MyGame pContext, SceneCallBack pSceneCallBack) {
		this.mContext = pContext;
		this.mSceneCallBack = pSceneCallBack;
		// Looked up before loadScene so the scene's onResume and onPause overrides have a Music to
		// resume and pause; a missing "menu" key leaves it null.
		this.mMusic = mContext.getmSoundLoader().gameMusicMap.get("menu");
		loadScene();
	}

	/**
	 * 停止音乐
	 */
	public void stopMusic() {
		mMusic.pause();
	}

	public void loadScene() {
		childScene = new SingleScreenScene() {
			@Override
			public boolean onKeyUp(int keyCode, KeyEvent event) {
				switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					Log.d("tag", "msgback");
					// While moreg is set, a back press only clears it and shows no dialog, so the
					// next back press asks to quit.
					if (moreg) {
						moreg=false;
					}
					else{
						// Ask for confirmation before quitting the game
						new Handler().post(new Runnable() {
							@Override
							public void run() {
								// The dialog uses the activity singleton as its context; the
								// positive button finishes that activity, while the empty negative
								// listener just lets the dialog close.
								new AlertDialog.Builder(MyGame.getInstance())
										.setTitle("提示")
										.setMessage("是否退出游戏")
										.setPositiveButton("确定",new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog,int which) {
														MyGame.getInstance().finish();
													}
												})
										.setNegativeButton("取消",new DialogInterface.OnClickListener() {
											
											@Override
											public void onClick(DialogInterface dialog, int which) {
											}
										}).show();
							}
						});				
					}
					// Back is reported as unhandled in both branches, returning false instead of
					// passing the key to the superclass.
					return false;
				}
				return super.onKeyUp(keyCode, event);
			}

			@Override
			public void onResume() {
				super.onResume();
				// MUSIC_STATUS true mutes all music (volume 0) and false restores full volume (1),
				// applied on every resume.
				if (Constant.MUSIC_STATUS) {
					mContext.getmSoundLoader().setAllMusicVolume(
							0.0f);

				} else {
					mContext.getmSoundLoader().setAllMusicVolume(
							1.0f);
				}

				// Menu music resumes only while no game scene exists, and any exception from
				// resume is swallowed, as in onPause.
				if (MyGame.getInstance().getGameScene() == null) {
					try {
						mMusic.resume();
					} catch (Exception e) {
					}
				}

			}

			@Override
			public void onPause() {
				super.onPause();
				try {
					mMusic.pause();
				} catch (Exception e) {
				}
			}
		};
		initSprite();
	}

	public void initSprite() {
		bg = new PackerSprite(0, 0, "mainBg");
		childScene.attachChild(bg);
		bg.setCentrePosition(Constant.CX, Constant.CY);

		PackerSprite bgBoard = new PackerSprite(0, 0, "mainBgBoard");
		bgBoard.setCentrePositionX(Constant.CX);
		childScene.attachChild(bgBoard);

		PackerSprite bgTop = new PackerSprite(0, 30, "mainBgTop2_huan");
		bgTop.setScale(Constant.RX2);
		bgTop.setCentrePositionX(Constant.CX);
		childScene.attachChild(bgTop);

		// Anchored 346 units below the vertical centre and shifted 10 units left of centre.
		PackerSprite phone = new PackerSprite(0, Constant.CY + 346,
				"phone");
		phone.setCentrePositionX(Constant.CX - 10);
		childScene.attachChild(phone);

		// An invisible 201x310 container centred on screen: alpha 0 with standard alpha blending
		// hides the rectangle itself, and the button positions below are relative to its top-left
		// corner.
		final Rectangle buttonBoard = new Rectangle(0, 0, 201, 310);
		buttonBoard.setCentrePosition(Constant.CX, Constant.CY);
		buttonBoard.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		buttonBoard.setAlpha(0.0f);

		// Row spacing: rows sit at y 0, 87, 174 and 261 inside the board; the two 52x52 icons
		// share the last row at x 0 and x 148, so the help icon's right edge lands at 200, inside
		// the 201-wide board.
		float gapy = 87;

		goonGame = new MyButton(0, 0, "toContinue",
				mContext, 199, 51, childScene) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					mSceneCallBack.Into(13, null);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};

		startGame = new MyButton(0, 0, "startGame",
				mContext, 199, 51, childScene) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// MyButton's handler runs first and may set onClick, which is then checked and
				// cleared so one click starts the game once, passing code 10 with the array {1,
				// 1}. Returning true consumes the touch.
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);

				if (onClick) {
					mSceneCallBack.Into(10, new int[] { 1, 1 });
					onClick = false;
				}
				return true;
			}
		};

		shop = new MyButton(0, gapy * 1, "shop",
				mContext, 199, 51, childScene) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				if (onClick) {
					onClick = false;
					mSceneCallBack.Into(6, null);
				}
				return true;
			}
		};

		record = new MyButton(0, gapy * 2, "recordT",
				mContext, 199, 51, childScene) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				if (onClick) {
					onClick = false;
					// Unlike the other buttons, records opens a RecordScene as a child of this
					// scene instead of going through the callback.
					childScene.startScene(new RecordScene());
				}

				return true;
			}
		};


		setting = new MyButton(0, gapy * 3, "buttonBg1", "buttonHit1",
				"setIcon", mContext, 52, 52, childScene) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);

				if (onClick) {
					onClick = false;
					mSceneCallBack.Into(3, null);
				}
				return true;
			}
		};

		help = new MyButton(148, gapy * 3, "buttonBg1", "buttonHit1",
				"helpIcon", mContext, 52, 52, childScene) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);

				if (onClick) {
					onClick = false;
					mSceneCallBack.Into(4, null);
				}

				return true;
			}
		};

		// Buttons are attached to the board so their positions follow it, but touches only reach
		// them once each is registered as a touch area on the scene below.
		buttonBoard.attachChild(setting);
		buttonBoard.attachChild(help);
		buttonBoard.attachChild(startGame);

		buttonBoard.attachChild(shop);
		buttonBoard.attachChild(record);
		childScene.attachChild(buttonBoard);
		childScene.registerTouchArea(startGame);
		childScene.registerTouchArea(record);
		childScene.registerTouchArea(setting);
		childScene.registerTouchArea(help);
		childScene.registerTouchArea(shop);
	}

	public void onPushItem(int sceneNum) {
	}
}
