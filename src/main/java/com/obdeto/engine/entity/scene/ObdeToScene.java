/*
 * Scene base class that gives AndEngine scenes an activity-style lifecycle, result passing and
 * automatic touch-area bookkeeping. init stores the activity, bundle and engine, sets the touch
 * options, then runs onCreate, onStart, onResume and onStartGame in that order, and subclasses
 * override these hooks. Starting other scenes is passed on to the activity. A started scene
 * records its result with setResult, which is only stored and read back through getResultCode and
 * getResultBundle. Attaching or detaching children keeps the registered touch areas in step, and
 * ViewGroupEntity children are walked so that nested touch areas are registered too.
 */
package com.obdeto.engine.entity.scene;

import android.content.Intent;
import android.view.KeyEvent;

import com.obdeto.engine.activity.ObdeToActivity;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.resources.texture.TextureResources;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * 使用bundle传递和取出数值
 * <br>需要回执请调用startSceneForResult(ObdeToScene scene, int requestCode)或者startSceneForResult(ObdeToScene scene, SceneBundle bundle,int requestCode)，启动新场景
 * <br>在新场景中调用setResult(int resultCode, SceneBundle bundle),可以设置返回符resultCode，和返回数据bundle
 * <br>在原场景重写onSceneResult(int requestCode, int resultCode, SceneBundle data)方法，用于处理返回值
 * <br>
 * <br>需要结束该场景请调用finish()方法，finish()方法可以执行onPause(),onDestroy()方法
 * <br>getActivity()方法可以获取Activity对象
 * @see DataBundle
 * 
 */
public class ObdeToScene extends Scene {

	/**
	 * activity, bundle and mEngine are set only by init and are null before it, so getActivity,
	 * the startScene methods, finish and the texture loaders need init to have run first.
	 */
	private ObdeToActivity activity;
	private SceneBundle bundle;
	private Engine mEngine;
		
	/**
	 * Stays -1 until setRequestCode is called and is only stored here for getRequestCode.
	 */
	private int requestCode = -1;
	
	/**
	 * 常量,标明startScene(ObdeToScene scene)方法或者startSceneForResult(ObdeToScene scene, int requestCode)方法启动场景为OK的返回值
	 * 
	 * @see int RESULT_CANCELED;
	 * @see startScene(ObdeToScene scene);
	 * @see startSceneForResult(ObdeToScene scene, int requestCode);
	 */
	public static final int RESULT_OK = 0;

	/**
	 * 常量,标明startScene(ObdeToScene scene)方法或者startSceneForResult(ObdeToScene scene, int requestCode)方法启动场景为CANCELED的返回值
	 * 
	 * @see int RESULT_OK;
	 * @see startScene(ObdeToScene scene);
	 * @see startSceneForResult(ObdeToScene scene, int requestCode);
	 */
	public static final int RESULT_CANCELED = 1;

	/**
	 * The default -1 differs from RESULT_OK (0) and RESULT_CANCELED (1), so a reader of
	 * getResultCode can tell that setResult was never called.
	 */
	private int resultCode = -1;
	private SceneBundle resultBundle = null;

	/**
	 * Flipped together with the update flag by startGameScene and stopGameScene, and read through
	 * isIgnoreTouch.
	 */
	private boolean mIgnoreTouch = false;


	/**
	 * Fields are set before the hooks run so that onCreate and later hooks can use getActivity,
	 * getEngine and getBundle. The touch options are set before onCreate attaches any children.
	 * Calling init again, as resetGameScene does, runs every hook again.
	 */
	public final void init(ObdeToActivity pObdeToActivity,SceneBundle pDataBundle){
		activity = pObdeToActivity;
		bundle = pDataBundle;
		mEngine=pObdeToActivity.getEngine();
		// With binding on, the move and up events of a gesture keep going to the area or listener
		// that took the down event. Front-to-back traversal asks the most recently registered area
		// first.
		setTouchAreaBindingEnabled(true);
		setOnSceneTouchListenerBindingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();

		onCreate(pDataBundle);
		onStart();
		onResume();
		
		// Only the hook runs here; unlike startGame, the engine is not started.
		onStartGame();
	}
	
	/*
	 * 类似于oncreate()方法，在init()中调用
	 */
	public void onCreate(SceneBundle pBundle) {
		
	}
	
	/*
	 * 在init()中onCreate()之后调用
	 */
	public void onStart() {
		
	}
	
	/*
	 * 在init()中onStart()之后调用
	 */
	public void onResume() {
		
	}
	
	/*
	 * 挂起时调用，finish()中会调用
	 */
	public void onPause() {
		
	}
	
	/*
	 * 销毁
	 */
	public void onDestroy() {
		
	}

	/**
	 * Starts the engine first and then calls the hook. stopGame below uses the same order with
	 * stop.
	 */
	public void startGame() {
		getEngine().start();
		onStartGame();
	}
	
	public void stopGame() {
		getEngine().stop();
		onStopGame();
	}
	
	public void onStartGame() {
		
	}
	
	public void onStopGame() {
		
	}
	
	/**
	 * reset() is called first, then init reruns the whole lifecycle with the same activity and
	 * bundle. Children are not detached here.
	 */
	public void resetGameScene() {
		reset();
		init(getActivity(), getBundle());
	}
	
	/**
	 * startGameScene and stopGameScene only toggle the update and touch flags of this scene, and
	 * the engine keeps running.
	 */
	public void startGameScene() {
		setIgnoreUpdate(false);
		setIgnoreTouch(false);
	}

	public void stopGameScene() {
		setIgnoreUpdate(true);
		setIgnoreTouch(true);
	}
	
	/**
	 * 结束该场景
	 */
	public void finish() {
		// onPause and onDestroy run before the activity removes the scene, so the hooks still see
		// a scene with its activity set.
		onPause();
		onDestroy();
		getActivity().finishScene(this);
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Always returns false, because the back key is handled on key up instead.
		return false;		
	}
	
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		boolean result = false;
		// Only the back key is handled: it finishes the scene and returns true. Every other key
		// returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			result = true;
		}
		return result;
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// Returns true whatever the superclass reported, so every touch counts as handled.
		super.onSceneTouchEvent(pSceneTouchEvent);
		return true;
	}
	
	/**
	 * 回传recode和data
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	/**
	 * 处理由startSceneForResult启动的场景返回的结果
	 * 
	 * @param requestCode 请求码
	 * @param resultCode 返回码
	 * @param data bundle对象
	 */
	public void onSceneResult(final int requestCode, final int resultCode,
			final SceneBundle data) {

	}

	/**
	 * 调用startSceneForResult(ObdeToScene scene, int requestCode)新场景，如果需要返回值，在新场景设置本方法的返回值
	 * 
	 * @see RESULT_OK;
	 * @see RESULT_CANCELED;
	 * @param resultCode 需要返回的返回值
	 */
	public void setResult(int resultCode) {
		// Passes a null bundle, which replaces any bundle set by an earlier call.
		setResult(resultCode, null);
	}
	
	/**
	 * 调用startSceneForResult(ObdeToScene scene, int requestCode)新场景，如果需要返回值，在新场景设置本方法的返回值和参数
	 * 
	 * @see RESULT_OK;
	 * @see RESULT_CANCELED;
	 * @param resultCode 需要返回的返回值
	 * @param resultBundle 需要返回的bundle
	 */
	public void setResult(int resultCode, SceneBundle resultBundle) {
		// Nothing is delivered from here. The last call wins, and the values wait in the fields
		// for getResultCode and getResultBundle.
		this.resultCode = resultCode;
		this.resultBundle = resultBundle;
	}

	/**
	 * 从SDcard加载纹理
	 */
	public void loadTexturesFromSdcard(int pWidth, int pHeight,
			final String mTextureRegionName, final String pFilePath) {

		// Uses the activity's texture manager, so init must have run.
		TextureResources.loadTexturesFromSdcard(activity.getTextureManager(),
				pWidth, pHeight, mTextureRegionName, pFilePath);
	}

	/**
	 * 从字节数据加载纹理
	 * 
	 * @param mTextureManager
	 * @param mTextureRegionName
	 * @param data
	 */
	public void loadTexturesFromByte(final TextureManager mTextureManager,int pWidth, int pHeight,
			final String mTextureRegionName, final byte[] data) {
		// Unlike the other loaders, the texture manager comes from the caller and activity is not
		// used, so this method also works before init.
		TextureResources.loadTexturesFromByte(mTextureManager,pWidth,pHeight,mTextureRegionName, data);
	}

	/**
	 * 从Assets加载纹理
	 * 
	 * @see TextureResources#loadTexturesFromAssets
	 */
	public void loadResourcesFormAssets(final String... xmlFilePaths) {
		// Passes every given path in one call. onLoadResourcesFormAssets below passes a single
		// path.
		TextureResources.loadTexturesFromAssets(activity, activity.getTextureManager(), xmlFilePaths);
	}

	public void onLoadResourcesFormAssets(String xmlFilePath) {
		TextureResources.loadTexturesFromAssets(activity, activity.getTextureManager(),xmlFilePath);
	}

	/*****************************************************
	 * 
	 * 以下方法是为解决TouchArea的自动加入删除
	 * 
	 */

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.anddev.andengine.entity.scene.Scene#attachChild(org.anddev.andengine.entity
	 * .IEntity)
	 */
	@Override
	public void attachChild(final IEntity pEntity)
			throws IllegalStateException {
		// The entity is registered after it is attached. The private helper skips entities that
		// are not touch areas.
		super.attachChild(pEntity);
		registerTouchArea(pEntity);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.anddev.andengine.entity.scene.Scene#attachChild(org.anddev.andengine
	 * .entity.IEntity, int)
	 */
	@Override
	public boolean attachChild(final IEntity pEntity, final int pIndex)
			throws IllegalStateException {
		// Registers the entity only if the superclass accepted it, and returns that result
		// unchanged.
		final boolean attachResult = super.attachChild(pEntity, pIndex);
		if (attachResult) {
			registerTouchArea(pEntity);
		}
		return attachResult;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.anddev.andengine.entity.scene.Scene#detachChildren()
	 */
	@Override
	public void detachChildren() {
		// 先注销触摸区域，再移除子实体
		final int childCount = getChildCount();
		// childCount is read once before the loop. Touch areas are unregistered before
		// super.detachChildren, because afterwards getChild no longer reaches them.
		for (int i = 0; i < childCount; i++) {
			final IEntity iEntity = getChild(i);
			if (iEntity instanceof ITouchArea) {
				unregisterTouchArea((ITouchArea) iEntity);
			}
		}
		super.detachChildren();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.anddev.andengine.entity.scene.Scene#detachChild(org.anddev.andengine
	 * .entity.IEntity)
	 */
	@Override
	public boolean detachChild(final IEntity pEntity) {
		// Unregisters only when the entity really was removed, so a false result leaves the
		// registrations as they were.
		final boolean detachResult = super.detachChild(pEntity);
		if (detachResult && pEntity instanceof ITouchArea) {
			unregisterTouchArea((ITouchArea) pEntity);
		}
		return detachResult;
	}

	/**
	 * Filters out entities that are not ITouchArea before the public overload runs.
	 */
	private void registerTouchArea(final IEntity pEntity) {
		if (pEntity instanceof ITouchArea) {
			registerTouchArea((ITouchArea) pEntity);
		}
	}

	@Override
	public void registerTouchArea(final ITouchArea pTouchArea) {
		// Registers the area itself, then each non-null ITouchArea child, and recursion handles
		// groups nested in groups. For example, group A holding button B and group C, where C
		// holds D, registers A, B, C and D.
		super.registerTouchArea(pTouchArea);
		if (pTouchArea instanceof ViewGroupEntity) {
			final ViewGroupEntity viewGroupEntity = (ViewGroupEntity) pTouchArea;
			final int childCount = viewGroupEntity.getChildCount();
			for (int i = 0; i < childCount; i++) {
				final IEntity pChildIEntity = viewGroupEntity.getChild(i);
				if (pChildIEntity != null) {
					if (pChildIEntity instanceof ITouchArea) {
						registerTouchArea((ITouchArea) pChildIEntity);
					}
				}
			}
		} else {
			return;
		}
	}
	
	@Override
	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		// Mirrors registerTouchArea. The returned value tells only whether the outer area was
		// removed, not its children.
		final boolean unResult = super.unregisterTouchArea(pTouchArea);
		if (pTouchArea instanceof ViewGroupEntity) {
			final ViewGroupEntity viewGroupEntity = (ViewGroupEntity) pTouchArea;
			final int childCount = viewGroupEntity.getChildCount();
			for (int i = 0; i < childCount; i++) {
				final IEntity pChildIEntity = viewGroupEntity.getChild(i);
				if (pChildIEntity != null) {
					if (pChildIEntity instanceof ITouchArea) {
						unregisterTouchArea((ITouchArea) pChildIEntity);
					}
				}
			}
		} else {
			return unResult;
		}
		return unResult;
	}
	
	/**
	 * All four startScene variants hand the work to the activity and return whatever it returns.
	 */
	public ObdeToScene startScene(ObdeToScene scene) {
		return getActivity().startScene(scene);
	}
	
	public ObdeToScene startScene(ObdeToScene scene, SceneBundle bundle) {
		return getActivity().startScene(scene, bundle);
	}
	
	public ObdeToScene startSceneForResult(ObdeToScene scene, int requestCode) {
		return getActivity().startSceneForResult(scene, requestCode);
	}
	
	public ObdeToScene startSceneForResult(ObdeToScene scene, SceneBundle bundle, int requestCode) {
		return getActivity().startSceneForResult(scene, bundle, requestCode);
	}

	public ObdeToActivity getActivity() {
		return activity;
	}

	public Engine getEngine() {
		return mEngine;
	}

	public SceneBundle getBundle() {
		return bundle;
	}
	
	public boolean isIgnoreTouch() {
		return mIgnoreTouch;
	}

	public void setIgnoreTouch(boolean ignoreTouch) {
		mIgnoreTouch = ignoreTouch;
	}
	
	public int getRequestCode() {
		return requestCode;
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}
	
	public int getResultCode() {
		return resultCode;
	}
	
	public SceneBundle getResultBundle() {
		return resultBundle;
	}
}
