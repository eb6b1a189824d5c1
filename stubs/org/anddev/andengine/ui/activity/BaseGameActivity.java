/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

/**
 * The life cycle of a game: onCreate makes the engine (onLoadEngine) and the render surface view;
 * the first onResume loads the resources (onLoadResources), the scene (onLoadScene) and then calls
 * onLoadComplete; every onResume starts the engine and every onPause stops it.
 */
public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameLoaded;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onLoadEngine();
		final EngineOptions engineOptions = this.mEngine.getEngineOptions();
		this.setRequestedOrientation(engineOptions.getScreenOrientation() == EngineOptions.ScreenOrientation.LANDSCAPE
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.onSetContentView();
	}

	protected void onSetContentView() {
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		this.setContentView(this.mRenderSurfaceView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!this.mGameLoaded) {
			this.onLoadResources();
			this.mEngine.onLoadComplete(this.onLoadScene());
			this.onLoadComplete();
			this.mGameLoaded = true;
		}
		// Unlike AndEngine, the render surface view is never resumed or paused here.
		this.mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.mEngine.stop();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public RenderSurfaceView getRenderSurfaceView() {
		return this.mRenderSurfaceView;
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return this.mEngine.getFontManager();
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}
}
