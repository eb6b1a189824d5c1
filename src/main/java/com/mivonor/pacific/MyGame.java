/*
 * Runs the game as a single-screen engine activity: onCreate stores the instance in a static field
 * so scenes and sprites can reach it through getInstance, and starts the payment, analytics and
 * update services. Textures are loaded in onLoadResources, and once loading completes
 * onLoadComplete derives scale constants from the camera and hands control to a welcome scene.
 * Scenes switch by calling Into with a numeric code, which builds a new scene object for most
 * codes and starts its child scene, while the main game scene is supplied beforehand through
 * setmGame. The pause and resume callbacks notify analytics, and pausing also pauses a running
 * game.
 */
package com.mivonor.pacific;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.mivonor.pacific.pay.MyPay;
import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.HelpScene;
import com.mivonor.pacific.scene.InitScene;
import com.mivonor.pacific.scene.LoadScene;
import com.mivonor.pacific.scene.MenuScene;
import com.mivonor.pacific.scene.PlayScene;
import com.mivonor.pacific.scene.SettingScene;
import com.mivonor.pacific.scene.ShopScene;
import com.mivonor.pacific.scene.StartScene;
import com.mivonor.pacific.sound.SoundLoader;
import com.mivonor.pacific.util.SceneCallBack;
import com.obdeto.engine.activity.SingleScreenActivity;
import com.obdeto.engine.entity.scene.ObdeToScene;
import com.obdeto.engine.resources.texture.TextureResources;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.LimitedFPSEngine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;

public class MyGame extends SingleScreenActivity implements SceneCallBack {
	/**
	 * Assigned in onCreate, so getInstance returns null until the activity has been created.
	 */
	private static MyGame mMyGame;	//唯一实例
	/**
	 * Created during activity construction, so it is bound to that thread and toasts posted
	 * through it are shown there.
	 */
	private Handler tost = new Handler();
	
	public Camera mCamera;							// 游戏摄像头
	public GameScene mGameScene;					// 主游戏场景
	public LoadScene mLoadScene;					// 过关场景
	
	public MenuScene mMenuScene;					// 主菜单场景	
	private SettingScene mSettingScene;				// 设置场景
	private HelpScene mHelpScene;					// 帮助场景
	private ShopScene mShopScene;					// 商店场景
	private PlayScene mPlayScene;					// 游戏开始场景
	private StartScene mStartScene;					// 开场动画
	public  static boolean isTest=true;
	private SoundLoader mSoundLoader = new SoundLoader();
	

	@Override
	protected void onCreate(Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);	
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mMyGame = this;
        MyPay.getInstance().init(this);  
        MobclickAgent.onError(this);
        UmengUpdateAgent.update(this); //自动更新
        System.out.println("heigth : " + dm.heightPixels);
        System.out.println("width : " + dm.widthPixels);
	}
	
	/**
	 * 资源加载完成后获得摄像头，初始化场景
	 */
	@Override
	public void onLoadComplete() {
		// 获得摄像头
		mCamera = this.getCamera();
		// CX and CY are half the camera width and height, i.e. the camera centre.
		Constant.CY = this.getCamera().getHeight() / 2;
		Constant.CX = this.getCamera().getWidth() / 2;
			// The width ratio against 480, e.g. a camera 720 wide gives CX 360 and rx 1.5.
			float rx=Constant.CX*2/480F;
			// RX is only raised, never lowered: a camera 400 wide gives rx 0.833, which leaves RX
			// unchanged, while RX2 always takes the raw ratio.
			if(rx>1.0)
			{
			Constant.RX=rx;
			}
			Constant.RX2=rx;
		Log.d("tag2", "CY:"+Constant.CY+" CX:"+Constant.CX);
		// 进入欢迎场景，展示完毕后进入主菜单
		InitScene initScene = new InitScene(this, this);
		this.startScene(initScene.getChildrenScene());
		initScene.gotoMenu();

	}
    
	// 屏幕参数
	@Override
	protected float getDesiredHeight() {
		return Constant.REFERENCE_HEIGHT;
	}
	@Override
	protected float getDesiredWidth() {
		return Constant.REFERENCE_WIDTH;
	}
	@Override
	protected int getRatioMode() {
		return RATIO_MODE_HEIGHT_ZOOMOUT;
	}    
	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.PORTRAIT;
	}
	
	@Override
	protected void onInit() {
		
	}
	
	@Override
	public void onLoadResources() {
		TextureResources.loadTexturesFromAssets(this,this.getTextureManager(),"gfx/init.xml");
		TextureResources.loadTexturesFromAssets(this,this.getTextureManager(),"gfx/mm_logo.xml");
		TextureResources.loadTexturesFromAssets(this,this.getTextureManager(),"gfx/scene.xml");	
		
	}
	
	public SoundLoader getmSoundLoader() {
		return mSoundLoader;
	}
	
	@Override
	public Engine onLoadEngine() {
		// The engine is capped at 55 frames per second.
		return new LimitedFPSEngine(this.onCreateEngineOptions(),55);
	}
	
	public void setmGame(GameScene mGame) {
		this.mGameScene = mGame;
	}
	
	/**
	 * 返回用于提示信息的Handler
	 * @return
	 */
	public Handler getToast()
	{
		// The toast is posted on every call, so fetching the Handler through this method also
		// shows the daily fuel-gift message.
		tost.post(new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText(MyGame.this, "新的一天，赠送您500燃油", Toast.LENGTH_SHORT).show();
			}
		});
		return tost;
	}
	
	/**
	 * 切换到指定场景
	 * @param pNextSceneNum 下一个场景的编号
	 * @param pTmp  上一个场景传递的场景进出条件参数
	 */
	@Override
	public void Into(int pNextSceneNum, int[] pTmp) { 
		// Touch is reported as disabled while a scene is being built and started; if a constructor
		// or loadScene throws, the flag stays false.
		isTouchable = false;
		// A code not listed below changes no scene and only toggles the touch flag.
		switch (pNextSceneNum) {
		case 13: //开场动画
			mStartScene = new StartScene(this,this);
			this.mStartScene.loadScene();
			changeScene(mStartScene.childScene);
			break;
		case 14: //游戏地图选择
			mPlayScene = new PlayScene(this,this);
			this.mPlayScene.loadScene();
			changeScene(mPlayScene.childScene);
		    break;
		case 1: //游戏主场景
			// The menu is only created by code 0, so it can still be null here.
			if(mMenuScene!=null){
				this.mMenuScene.stopMusic();
			}
			// The game scene is not constructed here: setmGame must have supplied it before
			// Into(1), or this dereferences null.
			this.changeScene(mGameScene.childScene);
		    break;
		case 10: //过关
			if(mMenuScene!=null){
				this.mMenuScene.stopMusic();
			}
			// The parameters from the previous scene go both to the constructor and, after
			// loading, to setParameters.
			this.mLoadScene=new LoadScene(this,this,pTmp);  
			this.mLoadScene.loadScene();
			this.mLoadScene.setParameters(pTmp);
			this.startScene(mLoadScene.childScene);
			break;
		case 0: //游戏主菜单
			Log.d("tag", "mMenuScene:"+mMenuScene);
			mMenuScene=new MenuScene(this,this);
			this.changeScene(mMenuScene.childScene);
			break;	
		case 3: //游戏设置场景
			mSettingScene = new SettingScene(this,this);
			this.mSettingScene.loadScene();
			changeScene(mSettingScene.childScene);
		    break;
		case 4: //游戏帮助场景
			mHelpScene = new HelpScene(this,this);
			this.mHelpScene.loadScene();
			changeScene(mHelpScene.childScene);
		    break;
		case 6: //游戏商店场景
			if(this.mMenuScene!=null){
				this.mMenuScene.stopMusic();
			}
			Log.d("tag", "mShopScene:"+mShopScene);
			this.mShopScene=new ShopScene(this,this);
			this.mShopScene.loadScene();
			this.changeScene(mShopScene.childScene);
			// Props are refreshed only after the shop scene has been started.
			mShopScene.freshProp();
			break;	
		}
		isTouchable = true;
	}

	private ObdeToScene intoScene;

	@Override
	public void Back(int pSceneNum) {
	}
	
	/**
	 * Only delegates to startScene, so the case that calls startScene directly behaves the same.
	 */
	private void changeScene(ObdeToScene obdeToScene) {
		this.startScene(obdeToScene);

	}
	
	public GameScene getGameScene() {
		return mGameScene;
	}
	
	
	public ShopScene getShopScene() {
		return mShopScene;
	}
	
	// 设置或获取窗口是否被触屏
	private boolean isTouchable;
	public boolean isTouchable() {
		return isTouchable;
	}

	public static MyGame getInstance() {
		return mMyGame;
	}

	//暂停友盟统计
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// The game is paused only when a game scene exists and its HUD has been created.
		if(mGameScene!=null&&mGameScene.getMyHUD()!=null){
			mGameScene.pause();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private boolean isCurrentSceneMenu;   

	/*******************************************************************************
	 * 退出判断
	 */
	private void exitBy2Click() {
		// Confirming finishes the activity and then ends the whole process; cancelling does
		// nothing beyond closing the dialog.
		new AlertDialog.Builder(mMyGame).setTitle("提示")
				.setMessage("是否退出游戏")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mMyGame.finish();
						System.exit(0);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Multi-touch is enabled again on every resume.
		enableMultiTouch();
	}

}
