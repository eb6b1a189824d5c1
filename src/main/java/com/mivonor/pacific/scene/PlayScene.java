/*
 * Builds a purchase screen as a standalone SingleScreenScene: loadScene creates the scene, then
 * initSprite2 lays a board of price rows and buttons over a background. Each button calls
 * MyPay.getInstance().buyGold with a fixed pay code. Two of the buttons are rate-limited: before
 * buying, they compare a current day or month value with the last one stored through Share, and
 * show a toast instead when the current value is not newer. The back button finishes the scene.
 * loadScene must run before the scene is shown, because childScene is null until then and every
 * button is handed it at construction.
 */
package com.mivonor.pacific.scene;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.component.MyButton;
import com.mivonor.pacific.data.BjTimeUtils;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.pay.MyPay;
import com.mivonor.pacific.util.SceneCallBack;
import com.obdeto.engine.entity.scene.SingleScreenScene;
import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;

public class PlayScene {

	private SceneCallBack mSceneCallBack;
	/**
	 * Game instance used as the Android Context for the buttons, for Share storage and for toasts.
	 */
	private MyGame mContext;

	private MyButton one, two, four, six, eight, ten , backPrepaid;
	private MyButton yuan001btn, yuan01btn, three,five;
	/**
	 * Created in loadScene and null until then; every button and every touch-area registration in
	 * the init methods depends on it.
	 */
	public SingleScreenScene childScene;
	private PackerSprite play;

	public static final int ONE_gold = 600;
	public static final int TWO_gold = 1500;
	public static final int FOUR_gold = 4000;
	
	public static final int FIVE_gold = 5000;
	public static final int SIX_gold = 9000;
	public static final int SEVEN_gold = 14000;
	public static final int EIGHT_gold = 20000;
	

	
	public PlayScene(MyGame pContext, SceneCallBack pSceneCallBack) {
		this.mContext = pContext;
		this.mSceneCallBack = pSceneCallBack;

	}

	public void loadScene() {
		// The scene has to exist before initSprite2 runs, since that method passes it to each
		// MyButton and attaches and registers children on it.
		childScene = new SingleScreenScene() {

			// Returning false reports key releases as not handled by this scene.
			@Override
			public boolean onKeyUp(int keyCode, KeyEvent event) {

				return false;
			}
		};
		initSprite2();

		// FPSLogger is an AndEngine update handler that logs the frame rate while the scene
		// updates.
		childScene.registerUpdateHandler(new FPSLogger());
	}

	/**
	 * Alternative layout with fixed pixel positions: a board with four price buttons and a back
	 * button, and no daily or monthly offers. It writes the same fields as initSprite2, so running
	 * both would overwrite them.
	 */
	private void initSprite() {
		play = new PackerSprite(0, 0, "mainBg");
		
		PackerSprite playBoard = new PackerSprite(0, 0, "board");
		playBoard.setCentrePosition(Constant.CX, Constant.CY);

		PackerSprite goldBoard = new PackerSprite(32, 115, "buyGoldYDMM");
		PackerSprite prepaid = new PackerSprite(142, 26, "prepaid");

		one = new MyButton(212, 109, "buttonBg2", "buttonHit2", "one", mContext, 111, 45, childScene) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				// Each handler acts only while the inherited onClick flag is set and clears it
				// first, so the purchase call runs once each time the flag is raised; returning
				// true marks the touch as handled.
				if(onClick){
					onClick = false;
					MyPay.getInstance().buyGold(MyPay.Pay_1yuan);
				}

				return true;
			}
		};

		two = new MyButton(212, 177, "buttonBg2", "buttonHit2", "two", mContext, 111, 45, childScene) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				if(onClick){
					onClick = false;
					MyPay.getInstance().buyGold(MyPay.Pay_2yuan);
				}

				return true;
			}
		};

		four = new MyButton(212, 245, "buttonBg2", "buttonHit2", "four", mContext, 111, 45, childScene) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				if(onClick){
					onClick = false;
					MyPay.getInstance().buyGold(MyPay.Pay_4yuan);
				}

				return true;
			}
		};

		six = new MyButton(212, 313, "buttonBg2", "buttonHit2", "six", mContext, 111, 45, childScene) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				if(onClick){
					onClick = false;
					MyPay.getInstance().buyGold(MyPay.Pay_6yuan);
				}

				return true;
			}
		};
		
		
		backPrepaid = new MyButton(118, 445, "buttonBg2", "buttonHit2", "back", mContext, 111, 45, childScene){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				if(onClick){
					onClick = false;
					PlayScene.this.childScene.finish();
				}
				
				return true;
			}
		};
		

		playBoard.attachChild(goldBoard);
		playBoard.attachChild(prepaid);
		playBoard.attachChild(one);
		playBoard.attachChild(two);
		playBoard.attachChild(four);
		playBoard.attachChild(six);
		playBoard.attachChild(backPrepaid);

		childScene.attachChild(play);
		childScene.attachChild(playBoard);

		// Attaching only draws the buttons; registering them as touch areas is what routes touches
		// to onAreaTouched.
		childScene.registerTouchArea(one);
		childScene.registerTouchArea(two);
		childScene.registerTouchArea(four);
		childScene.registerTouchArea(six);
		childScene.registerTouchArea(backPrepaid);	
	}
	
	private void initSprite2() {
		play = new PackerSprite(0, 0, "mainBg");
		PackerSprite playBoard = new PackerSprite(0, 0, "board");
		// The board is sized before it is centred and before the reads below, so getWidth and
		// getHeight give 400 and 660 here.
		playBoard.setSize(400, 660);
		playBoard.setCentrePosition(Constant.CX, Constant.CY);
		
		PackerSprite goldBoard = new PackerSprite(50, 0, "buyGoldYDMM");
		// Children are positioned in board coordinates, so this centre lands at 660 / 2 - 50 =
		// 280.
		goldBoard.setCentrePositionY(playBoard.getHeight()/2f-50);
		PackerSprite prepaid = new PackerSprite(142, -40, "prepaid");
		prepaid.setScale(1.4f);
		// Scaled by 1.4 and centred at x = 400 / 2 = 200 on the board; y = -40 places it above the
		// board's top edge.
		prepaid.setCentrePositionX(playBoard.getWidth()/2f);
		
		//////框框///////////////////////////////////
		float base_x=goldBoard.getRightX() + 5;
		// Rows sit one gap apart, and the gap is a seventh of the gold board's height: with a
		// height of 700 the gap is 100, and the ninth row (index 8) lies 800 below the first.
		float base_y=goldBoard.getY() + goldBoard.getBaseHeight()/14f - 30;
		float gap=goldBoard.getHeight()/7f;
		
		// Nine price images, one per button below, in the same order and using the same row
		// indices 0 to 8.
		PackerSprite gold_one = new PackerSprite(base_x, base_y + gap * 0, "gold_one");
		PackerSprite gold_two = new PackerSprite(base_x, base_y + gap * 1, "gold_two");
		PackerSprite gold_four = new PackerSprite(base_x, base_y + gap * 2, "gold_four");
		PackerSprite gold_five = new PackerSprite(base_x, base_y + gap * 3, "gold_five");
		PackerSprite gold_six = new PackerSprite(base_x, base_y + gap * 4, "gold_six");
		PackerSprite gold_eight = new PackerSprite(base_x, base_y + gap * 5, "gold_seven");
		PackerSprite gold_ten = new PackerSprite(base_x, base_y + gap * 6, "gold_eight");
		PackerSprite gold_001yuan = new PackerSprite(base_x, base_y + gap * 7, "gold_one");
		PackerSprite gold_01yuan = new PackerSprite(base_x, base_y + gap * 8, "gold_eight");
		
		// The daily and monthly labels are aligned to the last two rows, so those row sprites must
		// be created first; the labels' x follows the gold board's left edge.
		PackerSprite everyday = new PackerSprite(goldBoard.getX(), gold_001yuan.getCentreY()-3, "buy_font_everyday");
		PackerSprite everymonth = new PackerSprite(everyday.getX(), gold_01yuan.getCentreY() - 3, "buy_font_everymonth");
		
		
		//////1元 2元 4元 5元 6元 8元 10元///////////////////////////////////
		float baseB_x = gold_one.getRightX() + 20;
		// Buttons use the same seventh-height gap but start 10 below the gold board's top, so each
		// button lines up with the price image of the same index.
		float baseB_y = goldBoard.getY() + 10;
		float gapB = goldBoard.getHeight() / 7f;
		
		one = new MyButton(baseB_x, baseB_y + gapB * 0, "buttonBg2", "buttonHit2", "one", mContext, 111, 45, childScene) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				if(onClick){
					onClick = false;
					MyPay.getInstance().buyGold(MyPay.Pay_1yuan);
				}
				
				return true;
			}
		};
		
		two = new MyButton(baseB_x, baseB_y + gapB * 1, "buttonBg2", "buttonHit2", "two", mContext, 111, 45, childScene) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				if(onClick){
					onClick = false;
					MyPay.getInstance().buyGold(MyPay.Pay_2yuan);
				}
				
				return true;
			}
		};
		
		four = new MyButton(baseB_x, baseB_y + gapB * 2, "buttonBg2", "buttonHit2", "four", mContext, 111, 45, childScene) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				if(onClick){
					onClick = false;
					MyPay.getInstance().buyGold(MyPay.Pay_4yuan);
				}
				
				return true;
			}
		};
		
		five = new MyButton(baseB_x, baseB_y + gapB * 3, "buttonBg2", "buttonHit2", "five", mContext, 111, 45, childScene) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				if(onClick){
					onClick = false;
					MyPay.getInstance().buyGold(MyPay.Pay_5yuan);
				}
				
				return true;
			}
		};
		
		six = new MyButton(baseB_x, baseB_y + gapB * 4, "buttonBg2", "buttonHit2", "six", mContext, 111, 45, childScene) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				if(onClick){
					onClick = false;
					MyPay.getInstance().buyGold(MyPay.Pay_6yuan);
				}
				
				return true;
			}
		};
		
		eight = new MyButton(baseB_x, baseB_y + gapB * 5, "buttonBg2", "buttonHit2", "eight", mContext, 111, 45, childScene) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				if(onClick){
					onClick = false;
					MyPay.getInstance().buyGold(MyPay.Pay_8yuan);
				}
				
				return true;
			}
		};
		
		ten = new MyButton(baseB_x, baseB_y + gapB * 6, "buttonBg2", "buttonHit2", "ten", mContext, 111, 45, childScene) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				if(onClick){
					onClick = false;
					MyPay.getInstance().buyGold(MyPay.Pay_10yuan);
				}
				
				return true;
			}
		};
		
		yuan001btn = new MyButton(baseB_x, baseB_y + gapB * 7, "buttonBg2", "buttonHit2", "buy_font_001yuan", mContext, 111, 45, childScene) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				if(onClick){
					onClick = false;
					
					// Daily limit: the purchase goes ahead only when the current value is strictly
					// greater than the saved one, so a second press with the same value shows the
					// toast instead. The value is saved after buyGold returns.
					int data=BjTimeUtils.getBjTimeUtils().getBjTime();
					Log.d("TAG", "data: "+data);
					Log.d("TAG", "SHARE data: "+Share.getEveryDay(PlayScene.this.mContext));
					if(data>Share.getEveryDay(PlayScene.this.mContext)){
						MyPay.getInstance().buyGold(MyPay.Pay_001yuan);
						Share.setEveryDay(PlayScene.this.mContext, data);
					}else {
						PlayScene.this.myToast(PlayScene.this.mContext, "每天只能购买一次哦！！");
					}
				}
				
				return true;
			}
		};
		
		yuan01btn = new MyButton(baseB_x, baseB_y + gapB * 8, "buttonBg2", "buttonHit2", "buy_font_01yuan", mContext, 111, 45, childScene) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				if(onClick){
					onClick = false;
					
					int month=BjTimeUtils.getMonth();
					Log.d("TAG", "month: "+month);
					Log.d("TAG", "SHARE month: "+Share.getEveryMonth(PlayScene.this.mContext));
					// The monthly limit uses the same strictly-greater rule, but here the month is
					// saved before buyGold is called.
					if(month>Share.getEveryMonth(PlayScene.this.mContext)){
						Share.setEveryMonth(PlayScene.this.mContext, month);
						MyPay.getInstance().buyGold(MyPay.Pay_01yuan);
					}else {
						PlayScene.this.myToast(PlayScene.this.mContext, "每月只能购买一次哦！！");
					}
				}
				
				return true;
			}
		};
		
		
		// Created at 0,0 and placed afterwards: centred at x = 200, with its bottom at 660 + 40 =
		// 700, which is 40 below the board's bottom edge.
		backPrepaid = new MyButton(0, 0, "buttonBg2", "buttonHit2", "back", mContext, 111, 45, childScene){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				if(onClick){
					onClick = false;
					PlayScene.this.childScene.finish();
				}
				
				return true;
			}
		};
		
		backPrepaid.setCentrePositionX(playBoard.getWidth()/2f);
		backPrepaid.setBottomPositionY(playBoard.getHeight()+40);
		
		// Attach order sets draw order: the headings and gold board go first, then the row images
		// and labels, then the buttons on top.
		playBoard.attachChild(prepaid);
		playBoard.attachChild(goldBoard);

		playBoard.attachChild(gold_one);
		playBoard.attachChild(gold_two);
		playBoard.attachChild(gold_four);
		playBoard.attachChild(gold_five);
		playBoard.attachChild(gold_six);
		playBoard.attachChild(gold_eight);
		playBoard.attachChild(gold_ten);
		playBoard.attachChild(gold_001yuan);
		playBoard.attachChild(gold_01yuan);
		playBoard.attachChild(everyday);
		playBoard.attachChild(everymonth);
		
		
		playBoard.attachChild(one);
		playBoard.attachChild(two);
		playBoard.attachChild(four);
		playBoard.attachChild(five);
		playBoard.attachChild(six);
		playBoard.attachChild(eight);
		playBoard.attachChild(ten);
		playBoard.attachChild(yuan001btn);
		playBoard.attachChild(yuan01btn);
		
		playBoard.attachChild(backPrepaid);

		// The background is attached first so the board draws over it.
		childScene.attachChild(play);
		childScene.attachChild(playBoard);
		
		
		// Every button attached above must also be registered here, or it draws but never receives
		// touches.
		childScene.registerTouchArea(one);
		childScene.registerTouchArea(two);
		childScene.registerTouchArea(four);
		childScene.registerTouchArea(five);
		
		childScene.registerTouchArea(six);
		childScene.registerTouchArea(eight);
		childScene.registerTouchArea(ten);
		childScene.registerTouchArea(yuan001btn);
		childScene.registerTouchArea(yuan01btn);
		
		childScene.registerTouchArea(backPrepaid);
	}

	/**
	 * Shows a short Android toast; the limited buttons use it to say why a purchase was refused.
	 */
	private void myToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
