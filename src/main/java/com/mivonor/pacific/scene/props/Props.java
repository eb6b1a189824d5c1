/*
 * A button sprite that shows one prop's count, read from Share when it is built. A touch-down uses
 * one blood or bomb prop if the game scene allows it, then updates Share, the scene, the sound and
 * the HUD.
 */
package com.mivonor.pacific.scene.props;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.scene.GameScene;
import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * 游戏界面上的道具按钮（11 血量、12 炸弹、13 生命、14 僚机），数量存在 Share 里。
 * 血量和炸弹可以点击使用。
 */
public class Props extends PackerSprite {
	public float quantity;// 道具数量
	private int propsId;// 道具ID
	private MyGame mContext;

	public Props(float pX, float pY, String pTextureRegion, int propsId, MyGame context) {
		super(pX, pY, pTextureRegion);
		this.propsId = propsId;
		this.mContext = context;
		quantity = Share.getProps(context, propsId);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			useProps();
		}
		// Every touch is consumed, including touches on props that cannot be used.
		return true;
	}

	/**
	 * 使用一个道具
	 */
	private void useProps() {
		if (propsId != Share.ID_blood && propsId != Share.ID_bomb) {
			return;
		}
		GameScene gameScene = mContext.getGameScene();
		if (gameScene == null || !gameScene.getCanUse() || gameScene.getRole() == null
				|| gameScene.getMyHUD() == null || gameScene.getMyHUD().isQuit) {
			return;
		}
		// The count is re-read from Share, because the value cached at construction may be out of
		// date.
		quantity = Share.getProps(mContext, propsId);
		if (quantity < 1) {
			return;
		}
		// The count reaching zero is stored too, and the next touch then stops at the check above.
		quantity--;
		Share.setProps(mContext, propsId, quantity);
		gameScene.UseProps(propsId);
		mContext.getmSoundLoader().getGameSoundMap().get("useProps").play();
		gameScene.getMyHUD().refresh();
	}
}
