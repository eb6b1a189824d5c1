package com.mivonor.pacific.pay;

import android.widget.Toast;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.role.Role;
import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.MyHUD;
import com.mivonor.pacific.scene.PlayScene;
import com.mivonor.pacific.scene.ShopScene;

/**
 * 计费入口。
 *
 * BILLING STAND-IN: the billing service can't be had here, so this class stands in for it.
 * Every purchase answers "unpaid" and grants nothing, unless a test's own call has set it to
 * paid with setPaid(true) (default unpaid; nothing in the app or its start sets it). Paid, a
 * purchase grants what was bought and refreshes what shows it.
 */
public class MyPay {
	// 计费点
	public static final String Pay_001yuan = "Pay_001yuan";// 0.01元，每天一次
	public static final String Pay_01yuan = "Pay_01yuan";// 0.1元，每月一次
	public static final String Pay_1yuan = "Pay_1yuan";
	public static final String Pay_2yuan = "Pay_2yuan";
	public static final String Pay_4yuan = "Pay_4yuan";
	public static final String Pay_5yuan = "Pay_5yuan";
	public static final String Pay_6yuan = "Pay_6yuan";
	public static final String Pay_8yuan = "Pay_8yuan";
	public static final String Pay_10yuan = "Pay_10yuan";

	private static MyPay mMyPay;// 唯一实例
	private MyGame mContext;
	private volatile boolean paid;// 测试用：是否当作已支付

	private MyPay() {
	}

	public static synchronized MyPay getInstance() {
		if (mMyPay == null) {
			mMyPay = new MyPay();
		}
		return mMyPay;
	}

	public void init(MyGame context) {
		mContext = context;
	}

	/**
	 * 只供测试调用：之后的购买当作已支付（true）或未支付（false，默认）
	 */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	/**
	 * 购买金币，金币数与充值界面上该按钮旁的 gold_* 图一致
	 */
	public boolean buyGold(String payCode) {
		int gold = getGold(payCode);
		if (gold <= 0 || !pay()) {
			return false;
		}
		Share.setGold(mContext, Share.getGold(mContext) + gold);
		ShopScene shopScene = mContext.getShopScene();
		if (shopScene != null) {
			shopScene.freshProp();
		}
		MyHUD hud = getHUD();
		if (hud != null) {
			hud.refreshGold();
		}
		return true;
	}

	private int getGold(String payCode) {
		if (Pay_1yuan.equals(payCode) || Pay_001yuan.equals(payCode)) {
			return PlayScene.ONE_gold;// gold_one
		} else if (Pay_2yuan.equals(payCode)) {
			return PlayScene.TWO_gold;// gold_two
		} else if (Pay_4yuan.equals(payCode)) {
			return PlayScene.FOUR_gold;// gold_four
		} else if (Pay_5yuan.equals(payCode)) {
			return PlayScene.FIVE_gold;// gold_five
		} else if (Pay_6yuan.equals(payCode)) {
			return PlayScene.SIX_gold;// gold_six
		} else if (Pay_8yuan.equals(payCode)) {
			return PlayScene.SEVEN_gold;// gold_seven
		} else if (Pay_10yuan.equals(payCode) || Pay_01yuan.equals(payCode)) {
			return PlayScene.EIGHT_gold;// gold_eight
		}
		return 0;
	}

	/**
	 * 购买道具
	 *
	 * @param propsId 11 血量、12 炸弹、13 生命、14 僚机
	 * @param num     数量
	 */
	public boolean buyProps(int propsId, int num) {
		if (!pay()) {
			return false;
		}
		Share.setProps(mContext, propsId, Share.getProps(mContext, propsId) + num);
		ShopScene shopScene = mContext.getShopScene();
		if (shopScene != null) {
			shopScene.freshProp();
		}
		MyHUD hud = getHUD();
		if (hud != null) {
			hud.refresh();
			// 复活面板上买的生命：立刻复活
			Role role = mContext.getGameScene().getRole();
			if (propsId == Share.ID_life && role != null && role.isChooseReBirthYesOrNo()) {
				hud.unDisplayRevive();
				role.callRole();
			}
		}
		return true;
	}

	/**
	 * 激活完整游戏
	 */
	public boolean buyMap() {
		if (!pay()) {
			return false;
		}
		Share.setActivity(mContext, true);
		GameScene gameScene = mContext.getGameScene();
		if (gameScene != null) {
			gameScene.setActivity(true);
		}
		MyHUD hud = getHUD();
		if (hud != null) {
			hud.unDisplayActivity();
		}
		return true;
	}

	private MyHUD getHUD() {
		GameScene gameScene = mContext.getGameScene();
		return gameScene == null ? null : gameScene.getMyHUD();
	}

	/**
	 * 计费：没有计费服务，除非测试设为已支付，一律未支付
	 */
	private boolean pay() {
		if (mContext == null) {
			mContext = MyGame.getInstance();
		}
		final boolean ok = paid;
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mContext, ok ? "购买成功" : "支付未完成", Toast.LENGTH_SHORT).show();
			}
		});
		return ok;
	}
}
