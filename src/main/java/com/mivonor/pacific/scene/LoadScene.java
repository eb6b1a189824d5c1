/*
 * Shows a loading image, then loads the level in the background. loadScene must run before
 * setParameters, because setParameters calls initSprite, which attaches to childScene. Once the
 * image has been updated for over a second, loadGame starts a thread that loads the map textures
 * and finishes this scene. If no GameScene exists, the thread creates and starts one, then sets up
 * its HUD and starts the game.
 */
package com.mivonor.pacific.scene;

import android.util.Log;
import android.view.KeyEvent;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.util.SceneCallBack;
import com.obdeto.engine.entity.scene.SingleScreenScene;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.resources.texture.TextureResources;

public class LoadScene {
	private SceneCallBack mSceneCallBack;
	private MyGame mContext;
	public SingleScreenScene childScene;
	private PackerSprite load0;
	private float logoCount = 0;
	private boolean loading;
	private int[] pTmp;
	private GameScene mGameScene;

	public LoadScene(MyGame pContext, SceneCallBack pSceneCallBack, int[] pTmp) {
		this.mContext = pContext;
		this.mSceneCallBack = pSceneCallBack;
		this.pTmp = pTmp;

	}

	public void loadScene() {
		childScene = new SingleScreenScene() {

			@Override
			public boolean onKeyUp(int keyCode, KeyEvent event) {
				return false;
			}

			@Override
			public void onDestroy() {
				super.onDestroy();
			}
		};
	}

	private void initSprite() {
		load0 = new PackerSprite(0, 0, "loading" + pTmp[0]) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				logoCount += pSecondsElapsed;
				// start loading once, after the loading screen has shown for a second
				if (logoCount > 1) {
					// The loading flag makes loadGame run only once; it is never cleared, so later
					// frames or a second setParameters do not load again.
					if (!loading) {
						loading = true;
						loadGame();
					}
				}
			}
		};
		load0.setWidth(480 * Constant.RX2);
		load0.setScaleCenter(0, 0);
		childScene.attachChild(load0);
	}

	public void loadNextRes() {
	}

	public void loadGame() {
		Thread mThread = new Thread() {
			@Override
			public void run() {
				// pTmp[0] picks both the loading image and the map file; for example, 2 gives
				// loading2 and gfx/map2.xml.
				TextureResources.loadTexturesFromAssets(mContext,
						mContext.getTextureManager(), "gfx/map" + pTmp[0]
								+ ".xml");
				childScene.finish();
				if (mContext.getGameScene() == null) {
					mGameScene = new GameScene(mContext, mSceneCallBack, pTmp);
					mContext.setmGame(mGameScene);
					mContext.startScene(mContext.getGameScene().childScene);
				}
				mGameScene = mContext.getGameScene();
				mGameScene.initHUD();
				Log.d("loadScene", "msg:startGame");
				mGameScene.startGame();
			}
		};
		mThread.start();
	}

	public void setParameters(int[] pTmp) {
		this.pTmp = pTmp;
		initSprite();
	}

	public void resetStartScene() {

	}

}
