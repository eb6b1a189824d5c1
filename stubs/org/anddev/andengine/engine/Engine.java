/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;
import org.anddev.andengine.input.touch.controller.SingleTouchController;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Runs the game: while started, a frame each getFrameDurationMillis() on the main Looper updates
 * what was queued for the update thread, the scene and the camera with its HUD,
 * by the seconds the clock advanced. A touch on the surface view becomes a TouchEvent at the
 * camera's point: the HUD has it first, then the scene.
 */
public class Engine implements View.OnTouchListener, ITouchController.ITouchEventCallback {
	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;
	/**
	 * Frames are posted to the main thread's Looper here, so updates, queued runnables and touches
	 * all run on one thread; AndEngine runs updates on its own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private ITouchController mTouchController = new SingleTouchController();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private float mSurfaceWidth;
	private float mSurfaceHeight;
	private Vibrator mVibrator;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			if (Engine.this.mRunning) {
				final long now = SystemClock.uptimeMillis();
				final float secondsElapsed = (now - Engine.this.mLastTick) / 1000f;
				Engine.this.mLastTick = now;
				Engine.this.mHandler.postDelayed(this, Engine.this.getFrameDurationMillis());
				Engine.this.onUpdate(secondsElapsed);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mCamera = pEngineOptions.getCamera();
	}

	/** The pause between two frames. */
	protected long getFrameDurationMillis() {
		return 16;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mFrame, this.getFrameDurationMillis());
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mFrame);
	}

	public void onUpdate(final float pSecondsElapsed) {
		final Runnable[] runnables;
		synchronized (this.mUpdateThreadRunnables) {
			runnables = this.mUpdateThreadRunnables.toArray(new Runnable[0]);
			this.mUpdateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (this.mUpdateThreadRunnables) {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	public void onLoadComplete(final Scene pScene) {
		this.setScene(pScene);
	}

	// touch

	public void setTouchController(final ITouchController pTouchController) {
		this.mTouchController = pTouchController;
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pSurfaceMotionEvent) {
		this.mSurfaceWidth = pView.getWidth();
		this.mSurfaceHeight = pView.getHeight();
		return this.mTouchController.onHandleMotionEvent(pSurfaceMotionEvent, this);
	}

	/** A touch at a point of the surface: to the HUD at the camera's point, then to the scene at its point. */
	@Override
	public boolean onTouchEvent(final TouchEvent pSurfaceTouchEvent) {
		final float cameraX = this.mSurfaceWidth > 0 ? pSurfaceTouchEvent.getX() * this.mCamera.getWidth() / this.mSurfaceWidth : pSurfaceTouchEvent.getX();
		final float cameraY = this.mSurfaceHeight > 0 ? pSurfaceTouchEvent.getY() * this.mCamera.getHeight() / this.mSurfaceHeight : pSurfaceTouchEvent.getY();
		if (this.mCamera.hasHUD() && this.mCamera.getHUD().onSceneTouchEvent(new TouchEvent(cameraX, cameraY,
				pSurfaceTouchEvent.getAction(), pSurfaceTouchEvent.getPointerID(), pSurfaceTouchEvent.getMotionEvent()))) {
			return true;
		}
		if (this.mScene == null) {
			return false;
		}
		final float[] scenePoint = this.mCamera.convertCameraToSceneCoordinates(cameraX, cameraY);
		return this.mScene.onSceneTouchEvent(new TouchEvent(scenePoint[0], scenePoint[1], pSurfaceTouchEvent.getAction(),
				pSurfaceTouchEvent.getPointerID(), pSurfaceTouchEvent.getMotionEvent()));
	}

	// vibrator

	public boolean enableVibrator(final Context pContext) {
		this.mVibrator = (Vibrator) pContext.getSystemService(Context.VIBRATOR_SERVICE);
		return this.mVibrator != null;
	}

	public void vibrate(final long pMilliseconds) {
		// Without enableVibrator this does nothing here, where AndEngine throws
		// IllegalStateException.
		if (this.mVibrator != null) {
			this.mVibrator.vibrate(pMilliseconds);
		}
	}

	// getters

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	/**
	 * Always given here; AndEngine throws IllegalStateException unless the engine options enabled
	 * sound, and the same holds for getMusicManager and music.
	 */
	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}
}
