/*
 * Manages a stack of ObdeToScene children on one AndEngine root scene, treating the last attached
 * ObdeToScene as the active top. Starting a scene pauses the current top, hides it unless the new
 * scene is a DialogScene, then attaches the new one. Finishing a scene detaches it, passes any
 * result to the new top and shows it, or ends the activity when none remain. Touches, keys and
 * activity results go to the top scene, and stack changes share one lock.
 */
package com.obdeto.engine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.obdeto.engine.VersionUtil;
import com.obdeto.engine.entity.scene.DialogScene;
import com.obdeto.engine.entity.scene.ObdeToScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.event.EventDispatcher;
import com.obdeto.engine.resources.ResourcesManager;
import com.obdeto.engine.resources.font.FontResources;
import com.obdeto.engine.resources.font.FontUtil;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.SingleTouchController;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * 恒游戏 Activity
 */
public abstract class ObdeToActivity extends LayoutGameActivity {

	/** 子场景对象读写锁 */
	private Object synChildSceneObject = new Object();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {

		EventDispatcher.init(); // 初始化事件分发器
		ResourcesManager.init();// 初始化资源管理器
		// Managers and subclass setup run before super.onCreate creates the engine, so they are
		// ready for the engine callbacks.
		this.onInit();
		super.onCreate(pSavedInstanceState);
		// 禁用VBO与DrawTexture扩展
		EngineOptions mEngineOptions = this.mEngine.getEngineOptions();
		// Done after super.onCreate, since mEngine is only available once it has run.
		mEngineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
		mEngineOptions.getRenderOptions().disableExtensionDrawTexture();

	}

	/** 初始化的工作 */
	protected abstract void onInit();

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/** 当进入Activity */
	protected void onResume() {
		super.onResume();
		// 激活子场景
		Scene scene = getScene();
		if (scene != null) {
			int childCount = scene.getChildCount();
			// Only the child that is the current top is resumed; lower scenes stay paused, as
			// startScene left them.
			for (int i = 0; i < childCount; i++) {
				IEntity entity = scene.getChild(i);
				if (entity != null && entity == getLastScene()) {
					((ObdeToScene) entity).onResume();
				}
			}
		}
	}

	/** 当离开Activity时 */
	@Override
	protected void onPause() {
		super.onPause();
		// 冻结子场景
		Scene scene = getScene();
		if (scene != null) {
			int childCount = scene.getChildCount();
			for (int i = 0; i < childCount; i++) {
				IEntity entity = scene.getChild(i);
				// Every ObdeToScene child is paused here, not just the top, while onResume wakes
				// only the top.
				if (entity != null && entity instanceof ObdeToScene) {
					((ObdeToScene) entity).onPause();
				}
			}
		}
	}

	/** 重写 获得layout参数 */
	@Override
	protected int getLayoutID() {
		// Resolved by name from the app package, so the app must provide a layout named main;
		// getIdentifier returns 0 when it is missing.
		return this.getResources().getIdentifier("main", "layout",
				this.getApplication().getPackageName());
	}

	/** 重写 获得id */
	@Override
	protected int getRenderSurfaceViewID() {
		// That layout must contain a view with id game_rendersurfaceview.
		return this.getResources().getIdentifier("game_rendersurfaceview",
				"id", this.getApplication().getPackageName());
	}

	/** 创建游戏引擎（第2个执行） */
	public Engine onLoadEngine() {
		return new Engine(onCreateEngineOptions());
	}

	/** 加载游戏的资源（第3个执行） */
	@Override
	public void onLoadResources() {
		FontResources fontResources = ResourcesManager.getInstance()
				.getFontResources();
		fontResources.loadDefaultFont(getTextureManager(), getFontManager(),
				FontUtil.FONT_DEFAULT, 0, 32, Color.BLACK);
	}

	/** for AndEngine */
	public Scene onLoadScene() {
		return new Scene() {
			/** 场景触摸事件 */
			@Override
			public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
				ObdeToScene topChildScene = getLastScene();
				// Touches go to the top scene unless it ignores touch; otherwise, or with no child
				// scene, the root scene handles them itself.
				if (topChildScene != null
						&& !topChildScene.isIgnoreTouch())
					return topChildScene.onSceneTouchEvent(pSceneTouchEvent);
				else
					return super.onSceneTouchEvent(pSceneTouchEvent);
			}
		};
	}

	/** 启动子场景 */
	public ObdeToScene startScene(ObdeToScene obdeToScene) {
		return startScene(obdeToScene, null);
	}

	/**
	 * 启动一个场景
	 * 
	 * @param obdeToScene
	 *            启动的场景
	 * @param sceneBundle
	 *            场景间传递的参数
	 * @return
	 */
	public ObdeToScene startScene(ObdeToScene obdeToScene,
			SceneBundle sceneBundle) {
		// -1 marks a start made without a request code.
		return startSceneForResult(obdeToScene, sceneBundle, -1);
	}

	/**
	 * 启动一个场景
	 * 
	 * @param obdeToScene
	 *            启动的场景
	 * @return
	 */
	public ObdeToScene startSceneForResult(ObdeToScene obdeToScene,
			int requestCode) {
		return startSceneForResult(obdeToScene, null, requestCode);
	}

	/**
	 * 启动一个场景
	 * 
	 * @param obdeToScene
	 *            启动的场景id
	 * @param sceneBundle
	 *            场景间传递的参数
	 * @param requestCode
	 *            为了当结束时 区分不同的场景返回结果
	 * @return
	 */
	public ObdeToScene startSceneForResult(ObdeToScene obdeToScene,
			SceneBundle sceneBundle, int requestCode) {

		if (obdeToScene != null) {
			// Stored on the scene so finishScene can hand it back through onSceneResult.
			obdeToScene.setRequestCode(requestCode);
			// 先初始化
			obdeToScene.init(this, sceneBundle);

			// Init runs outside the lock; the lock keeps pause, hide and attach from interleaving
			// with finishScene, and attaching last makes the new scene the top.
			synchronized (synChildSceneObject) {
				// 把上一个场景 设为非激活且不可见
				ObdeToScene lastScene = getLastScene();
				if (lastScene != null) {
					lastScene.onPause();
					// 如果不是弹出的对话框，隐藏之前的界面
					if (!(obdeToScene instanceof DialogScene)) {
						// A DialogScene leaves the previous scene visible beneath it, though still
						// paused.
						lastScene.setVisible(false);
					}
				}

				// 添加子场景
				getScene().attachChild(obdeToScene);
			}
		}
		return obdeToScene;
	}

	/** 结束场景 */
	public void finishScene(ObdeToScene obdeToScene) {
		if (obdeToScene != null) {
			// Detaching first makes getLastScene return the scene beneath, which becomes the new
			// top.
			synchronized (synChildSceneObject) {
				// 删除子场景
				getScene().detachChild(obdeToScene);

				// 激活上一场景 并设置可见
				ObdeToScene lastScene = getLastScene();
				if (lastScene != null) {
					// 开启标识 就传递参数 并激活场景
					if (obdeToScene.getResultCode() >= 0) {
						// Sent only if the finished scene's result code is 0 or more, before the
						// new top resumes; request 5 with result 1 calls onSceneResult(5, 1,
						// bundle).
						lastScene.onSceneResult(obdeToScene.getRequestCode(), obdeToScene.getResultCode(), obdeToScene.getResultBundle());
					}
					lastScene.onResume();
					lastScene.setVisible(true);
				} else {
					// No ObdeToScene remains, so closing the last one ends the activity.
					finish();
				}
			}
		}
	}

	/** 获得最后一个场景 */
	private ObdeToScene getLastScene() {
		Scene scene = getScene();
		if (scene != null) {
			// 从后面开始 往前找
			int childCount = scene.getChildCount();
			// Scanning from the end picks the most recently attached ObdeToScene and skips other
			// entities: [A, sprite, B] gives B, [A, sprite] gives A, none gives null.
			for (int i = childCount - 1; i >= 0; i--) {
				IEntity entity = scene.getChild(i);
				if (entity != null && entity instanceof ObdeToScene) {
					return (ObdeToScene) entity;
				}
			}
		}
		return null;
	}

	/** 按键按下事件 */
	@Override
	@Deprecated
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		ObdeToScene currentScene = getLastScene();
		// The top scene's return value is used as-is and super is skipped, so the scene alone
		// decides whether the key is consumed.
		if (currentScene != null)
			return currentScene.onKeyDown(keyCode, event);
		else
			return super.onKeyDown(keyCode, event);
	}

	/** 按键松开事件 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		ObdeToScene currentScene = getLastScene();
		if (currentScene != null)
			return currentScene.onKeyUp(keyCode, event);
		else
			return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 传递给最后一个场景响应
		ObdeToScene lastScene = getLastScene();
		if (lastScene != null) {
			// The default handler runs only when no ObdeToScene is attached.
			lastScene.onActivityResult(requestCode, resultCode, data);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	public Engine getEngine() {
		return super.getEngine();
	}

	public Scene getScene() {
		return this.getEngine().getScene();
	}

	/** 获得摄像机 (相机) */
	public Camera getCamera() {
		return this.getEngine().getCamera();
	}

	// =============================
	// 外部方法
	// =============================
	protected void ToastEngineVersion() {
		Toast.makeText(this, "Engine version is " + VersionUtil.VERSION_NAME,
				Toast.LENGTH_SHORT).show();
	}

	/** 创建游戏引擎 */
	protected abstract EngineOptions onCreateEngineOptions();

	/** 开启多点触摸 */
	public void enableMultiTouch() {
		try {
			// If multi-touch is unsupported or the check throws MultiTouchException, the current
			// touch controller stays in place.
			if (MultiTouch.isSupported(this)) {
				this.getEngine().setTouchController(new MultiTouchController());
				MultiTouch.isSupportedDistinct(this);
			}
		} catch (final MultiTouchException e) {
		}
	}

	/** 关闭多点触摸 */
	public void disabledMultiTouch() {
		// Replaces whatever controller is set, including a multi-touch one from enableMultiTouch.
		this.getEngine().setTouchController(new SingleTouchController());
	}

}
