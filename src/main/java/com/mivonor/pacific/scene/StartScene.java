/*
 * Presents a level-select panel with six start buttons, lock icons over the levels not yet
 * reached, and a back button. The constructor reads the highest reached level once from Share and
 * caps it at 6. initSprite lays the controls out in 55-pixel steps down a centred board and hides
 * locks up to that level. A start button's release calls gotoGame, which opens the game scene only
 * when the chosen level is at or below the reached level. loadScene must run before initSprite,
 * since initSprite uses childScene.
 */
package com.mivonor.pacific.scene;

import android.util.Log;
import android.view.KeyEvent;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.component.MyButton;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.util.SceneCallBack;
import com.obdeto.engine.entity.scene.SingleScreenScene;
import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.input.touch.TouchEvent;

public class StartScene {

	private MyGame mContext;
	public SingleScreenScene childScene;

	private PackerSprite bg, fg;
	private PackerSprite lock2, lock3, lock4, lock5, lock6, back;
	private MyButton button1, button2, button3, button4, button5, button6;

	private SceneCallBack mSceneCallBack;
	/**
	 * This is a snapshot taken at construction, so both the lock display and the gating in
	 * gotoGame use the level as it was when this object was created.
	 */
	private int currentLevel;
	private int planeNum;

	public StartScene(MyGame pContext, SceneCallBack pSceneCallBack) {
		mContext = pContext;
		mSceneCallBack = pSceneCallBack;
		currentLevel = Share.getCurrentLevel(mContext);
		// Any stored value above 6 becomes 6, so every level button is playable. Values of 0 or
		// less are left as they are and unlock nothing.
		if (currentLevel >= 6) {
			currentLevel = 6;
		}
		// Fixed plane number sent as the second element of every level's parameter array.
		planeNum = 7;
	}

	public void loadScene() {

		childScene = new SingleScreenScene() {

			@Override
			public boolean onKeyUp(int keyCode, KeyEvent event) {
				return false;
			}
		};
		initSprite();

	}

	public void initSprite() {
		bg = new PackerSprite(0, 0, "mainBg");
		
		// Vertical step between rows. The title sits one gap below the board's top, and button k
		// sits (k + 1) gaps below it. For example, button1 is at top + 110 and button6 is at top +
		// 385.
		float gap=55;
		fg = new PackerSprite(66, 127, "board");
		fg.setCentrePosition(Constant.CX, Constant.CY);
		
		PackerSprite checkpoint = new PackerSprite(210, 154, "battle");
		checkpoint.setCentrePosition(fg.getCentreX(), fg.getTopY() + gap);

		// level number and plane number passed on to the game scene
		final int[] button1P = { 1, planeNum };
		final int[] button2P = { 2, planeNum };
		final int[] button3P = { 3, planeNum };
		final int[] button4P = { 4, planeNum };
		final int[] button5P = { 5, planeNum };
		final int[] button6P = { 6, planeNum };

		// Each start button calls gotoGame on a touch release, then still returns the result of
		// MyButton's own handling. A locked level gets the button feedback but no scene change.
		button1 = new MyButton(139, 193, "start1",  mContext, 197, 50,
				childScene) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					gotoGame(button1P);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		button1.setCentrePosition(fg.getCentreX(), fg.getTopY() + 2 * gap);
		
		button2 = new MyButton(139, 255, "start2",  mContext, 197, 50,
				childScene) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					gotoGame(button2P);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		button2.setCentrePosition(fg.getCentreX(), fg.getTopY()+3*gap);
		button3 = new MyButton(139, 317, "start3",  mContext, 197, 50,
				childScene) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					gotoGame(button3P);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		button3.setCentrePosition(fg.getCentreX(), fg.getTopY()+4*gap);
		
		button4 = new MyButton(139, 379, "start4",  mContext, 197, 50,
				childScene) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					gotoGame(button4P);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		button4.setCentrePosition(fg.getCentreX(), fg.getTopY()+5*gap);
		
		button5 = new MyButton(139, 441, "start5",  mContext, 197, 50,
				childScene) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					gotoGame(button5P);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		button5.setCentrePosition(fg.getCentreX(), fg.getTopY()+6*gap);
		
		button6 = new MyButton(139, 503, "start6",  mContext, 197, 50,
				childScene) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					gotoGame(button6P);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		button6.setCentrePosition(fg.getCentreX(), fg.getTopY()+7*gap);

		// Locks are left-aligned at button1's right edge, at button1.getY() + k*gap - 10. For
		// example, lock2 is 100 pixels below button1's top and lock6 is 320 pixels below it.
		lock2 = new PackerSprite(346, 257, "lock");
		lock2.setLeftPosition(button1.getRightX(), button1.getY() + 2*gap-10);
		lock3 = new PackerSprite(346, 323, "lock");
		lock3.setLeftPosition(button1.getRightX(), button1.getY() + 3*gap-10);
		lock4 = new PackerSprite(346, 387, "lock");
		lock4.setLeftPosition(button1.getRightX(), button1.getY() + 4*gap-10);
		lock5 = new PackerSprite(346, 448, "lock");
		lock5.setLeftPosition(button1.getRightX(), button1.getY() + 5*gap-10);
		lock6 = new PackerSprite(346, 512, "lock");
		lock6.setLeftPosition(button1.getRightX(), button1.getY() + 6*gap-10);

		// On release it reports 0 with null data to the scene callback and then finishes this
		// panel.
		back = new MyButton(184, 572, "back", mContext, 107, 43, childScene) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					mSceneCallBack.Into(0, null);
					childScene.finish();
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		back.setCentrePosition(fg.getCentreX(), fg.getBottomY() - gap);
		
		// Level n hides locks 2 to n. Case 1 explicitly shows all five locks. Any level outside 1
		// to 6 falls to default and leaves the locks as constructed.
		switch (currentLevel) {
		case 1:
			lock2.setVisible(true);
			lock3.setVisible(true);
			lock4.setVisible(true);
			lock5.setVisible(true);
			lock6.setVisible(true);
			break;
		case 2:
			lock2.setVisible(false);
			break;
		case 3:
			lock2.setVisible(false);
			lock3.setVisible(false);
			break;
		case 4:
			lock2.setVisible(false);
			lock3.setVisible(false);
			lock4.setVisible(false);
			break;
		case 5:
			lock2.setVisible(false);
			lock3.setVisible(false);
			lock4.setVisible(false);
			lock5.setVisible(false);
			break;
		case 6:
			lock2.setVisible(false);
			lock3.setVisible(false);
			lock4.setVisible(false);
			lock5.setVisible(false);
			lock6.setVisible(false);
			break;

		default:
			break;
		}
		// Attachment order is draw order, so the locks, added after the buttons, are drawn on top
		// of them.
		childScene.attachChild(bg);
		childScene.attachChild(fg);
		childScene.attachChild(checkpoint);
		childScene.attachChild(button1);
		childScene.attachChild(button2);
		childScene.attachChild(button3);
		childScene.attachChild(button4);
		childScene.attachChild(button5);
		childScene.attachChild(button6);
		childScene.attachChild(lock2);
		childScene.attachChild(lock3);
		childScene.attachChild(lock4);
		childScene.attachChild(lock5);
		childScene.attachChild(lock6);
		childScene.registerTouchArea(button1);
		childScene.registerTouchArea(button2);
		childScene.registerTouchArea(button3);
		childScene.registerTouchArea(button4);
		childScene.registerTouchArea(button5);
		childScene.registerTouchArea(button6);

		childScene.attachChild(back);

	}

	/**
	 * buttonP holds {level, planeNum}. The log tag and message are debug output of the chosen
	 * level and the reached level.
	 */
	private void gotoGame(int[] buttonP) {

		Log.d("guanqian", "xuanzhe:" + buttonP[0] + "currentLevel:"
				+ currentLevel);
		// For example, with currentLevel 3, pressing button4 (level 4) fails the check and nothing
		// happens, while button3 opens the game.
		if (currentLevel >= buttonP[0]) {
			// Passes the same array on to MyGame.Into with scene code 10, and then finishes the
			// selection panel.
			mContext.Into(10, buttonP);
			childScene.finish();

		}

	}
}
