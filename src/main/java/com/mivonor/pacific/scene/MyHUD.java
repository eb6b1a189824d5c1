/*
 * The in-game overlay for a level. A top bar shows a health bar, a gold counter, the plane and
 * helper prop counts and a pause tag, and two side buttons hold the blood and bomb props. On top
 * of these sit a pause menu, a revive prompt, an activity prompt and an end-of-round result board.
 * A panel is shown by making it visible and registering its buttons as touch areas, and hidden by
 * doing the reverse; while a modal panel is up, the pause tag is unregistered and the side props
 * are hidden. The field current records which panel was open, so myReset(true) can reopen it after
 * another scene, and isQuit makes every button ignore touches while the HUD is hidden.
 */
package com.mivonor.pacific.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.opengl.GLES20;
import android.os.Handler;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.component.MyButton;
import com.mivonor.pacific.component.NumberSprite;
import com.mivonor.pacific.component.NumberSprite2;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.pay.MyPay;
import com.mivonor.pacific.scene.props.Props;
import com.mivonor.pacific.util.SceneCallBack;
import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.input.touch.TouchEvent;

public class MyHUD extends HUD {

	/**
	 * Full width of the health bar sprite, read once at build time; updateHp scales the cover
	 * against it.
	 */
	private float hpWidth;
	/**
	 * Dark rectangle laid over the right-hand part of the health bar to hide lost health.
	 */
	private Rectangle hpCovery;
	private MyGame mContext;
	private PackerSprite hp;
	/**
	 * In-memory gold total. It is loaded from Share, raised by refreshGold(int), and written back
	 * to Share only in step 6 of displayPoint after a win.
	 */
	int gold;
	private NumberSprite goldText;
	private NumberSprite planeNum;
	private NumberSprite helperNum;
	private NumberSprite bloodNum;
	private NumberSprite bombNum;
	private Props plane;
	private Props helper;
	private Props blood;
	private Props bomb;
	private PackerSprite bloodBg;
	private PackerSprite bombBg;
	private PackerSprite buyBack;
	private PackerSprite buySix;
	private PackerSprite buyTwo;
	private PackerSprite overBoard;
	private PackerSprite reviveBoard;
	private MyButton replayO;
	private PackerSprite gameOver;
	private PackerSprite gameWin;

	private NumberSprite2 goldN;
	private NumberSprite2 bombN;
	private NumberSprite2 bloodN;
	private NumberSprite2 lifeN;
	private NumberSprite2 goldP;
	private NumberSprite2 bombP;
	private NumberSprite2 bloodP;
	private NumberSprite2 lifeP;
	private NumberSprite2 totalN;
	private NumberSprite2 historyN;
	private NumberSprite2 distanceNum;

	/**
	 * Per-round tallies shown on the result board; displayPoint scores them at 10, 50, 20 and 30
	 * points each; replay() zeroes them.
	 */
	public int goNt;
	public int boNt;
	public int blNt;
	public int liNt;

	private MyButton next;
	private MyButton menuO;
	private MyButton shopO;
	private PackerSprite pause;
	private MyButton toContiue;
	private MyButton set;
	private MyButton shop;
	private MyButton menu;
	private Rectangle buttonBoard;
	private PackerSprite activityBoard;
	private NumberSprite2 oilNum;
	private PackerSprite oilBoard;

	/**
	 * Seconds gathered since the last result-board step; update gates the whole step sequence.
	 */
	private float displayTimes;
	private boolean update;
	/**
	 * Shared array passed to every scene callback. Index 0 is compared with the saved level and
	 * with 7, and index 1 is set to 1 before going home.
	 */
	private int[] pTmp;
	private SceneCallBack mSceneCallBack;
	private MyButton rBack;
	private MyButton rAffirm;
	private MyButton aBack;
	private MyButton aAffirm;
	/**
	 * Set false on a press of the pause tag and true on release; after a release, move events are
	 * no longer consumed.
	 */
	private boolean pauseMove;
	/**
	 * Panel to restore in myReset: 1 is the pause menu, 2 is the result board; the next button
	 * sets it to 0.
	 */
	private int current;
	private Music overMusic;
	private boolean isWin;
	public boolean isQuit;
	/**
	 * Result-board step counter, running from 1 to 6 and then back to 0.
	 */
	private int num;
	private GameScene mGameScene;

	/**
	 * The panels are attached in build order, so later panels draw over earlier ones. initPause
	 * already calls unTouchButtonBoard, which needs a game scene reachable through
	 * MyGame.getInstance().
	 */
	public MyHUD(MyGame myGame, SceneCallBack callBack,int[] ptmp){
		mContext = myGame;
		this.mSceneCallBack = callBack;
		pTmp = ptmp;
		mGameScene  = myGame.getGameScene();
		initForever();
		initPause();
		initOver();
		initActionBoard();
	}

	private void initForever() {

		// 初始化血条背景
		PackerSprite hpBg = new PackerSprite(12, 0, "hpBg");

		// 初始化血条
		hp = new PackerSprite(7, 30, "hp");
		hpBg.attachChild(hp);
		hpWidth = hp.getWidth();

		// 初始化游戏中的分数
		goldText = new NumberSprite(hpWidth + 16, 1, "numberY", 0, 0.7f, true);
		// The cover starts with zero width, so the bar looks full until updateHp first runs.
		hpCovery = new Rectangle(0, 0, 0, hp.getHeight());
		hpCovery.setColor(0.3f, 0.3f, 0.2f);
		hp.attachChild(hpCovery);

		// 初始化暂停标签
		pause = new PackerSprite(421, 17, "pause"){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Touches are refused while the HUD is hidden by myReset(false).
				if(isQuit)
					return false;
				// A press pauses the game scene and plays the pause sound; the event is still
				// consumed by the return below.
				if (pSceneTouchEvent.isActionDown()) {
					mContext.getGameScene().pause();
					pauseMove = false;
					MyGame.getInstance().getmSoundLoader()
							.getGameSoundMap().get("pause").play();
				}
				if(pSceneTouchEvent.isActionMove() && pauseMove)
					return false;
				if(pSceneTouchEvent.isActionUp())
					pauseMove = true;
				return true;
			}
		};

		// 初始化飞机道具
		plane = new Props(228, 13, "plane", Share.ID_life,mContext);
		planeNum = new NumberSprite(289, 26, "numberG", (int) plane.quantity, 0.7f, false);

		// 初始化乘号
		PackerSprite nx1 = new PackerSprite(275, 32, "numberx");
		// 初始化辅助机道具
		helper = new Props(325, 13, "helper", Share.ID_helper,mContext);
		helperNum = new NumberSprite(383, 26, "numberG", (int) helper.quantity, 0.7f, false);
		// 初始化乘号
		PackerSprite nx2 = new PackerSprite(370, 32, "numberx");

		// Invisible container (alpha 0 under standard alpha blending) used only to group, scale
		// and place the top-bar widgets together.
		Rectangle topBoard = new Rectangle(0, 0, 480, 56);
		topBoard.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		topBoard.setAlpha(0);
		goldText.attachToEntity(topBoard);
		gold = Share.getGold(mContext);
		goldText.update(gold);

		PackerSprite coin = new PackerSprite(0, 0, "enemy10003");
		// The coin sprite is drawn as the unit icon beside the gold digits.
		goldText.setUnit(coin);
		topBoard.attachChild(hpBg);
		topBoard.attachChild(plane);
		topBoard.attachChild(nx1);
		topBoard.attachChild(helper);
		topBoard.attachChild(nx2);
		helperNum.attachToEntity(topBoard);
		planeNum.attachToEntity(topBoard);
		topBoard.attachChild(pause);
		// 缩放至合适尺寸
		topBoard.setScale(Constant.RX2);
		// After scaling by Constant.RX2, the bar is centred on CX horizontally and on half its
		// height vertically, so it sits against the top edge.
		topBoard.setCentrePosition(Constant.CX, topBoard.getHeight() / 2);

		// 初始化恢复道具
		blood = new Props(0, 0, "blood", Share.ID_blood,mContext);
		bloodNum = new NumberSprite(19, 49, "numberG", (int) blood.quantity, 0.7f, false);
		PackerSprite nx3 = new PackerSprite(6, 50, "numberx");
		// The blood button sits 275 up from Constant.CY * 2 and the bomb button 380 up, so the
		// bomb sits 105 px above the blood.
		bloodBg = new PackerSprite(0, Constant.CY * 2 - 275, "backBg");
		bloodBg.setSize(60, 73);
		bloodBg.attachChild(blood);
		bloodBg.attachChild(nx3);
		bloodNum.attachToEntity(bloodBg);

		// 初始化轰炸机道具
		bomb = new Props(0, 0, "bomb", Share.ID_bomb,mContext);
		bombNum = new NumberSprite(19, 49, "numberG", (int) bomb.quantity, 0.7f, false);
		PackerSprite nx4 = new PackerSprite(6, 50, "numberx");
		bombBg = new PackerSprite(0, Constant.CY * 2 - 380, "backBg");
		bombBg.setSize(60, 73);
		bombBg.attachChild(bomb);
		bombBg.attachChild(nx4);
		bombNum.attachToEntity(bombBg);

		attachChild(topBoard);
		attachChild(bloodBg);
		attachChild(bombBg);
		// Only these three are touchable; the plane and helper icons are display only.
		registerTouchArea(blood);
		registerTouchArea(bomb);
		registerTouchArea(pause);
	}
	/**
	 * A column of four buttons spaced 87 px apart inside a transparent 201x310 box centred on
	 * screen. It starts hidden, skips updates and has no registered buttons.
	 */
	private void initPause() {
		buttonBoard = new Rectangle(0, 0, 201, 310);
		buttonBoard.setCentrePosition(Constant.CX, Constant.CY);
		buttonBoard.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		buttonBoard.setAlpha(0);
		float gapy = 87;
		toContiue = new MyButton(0, 0, "toContinue", mContext,199,51,this) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
				if(isQuit)
					return false;
				// Resumes play and reloads gold from Share, which drops any in-round additions
				// made by refreshGold(int).
				if (onClick) {
					onClick = false;
					MyHUD.this.mContext.getGameScene().goonGame();
					refreshGold();
					unTouchButtonBoard();
				}
				return true;
			}
		};
		set = new MyButton(0, gapy, "set", mContext,199,51,this) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
				if(isQuit)
					return false;
				// Opens scene 3 and hides the HUD; current stays 1, so a later myReset(true)
				// reopens this menu.
				if (onClick) {
					onClick = false;
					mSceneCallBack.Into(3, pTmp);
					Constant.LAST_SCENE=1;
					MyHUD.this.mContext.getGameScene().getMyHUD().myReset(false);
				}
				return true;
			}
		};
		shop = new MyButton(0, gapy * 2, "shop", mContext,199,51,this) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
				if(isQuit)
					return false;
				// Same as the set button but opens scene 6.
				if (onClick) {
					onClick = false;
					mSceneCallBack.Into(6, pTmp);
					Constant.LAST_SCENE=1;
					MyHUD.this.mContext.getGameScene().getMyHUD().myReset(false);
				}
				return true;
			}
		};
		menu = new MyButton(0, gapy * 3, "menu", mContext,199,51,this) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
				if(isQuit)
					return false;
				if (onClick) {
					onClick = false;
					backHome();
				}
				return true;
			}
		};
		buttonBoard.attachChild(toContiue);
		buttonBoard.attachChild(set);
		buttonBoard.attachChild(shop);
		buttonBoard.attachChild(menu);
		attachChild(buttonBoard);
		buttonBoard.setVisible(false);
		buttonBoard.setIgnoreUpdate(true);
		unTouchButtonBoard();
	}

	protected void replay() {
		// Tallies are cleared before restarting, so the next result board counts from zero.
		goNt = 0;
		boNt = 0;
		blNt = 0;
		liNt = 0;
		mContext.getGameScene().replay();
	}
	protected void nextPlay() {
		mContext.getGameScene().nextPlay();
	}

	/**
	 * Builds two modal prompts on the "board" sprite. The activity prompt confirms through
	 * MyPay.buyMap or goes home. The revive prompt confirms through MyPay.buyProps(13, 3) or falls
	 * through to a lost result.
	 */
	private void initActionBoard() {

		activityBoard = new PackerSprite(0, 0, "board");

		PackerSprite isActivity = new PackerSprite(0, 0, "isActivity");
		activityBoard.attachChild(isActivity);
		isActivity.setCentrePosition(activityBoard.getWidth() / 2, activityBoard.getHeight() / 2 - 30);

		activityBoard.setCentrePosition(Constant.CX, Constant.CY);

		aAffirm = new MyButton(30, 140, "buttonBg2", "buttonHit2", "comfirm",mContext, 111, 45, this) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
				if(isQuit)
					return false;
				if (onClick) {
					onClick = false;
					MyPay.getInstance().buyMap();
				}
				return true;
			}
		};
		// The confirm button's bottom sits 55 px below the caption; the back button mirrors it,
		// with its right edge 30 px inside the board.
		aAffirm.setBottomPositionY(isActivity.getBottomY() + 55);

		aBack = new MyButton(252, 140, "buttonBg2", "buttonHit2", "back",mContext, 111, 45, this) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
				if(isQuit)
					return false;
				if (onClick) {
					onClick = false;
					backHome();
				}
				return true;
			}
		};
		aBack.setBottomPosition(activityBoard.getWidth() - 30,
				isActivity.getBottomY() + 55);

		activityBoard.attachChild(aAffirm);
		activityBoard.attachChild(aBack);

		reviveBoard = new PackerSprite(0, 0, "board");

		PackerSprite isRevive = new PackerSprite(0, 0, "isRevive");
		reviveBoard.attachChild(isRevive);
		isRevive.setCentrePosition(activityBoard.getWidth() / 2,activityBoard.getHeight() / 2);

		reviveBoard.setCentrePosition(Constant.CX, Constant.CY);

		rAffirm = new MyButton(36, 140, "buttonBg2", "buttonHit2", "comfirm",mContext, 111, 45, this) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
				if(isQuit)
					return false;
				if (onClick) {
					onClick = false;
					MyPay.getInstance().buyProps(13,3);
				}
				return true;
			}
		};
		rAffirm.setBottomPositionY(isRevive.getBottomY() + 45);

		rBack = new MyButton(278, 140, "buttonBg2", "buttonHit2", "back",mContext, 111, 45, this) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
				if(isQuit)
					return false;
				if (onClick) {
					onClick = false;
					// Declining the revive hides the prompt and shows the result board as a loss.
					unDisplayRevive();
					playOver(false);
				}
				return true;
			}
		};
		rBack.setBottomPosition(activityBoard.getWidth() - 36,
				isRevive.getBottomY() + 45);

		reviveBoard.attachChild(rAffirm);
		reviveBoard.attachChild(rBack);
		attachChild(reviveBoard);
		attachChild(activityBoard);
		reviveBoard.setVisible(false);
		activityBoard.setVisible(false);
	}
	/**
	 * Hides the side props and removes the pause tag from touch so the game cannot be paused under
	 * the prompt.
	 */
	public void displayActivity() {
		bombBg.setVisible(false);
		bloodBg.setVisible(false);
		activityBoard.setVisible(true);
		unregisterTouchArea(pause);
		registerTouchArea(aAffirm);
		registerTouchArea(aBack);
	}
	public void unDisplayActivity() {
		bombBg.setVisible(true);
		bloodBg.setVisible(true);
		activityBoard.setVisible(false);
		registerTouchArea(pause);
		unregisterTouchArea(aAffirm);
		unregisterTouchArea(aBack);
	}
	public void displayRevive() {
		bombBg.setVisible(false);
		bloodBg.setVisible(false);
		reviveBoard.setVisible(true);
		unregisterTouchArea(pause);
		registerTouchArea(rAffirm);
		registerTouchArea(rBack);
	}
	/**
	 * Restores the side props and the pause tag. myReset calls this even when the prompt was not
	 * shown.
	 */
	public void unDisplayRevive() {
		bombBg.setVisible(true);
		bloodBg.setVisible(true);
		registerTouchArea(pause);
		reviveBoard.setVisible(false);
		unregisterTouchArea(rAffirm);
		unregisterTouchArea(rBack);
	}
	/**
	 * Besides hiding the menu, this re-enables the game scene's input through setCanUse(true).
	 */
	public void unTouchButtonBoard() {
		buttonBoard.setVisible(false);
		buttonBoard.setIgnoreUpdate(true);
		unregisterTouchArea(toContiue);
		unregisterTouchArea(set);
		unregisterTouchArea(shop);
		unregisterTouchArea(menu);
		MyGame.getInstance().getGameScene().setCanUse(true);
	}
	/**
	 * Disables game scene input first, then records the pause menu as the panel to restore.
	 */
	public void touchButtonBoard() {
		MyGame.getInstance().getGameScene().setCanUse(false);
		current = 1;
		buttonBoard.setVisible(true);
		buttonBoard.setIgnoreUpdate(false);
		registerTouchArea(toContiue);
		registerTouchArea(set);
		registerTouchArea(shop);
		registerTouchArea(menu);
	}

	/**
	 * Builds the result board. It has over and win titles, four rows with a count at x 164 and
	 * points at x 281, a total, a best score and three buttons. Its onManagedUpdate drives
	 * displayPoint, so the tally only runs while the board is not ignoring updates.
	 */
	private void initOver() {

		overMusic = mContext.getmSoundLoader().gameMusicMap
				.get("over");

		overBoard = new PackerSprite(0, 0, "overBg"){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				displayPoint(pSecondsElapsed);
			}
		};
		overBoard.setCentrePosition(Constant.CX, Constant.CY-30);
		gameOver = new PackerSprite(100, 16, "gameOver");
		gameWin = new PackerSprite(100, 16, "gameWin");

		goldN = new NumberSprite2(164, 103, "numberY", 0, 1, false);
		goldN.setVisible(true);
		goldN.attachToEntity(overBoard);
		goldP = new NumberSprite2(281, 103, "numberY", 0, 1, false);
		goldP.attachToEntity(overBoard);

		bombN = new NumberSprite2(164, 185, "numberY", 0, 1, false);
		bombN.attachToEntity(overBoard);
		bombP = new NumberSprite2(281, 185, "numberY", 0, 1, false);
		bombP.attachToEntity(overBoard);

		bloodN = new NumberSprite2(164, 268, "numberY", 0, 1, false);
		bloodN.attachToEntity(overBoard);
		bloodP = new NumberSprite2(281, 268, "numberY", 0, 1, false);
		bloodP.attachToEntity(overBoard);

		lifeN = new NumberSprite2(164, 350, "numberY", 0, 1, false);
		lifeN.attachToEntity(overBoard);
		lifeP = new NumberSprite2(281, 350, "numberY", 0, 1, false);
		lifeP.attachToEntity(overBoard);

		totalN = new NumberSprite2(207, 417, "numberY", 0, 1, false);
		totalN.attachToEntity(overBoard);

		historyN = new NumberSprite2(207, 460, "numberY", 0, 1, false);
		historyN.attachToEntity(overBoard);


		next = new MyButton(259, 529, "buttonBg2", "buttonHit2", "next",mContext, 141, 45, this) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
				if(isQuit)
					return false;
				if (onClick) {
					// Clears both panels, starts the next level and hides the HUD. current is set
					// to 0, so a later myReset(true) opens no panel, and the scene's game flag is
					// cleared.
					onClick = false;
					unTouchButtonBoard();
					unTouchOverBoard();
					nextPlay();
					MyHUD.this.mContext.getGameScene().getMyHUD().myReset(false);
					current=0;
					MyHUD.this.mContext.getGameScene().game = false;
				}
				return true;
			}
		};
		shopO = new MyButton(3, 529, "buttonBg2", "buttonHit2", "shop",mContext, 141, 45, this) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
				if(isQuit)
					return false;
				// Opens the shop; current stays 2, so returning through myReset(true) runs
				// playOver, and its whole tally, again.
				if (onClick) {
					onClick = false;
					mSceneCallBack.Into(6, pTmp);
					Constant.LAST_SCENE=1;
					MyHUD.this.mContext.getGameScene().getMyHUD().myReset(false);
					unTouchOverBoard();
				}
				return true;
			}
		};
		menuO = new MyButton(100, 589, "menu", mContext,199,51,this) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
				if(isQuit)
					return false;
				if (onClick) {
					onClick = false;
					backHome();
				}
				return true;
			}
		};
		overBoard.attachChild(gameOver);
		overBoard.attachChild(gameWin);
		overBoard.attachChild(shopO);
		overBoard.attachChild(next);
		overBoard.attachChild(menuO);
		attachChild(overBoard);
		// The board and its buttons start hidden; step 6 of displayPoint reveals and registers the
		// buttons.
		overBoard.setVisible(false);
		overBoard.setIgnoreUpdate(true);
		shopO.setVisible(false);
		next.setVisible(false);
		menuO.setVisible(false);
	}

	/**
	 * Hides the result board and stops the tally by clearing update. It also restores the pause
	 * tag and side props and pauses the over music.
	 */
	protected void unTouchOverBoard() {
		unregisterTouchArea(shopO);
		unregisterTouchArea(next);
		unregisterTouchArea(menuO);
		shopO.setVisible(false);
		next.setVisible(false);
		menuO.setVisible(false);
		overBoard.setVisible(false);
		overBoard.setIgnoreUpdate(true);
		registerTouchArea(pause);
		overMusic.pause();
		bombBg.setVisible(true);
		bloodBg.setVisible(true);
		update = false;
	}
	/**
	 * unTouchButtonBoard runs first because it sets setCanUse(true); the later setCanUse(false)
	 * then leaves game input off while the board shows.
	 */
	public void playOver(boolean isWin) {
		unTouchButtonBoard();
		update = true;
		bombBg.setVisible(false);
		bloodBg.setVisible(false);
		MyGame.getInstance().getGameScene().setCanUse(false);
		current = 2;
		this.isWin = isWin;
		if(isWin){
			gameOver.setVisible(false);
			gameWin.setVisible(true);
			// Unlocks the next level only when this level is at or past the saved one. For
			// example, pTmp[0] = 3 with saved 3 stores 4, while a saved 5 is left alone.
			if (pTmp[0] >= Share.getCurrentLevel(mContext)) {
				Share.setCurrentLevel(mContext, pTmp[0] + 1);
			}
		}else{
			gameOver.setVisible(true);
			gameWin.setVisible(false);
		}
		overBoard.setVisible(true);
		overBoard.setIgnoreUpdate(false);
		unregisterTouchArea(pause);
		// Game music stops, and the scene's save runs, before the over music starts.
		mContext.getGameScene().stopAllMusic();
		mContext.getGameScene().savaDate();
		overMusic.play();
	}

	/**
	 * Each time more than 0.5 s has gathered, one step runs and the timer resets to 0, dropping
	 * any surplus. Steps 1 to 4 fill the rows, step 5 the total and best score, and step 6 the
	 * buttons, so a full tally takes just over 3 s.
	 */
	private void displayPoint(float pSecondsElapsed) {
		if (update) {

			displayTimes += pSecondsElapsed;
			if (displayTimes > 0.5) {
				num++;
				displayTimes = 0;
				if (num == 1) {
					goldN.update(goNt);
					goldP.update(goNt * 10);
				} else if (num == 2) {
					bombN.update(boNt);
					bombP.update(boNt * 50);
				} else if (num == 3) {
					bloodN.update(blNt);
					bloodP.update(blNt * 20);
				} else if (num == 4) {
					lifeN.update(liNt);
					lifeP.update(liNt * 30);
				} else if (num == 5) {
					// Example: goNt 4, boNt 2, blNt 1, liNt 0 and scene points 100 give 40 + 100 +
					// 20 + 0 + 100 = 260.
					int po =mContext.getGameScene().getPoint();
					int totalPoint = goNt * 10 + boNt * 50 + blNt * 20 + liNt * 30+po;
					totalN.update(totalPoint);
					// historyN shows the stored best before this round; the best is replaced only
					// when the new total is strictly higher.
					float point = Share.getPoint(mContext);
					historyN.update(point);
					if(totalPoint > point){
						Share.setPoint(mContext, totalPoint);
					}
				} else if (num == 6) {
					// A win enables next and saves the gold; a loss dims next to 0.6 alpha and
					// leaves it unregistered.
					if(isWin){
						next.setAlpha(1);
						registerTouchArea(next);
						Share.setGold(mContext, gold);
					}else{
						next.setAlpha(0.6f);
						unregisterTouchArea(next);
					}
					registerTouchArea(shopO);
					registerTouchArea(menuO);
					shopO.setVisible(true);
					menuO.setVisible(true);
					// next is shown only when pTmp[0] is not 7.
					if(pTmp[0] != 7){
						next.setVisible(true);
					}
					// Resetting num lets the next playOver start again at step 1.
					num = 0;
					update = false;
				}
			}
		}
	}

	/**
	 * Example: hpWidth 200 with 30 of 100 blood gives xPosition 60, so a cover 140 wide is placed
	 * at x 60. A negative blood value puts a full-width cover at x 0.
	 */
	public void updateHp() {
		if (mContext.getGameScene() != null) {
			float current = mContext.getGameScene().getRole().getCurrentBlood();
			float original = mContext.getGameScene().getRole().getOriginalBlood();
			float xPosition = hpWidth * current / original;
			hpCovery.setWidth(hp.getWidth() - xPosition);
			if (xPosition >= 0) {
				hpCovery.setPosition(xPosition, getY());
			} else {
				hpCovery.setPosition(0, getY());
				hpCovery.setWidth(hpWidth);
			}
		}
	}

	/**
	 * Reloads all four prop counts from Share, so counts changed outside the HUD show up.
	 */
	public void refresh() {
		planeNum.update(Share.getProps(mContext, Share.ID_life));
		helperNum.update(Share.getProps(mContext, Share.ID_helper));
		bombNum.update(Share.getProps(mContext, Share.ID_bomb));
		bloodNum.update(Share.getProps(mContext, Share.ID_blood));
	}

	public void refreshGold() {
		gold = Share.getGold(mContext);
		goldText.update(gold);
	}

	/**
	 * Adds a delta to the in-memory gold only; Share is not written here.
	 */
	public void refreshGold(int num) {

		gold += num;
		goldText.update(gold);
	}

	public void doUpdate() {
		updateHp();
	}

	public void setPtmp(int[] ptmp) {
		this.pTmp = ptmp;
	}

	/**
	 * Showing clears isQuit and reopens the remembered panel. Hiding, or showing with current 0,
	 * sets isQuit only when hiding and tears down all four panels either way.
	 */
	public void myReset(boolean visible) {
		this.setVisible(visible);
		if(visible)
			isQuit = false;
		else
			isQuit = true;
		if(current == 1 && visible)
			touchButtonBoard();
		else if(current == 2 && visible)
			playOver(isWin);
		else{
			unTouchButtonBoard();
			unTouchOverBoard();
			unDisplayRevive();
			unDisplayActivity();
		}
	}

	/**
	 * The dialog is posted through a Handler bound to the calling thread's Looper. On confirm it
	 * marks pTmp[1], saves the distance record, hides the HUD, flags the scene dead and stopped,
	 * finishes the child scene, clears the game in MyGame and enters scene 0. Cancel does nothing.
	 */
	public void backHome() {
		new Handler().post(new Runnable() {
			public void run() {
				new AlertDialog.Builder(MyGame.getInstance()).setTitle("提示").setMessage("是否返回主菜单").setPositiveButton("确定",new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						pTmp[1] = 1;
						Share.saveRecord(mContext.getGameScene().getDistance());
						mContext.getGameScene().getMyHUD().myReset(false);
						mContext.getGameScene().dead = true;
						mContext.getGameScene().game = false;
						mContext.getGameScene().getChildScene().finish();
						mContext.setmGame(null);
						mSceneCallBack.Into(0, pTmp);
						Constant.LAST_SCENE = 0;
					}
				}).setNegativeButton("取消",new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
					}
				}).show();
			}
		});
	}
}
