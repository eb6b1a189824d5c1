/*
 * Builds engine options whose camera keeps one desired dimension and derives the other from the
 * real screen ratio, as the subclass's ratio mode selects. The ratio comes from the screen size
 * BaseScreenActivity records before engine creation, and the orientation decides both how it is
 * taken and how the camera's sides are laid out.
 */
package com.obdeto.engine.activity;

import android.os.Bundle;
import android.util.Log;

import com.obdeto.engine.options.resolutionpolicy.SingleScreenResolutionPolicy;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;

/** 单窗口的游戏  */
public abstract class SingleScreenActivity extends BaseScreenActivity {
	
	public static final int RATIO_MODE_WIDTH_ZOOMOUT=0;	//按宽度比例缩小
	public static final int RATIO_MODE_WIDTH_ZOOMIN=1;	//按宽度比例放大
	public static final int RATIO_MODE_HEIGHT_ZOOMOUT=2;//按高度比例缩小
	public static final int RATIO_MODE_HEIGHT_ZOOMIN=3;	//按高度比例放大

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
	}
	
	/** 创建游戏引擎 */
	@Override
	protected EngineOptions onCreateEngineOptions() {
		EngineOptions mEngineOptions;
		ZoomCamera mCamera; // 游戏镜头摄像机对象

		float finish_w;// 缩放后的宽度
		float finish_h;// 缩放后的高度
		
		// 宽高比
		float desiredRatio = getDesiredRatio();
		// 真实屏幕宽高比
		float realRatio = getRealRatio();
		Log.v("realRatio", realRatio+"");

		// With desired height 480 and ratio 1.5, WIDTH_ZOOMOUT gives width 320 and WIDTH_ZOOMIN
		// 720; with desired width 800 and ratio 1.6, HEIGHT_ZOOMOUT gives height 500 and
		// HEIGHT_ZOOMIN 1280. Unknown modes act like HEIGHT_ZOOMOUT.
		switch (getRatioMode()) {
		case RATIO_MODE_WIDTH_ZOOMOUT:
			finish_h = getDesiredHeight();
			finish_w = Math.round(finish_h / realRatio);
			break;
		case RATIO_MODE_WIDTH_ZOOMIN:
			finish_h = getDesiredHeight();
			finish_w = Math.round(finish_h * realRatio);
			break;
		case RATIO_MODE_HEIGHT_ZOOMOUT:
			finish_w = getDesiredWidth();
			finish_h = Math.round(finish_w / realRatio);
			break;
		case RATIO_MODE_HEIGHT_ZOOMIN:
			finish_w = getDesiredWidth();
			finish_h = Math.round(finish_w * realRatio);
			break;
		default:
			finish_w = getDesiredWidth();
			finish_h = Math.round(finish_w / realRatio);
			break;
		}

		// 横向 与 竖向
		if (isLandscapeScreen()) {
			Log.v("w=h",finish_w+"=="+finish_h);
			mCamera = new ZoomCamera(0, 0, finish_w, finish_h);
		} else {
			Log.v("w=h",finish_h+"=="+finish_w);
			mCamera = new ZoomCamera(0, 0, finish_h, finish_w);
		}

		// 创建游戏引擎
		mEngineOptions = new EngineOptions(true, getScreenOrientation(),
				new SingleScreenResolutionPolicy(), mCamera);
		// The true argument requests full screen; music and sound are enabled for scenes.
		mEngineOptions.setNeedsMusic(true);// 开启音乐
		mEngineOptions.setNeedsSound(true);// 开启声音
		return mEngineOptions;
	}

	/**获得真实的比例*/
	protected float getRealRatio() {
		float realRatio;
		// Width over height in landscape and height over width otherwise; a 1280x720 landscape
		// screen gives about 1.78.
		if (isLandscapeScreen()) {
			realRatio = getScreenWidth() / getScreenHeight();
		} else {
			realRatio = getScreenHeight() / getScreenWidth();
		}
		return realRatio;
	}

	/**获得需要的比例*/
	protected float getDesiredRatio() {
		return getDesiredWidth() / getDesiredHeight();
	}

	/**获得需要的宽度*/
	protected abstract float getDesiredWidth();

	/**获得需要的高度*/
	protected abstract float getDesiredHeight();

	/**获得当前比例模式*/
	protected abstract int getRatioMode();

	/**获得屏幕方向*/
	protected abstract ScreenOrientation getScreenOrientation();

	/**判断是否是横屏*/
	protected boolean isLandscapeScreen() {
		return getScreenOrientation() == ScreenOrientation.LANDSCAPE;
	}

}
