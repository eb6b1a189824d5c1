/*
 * Runs the startup screen: a logo fades from full to 0.2 alpha over five seconds, then a centred
 * loading message with an animated indicator appears. gotoMenu starts a background thread that
 * loads the menu, game and shop sounds and the textures listed in Regions.ALL_XML. That thread
 * then hands control to the callback, finishes this scene and updates saved player data. On first
 * launch it grants starting props, gold, a plane and oil and records the current time value;
 * otherwise it adds an oil bonus once the stored value has passed.
 */
package com.mivonor.pacific.scene;

import android.view.KeyEvent;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.BjTimeUtils;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.res.Regions;
import com.mivonor.pacific.util.SceneCallBack;
import com.obdeto.engine.entity.scene.SingleScreenScene;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.resources.texture.TextureResources;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

public class InitScene {
	private SingleScreenScene childrenScene;
	private PackerSprite zai;
	private PackerSprite load2;
	private int rota;
	private int rota2;
	private boolean colorDirector;
	private boolean loaded;
	private MyGame mContext;
	private SceneCallBack mSceneCallBack;
	private float logoCount;
	private float logoTime = 2;
	private float fadeRate = 0.01f;
	private float colorRate = 0.08f;

	public InitScene(MyGame pContext, SceneCallBack pSceneCallBack) {
		this.mContext = pContext;
		this.mSceneCallBack = pSceneCallBack;
		childrenScene = new SingleScreenScene() {
			// Returning false leaves key releases unconsumed.
			@Override
			public boolean onKeyUp(int keyCode, KeyEvent event) {
				return false;
			}
		};
		childrenScene.setBackgroundEnabled(false);
		// fade the logo, then show the loading text
		AlphaModifier alphaModifier = new AlphaModifier(5, 1, 0.2f,
				new IEntityModifier.IEntityModifierListener() {
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// The loading text appears only after the five-second fade ends, over the
						// dimmed logo.
						loading();
					}
				});
		PackerSprite mm_logo = new PackerSprite(0, 0, "mm_logo");
		mm_logo.registerEntityModifier(alphaModifier);
		childrenScene.attachChild(mm_logo);
	}

	private void loading() {
		zai = new PackerSprite(0, 0, "comeToGame");
		zai.setCentrePosition(Constant.CX, Constant.CY);
		load2 = new PackerSprite(100, Constant.CY, "load");
		load2.animate(150);
		// The indicator's left edge sits 10 pixels right of the centred message; if the message
		// ends at x 500, the indicator starts at 510.
		load2.setLeftPositionX(zai.getRightX() + 10);
		load2.animate(150);

		childrenScene.attachChild(zai);
		childrenScene.attachChild(load2);
	}

	public void gotoMenu() {
		loadMenuRes();
	}

	public void loadMenuRes() {
		Thread loadThread = new Thread() {
			@Override
			public void run() {
				mContext.getmSoundLoader().loadMenuRes(mContext);
				mContext.getmSoundLoader().loadGameRes(mContext);
				mContext.getmSoundLoader().loadShopRes(mContext);
				TextureResources.loadTexturesFromAssets(mContext,
						mContext.getTextureManager(), Regions.ALL_XML);
				// The callback runs and the scene finishes on the loading thread, after every
				// resource has loaded but before the saved data below is written.
				mSceneCallBack.Into(0, null);
				childrenScene.finish();
				// getIsFirst stays false until setIsFirst(true) below runs, so starting values are
				// granted only once.
				if (!Share.getIsFirst(mContext)) {

					// first launch: starting props, gold, plane and oil
					Share.setProps(mContext, Share.ID_life, 3f);
					Share.setProps(mContext, Share.ID_helper, 3f);
					Share.setProps(mContext, Share.ID_blood, 3f);
					Share.setProps(mContext, Share.ID_bomb, 3f);
					Share.setGold(mContext,600);
					Share.setBuyPlane(mContext,0, true);
					Share.setIsFirst(mContext, true);
					Share.setSelectPlane(mContext, 0);
					Share.setOil(mContext, 1000);
					
					int data=BjTimeUtils.getBjTimeUtils().getBjTime();
					Share.setData(mContext, data);

					
				}else{
					// daily oil bonus when the stored date has passed
					int data=BjTimeUtils.getBjTimeUtils().getBjTime();
					// Oil rises by 500 only when the current value exceeds the stored one, so 1000
					// oil becomes 1500. Storing the new value means later starts with the same
					// value add nothing.
					if(data>Share.getData(mContext)){
						int oil=Share.getOil(mContext)+500;
						Share.setOil(mContext, oil);
						Share.setData(mContext, data);
						mContext.getToast();
					}
				}
			}
			}

		;
		loadThread.start();
	}

	public SingleScreenScene getChildrenScene() {
		return childrenScene;
	}

	boolean send;
}
