/*
 * Builds and runs a shop screen where the player steps through six planes, sees each plane's stat
 * bars and price, buys planes with gold, confirms one as the selected plane, and switches between
 * a panel of three prop boards and the plane view. loadScene must be called first: it creates
 * childScene, then lays out every sprite and finishes with initShopDate. The shared state is
 * statePlane (the shown plane index), roleVi (one visibility flag per plane), gold (the balance
 * read from Share) and isRShow (which view is active). Purchases and selection are saved through
 * Share, and leaving the scene can also reset the game HUD through goonGame.
 */
package com.mivonor.pacific.scene;

import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.component.MyButton;
import com.mivonor.pacific.component.NumberSprite;
import com.mivonor.pacific.component.PropBoard;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.role.Role;
import com.mivonor.pacific.role.Role1;
import com.mivonor.pacific.role.Role2;
import com.mivonor.pacific.role.Role3;
import com.mivonor.pacific.role.Role4;
import com.mivonor.pacific.role.Role5;
import com.mivonor.pacific.role.Role6;
import com.mivonor.pacific.util.SceneCallBack;
import com.obdeto.engine.entity.scene.SingleScreenScene;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.resources.texture.TextureResources;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.SmoothCamera;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;

public class ShopScene {
	// 物品
	private PackerSprite dateAttack;
	private PackerSprite dateLife;
	private PackerSprite dateSpeed;
	private MyGame mContext;
	private NumberSprite bloodNum;
	private NumberSprite lifeNum;
	private NumberSprite bombNum;
	private NumberSprite goldText;
	/**
	 * The loop over boards reads only the first three rows as the prop boards' x,y positions, 140
	 * px apart.
	 */
	private float[][] position = { { 0, 20 }, { 140, 20 }, { 280, 20 },
			{ -1000, -1000 }, };
	private PropBoard board;
	private PropBoard board1;
	private PropBoard board2;
	private Rectangle boardBox;
	/**
	 * Index from 0 to 5 into shipsList, propsB, propsT, roleVi, Constant.planeData and
	 * Constant.money. It starts as the stored selected plane and is changed by the arrow handlers.
	 */
	private int statePlane;// 状态的哪一个飞机
	private Rectangle priceBox;
	private MyButton buy;
	private MyButton comfirm; // 没有飞机的时候点击不进入游戏
	// =========================背后
	public SingleScreenScene childScene;
	public SmoothCamera mCamera;
	private SceneCallBack mSceneCallBack;
	private List<float[]> chang = new ArrayList<float[]>(4);
	List<Role> shipsList = new ArrayList<Role>(6);
	/**
	 * Index i controls whether shipsList, propsB and propsT at i are visible. After initShopDate
	 * exactly one entry is true, and the arrow rotations keep it that way.
	 */
	private List<Boolean> roleVi = new ArrayList<Boolean>(6);// false代表不显示
	private PackerSprite[] boards = new PackerSprite[3];
	private PackerSprite leftPlane;
	private PackerSprite rightPlane;
	private NumberSprite price;
	private List<PackerSprite> propsB = new ArrayList<PackerSprite>(6);
	private List<PackerSprite> propsT = new ArrayList<PackerSprite>(6);
	/**
	 * Vertical centre for the shown plane sprite. It is the bottom edge of planeColumn: 5 *
	 * dateGap + propsBgY + 40.
	 */
	private float ry;
	private MyButton back;
	/**
	 * Balance cached from Share; it is re-read at start-up, after a purchase and in freshProp.
	 */
	private int gold;
	/**
	 * True means the plane view is shown and the prop boards are hidden. The arrows set it; back
	 * clears it.
	 */
	private boolean isRShow;

	/**
	 * Only reads the stored selection here; no sprite exists until loadScene runs.
	 */
	public ShopScene(MyGame pContext, SceneCallBack pSceneCallBack) {
		this.mContext = pContext;
		this.mSceneCallBack = pSceneCallBack;
		statePlane = Share.getSelectPlane(mContext);
	}

	public void loadScene() {
		childScene = new SingleScreenScene() {
			@Override
			public boolean onKeyUp(int keyCode, KeyEvent event) {
				return false;
			}

			@Override
			public void onResume() {
				super.onResume();
				// Reloads prop counts and gold whenever the scene resumes, because another scene
				// may have changed them in Share.
				freshProp();
			}

		};
		// =======================初始化
		this.initSprite();

		childScene.registerUpdateHandler(new FPSLogger());
	}

	private void initSprite() {
		// 背景
		PackerSprite bg = new PackerSprite(0, 0, "mainBg");
		bg.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		bg.setAlpha(.5f);
		// 中间背景
		PackerSprite shopboard = new PackerSprite(0, 0, "shopBg");
		shopboard.setSize(shopboard.getWidth() * Constant.RX,
				shopboard.getHeight() * Constant.RX);
		shopboard.setCentrePositionX(Constant.CX);
		// ========================上半部分
		PackerSprite top = new PackerSprite(0, 0, "top");
		top.setSize(top.getWidth() * Constant.RX, top.getHeight() * Constant.RX);
		top.setCentrePositionX(Constant.CX);
		// 横线
		PackerSprite planeColumn4 = new PackerSprite(0, top.getBottomY() + 1,
				"planeColumn2");
		planeColumn4.setSize(480 * Constant.RX, 2);
		// ===========================中间部分
		PackerSprite propsR1 = new PackerSprite(0, 91, "P51");
		PackerSprite propsR2 = new PackerSprite(0, 91, "P40");
		PackerSprite propsR3 = new PackerSprite(0, 91, "F4F");
		PackerSprite propsR4 = new PackerSprite(0, 91, "spitfire");
		PackerSprite propsR5 = new PackerSprite(0, 91, "P38");
		PackerSprite propsR6 = new PackerSprite(0, 91, "p61");

		propsB.add(propsR1);
		propsB.add(propsR2);
		propsB.add(propsR3);
		propsB.add(propsR4);
		propsB.add(propsR5);
		propsB.add(propsR6);
		PackerSprite propsT1 = new PackerSprite(40, 9, "P51T");
		PackerSprite propsT2 = new PackerSprite(40, 9, "P40T");
		PackerSprite propsT3 = new PackerSprite(40, 9, "F4FT");
		PackerSprite propsT4 = new PackerSprite(40, 9, "SPITFIRET");
		PackerSprite propsT5 = new PackerSprite(40, 9, "P38T");
		PackerSprite propsT6 = new PackerSprite(40, 9, "P61T");
		propsT.add(propsT1);
		propsT.add(propsT2);
		propsT.add(propsT3);
		propsT.add(propsT4);
		propsT.add(propsT5);
		propsT.add(propsT6);
		// Scales each image, centres it below the line and hides it; only the stored selection is
		// shown afterwards.
		for (int i = 0; i < propsB.size(); i++) {
			PackerSprite propsBg = propsB.get(i);
			propsBg.setSize(propsBg.getWidth() * Constant.RX, propsBg.getHeight()
					* Constant.RX);
			propsBg.setCentrePositionX(Constant.CX);
			propsBg.setTopPositionY(planeColumn4.getBottomY());
			propsBg.setVisible(false);
		}
		propsB.get(statePlane).setVisible(true);

		// 物品信息
		float propsBgY = propsB.get(0).getBottomY();
		float leftWidth = TextureResources.getPackerRegion("left").getWidth();
		bombNum = new NumberSprite(132 * Constant.RX, 63.5f * Constant.RX,
				"numberG", 0, .7f, false);
		lifeNum = new NumberSprite(384 * Constant.RX, 63.5f * Constant.RX,
				"numberG", 0, .7f, false);
		bloodNum = new NumberSprite(260 * Constant.RX, 63.5f * Constant.RX,
				"numberG", 0, .7f, false);
		goldText = new NumberSprite(180, 10, "numberY", 0, 1f, true);
		bombNum.attachToEntity(top);
		bloodNum.attachToEntity(top);
		lifeNum.attachToEntity(top);
		// A fully transparent container for the three prop boards, so swapShow can hide or show
		// all of them with one call.
		boardBox = new Rectangle(0, top.getBottomY(), 400, 110);
		boardBox.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		boardBox.setAlpha(0f);
		boardBox.setCentrePositionX(Constant.CX);

		// -------------------------------------------------------
		board = new PropBoard(position[0][0], position[0][1], mContext, "bomb",
				"bombT", "gold_one", childScene);
		board.setPropsDate(12, 3);
		board1 = new PropBoard(position[1][0], position[1][1], mContext,
				"blood", "bloodT", "gold_one", childScene);
		board1.setPropsDate(11, 3);
		board2 = new PropBoard(position[2][0], position[2][1], mContext,
				"plane", "planeT", "gold_one", childScene);
		board2.setPropsDate(13, 3);
		boardBox.attachChild(board);
		boardBox.attachChild(board1);
		boardBox.attachChild(board2);
		// ----------------------------
		boards[0] = board;
		boards[1] = board1;
		boards[2] = board2;

		for (int i = 0; i < boards.length; i++) {
			float[] pos = position[i];
			chang.add(pos);
		}
		// All six roles start hidden at the same point; each one is re-centred on ry whenever it
		// is shown.
		Role role1 = new Role1(183f, 482, "role1", 0, 0, 0);
		role1.setVisible(false);
		Role role2 = new Role2(183f, 482, "role2", 0, 0, 0);
		role2.setVisible(false);
		Role role3 = new Role3(183f, 482, "role3", 0, 0, 0);
		role3.setVisible(false);
		Role role4 = new Role4(183f, 482, "role4", 0, 0, 0);
		role4.setVisible(false);
		Role role5 = new Role5(183f, 482, "role5", 0, 0, 0);
		role5.setVisible(false);
		Role role6 = new Role6(183f, 482, "role6", 0, 0, 0);
		role6.setVisible(false);

		shipsList.add(role1);
		shipsList.add(role2);
		shipsList.add(role3);
		shipsList.add(role4);
		shipsList.add(role5);
		shipsList.add(role6);
		// ==========================下边飞机相关数据
		// 横线
		PackerSprite planeColumn3 = new PackerSprite(0, propsBgY, "planeColumn2");
		planeColumn3.setSize(480 * Constant.RX, 2);

		// Stat rows sit at propsBgY + 17, + 34 and + 51. For example, dateLife is drawn at
		// propsBgY + 35.
		final float dateGap = 17;// 数据之间的垂直间距
		PackerSprite planeDate = new PackerSprite(8, 1 * dateGap + propsBgY,
				"planeDate");
		// 长度
		dateAttack = new PackerSprite(56, 1 * dateGap + propsBgY + 1, "dateI");
		// These starting widths are replaced by the values derived from planeData in initShopDate.
		dateAttack.setSize(68, dateAttack.getHeight());

		dateLife = new PackerSprite(56, 2 * dateGap + propsBgY + 1, "dateI");
		// Uses dateAttack's height, since all three bars use the same "dateI" texture.
		dateLife.setSize(114, dateAttack.getHeight());

		dateSpeed = new PackerSprite(56, 3 * dateGap + propsBgY + 1, "dateI");
		dateSpeed.setSize(51, dateAttack.getHeight());

		// A transparent container holding the coin icon and the price number, which is placed 10
		// px to the right of the icon.
		priceBox = new Rectangle(Constant.CX + 100, 1 * dateGap + propsBgY,
				100, 110);
		priceBox.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		priceBox.setAlpha(0f);

		PackerSprite pGold = new PackerSprite(0, 0, "enemy10003");
		pGold.setCurrentTileIndex(1);
		price = new NumberSprite(pGold.getWidth() + 10, 0, "numberY", 0, 1f, false);

		priceBox.attachChild(pGold);
		price.attachToEntity(priceBox);

		PackerSprite planeColumn = new PackerSprite(0, 5 * dateGap + propsBgY,
				"planeColumn");
		planeColumn.setSize(480 * Constant.RX, 40);
		// 当前飞机
		for (int i = 0; i < propsT.size(); i++) {
			PackerSprite pt = propsT.get(i);
			planeColumn.attachChild(pt);
			pt.setVisible(false);
		}
		ry = 5 * dateGap + propsBgY + 40;
		leftPlane = new PackerSprite(10, 4, "leftP") {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.05f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					// =======处理 roleVi的数据
					boolean first = roleVi.get(0);
					roleVi.remove(0);
					roleVi.add(first);
					this.setScale(1.0f);
					// Every index is refreshed. Only the single true index sets statePlane, the
					// stat bars and the buy/confirm state.
					for (int i = 0; i < shipsList.size(); i++) {
						shipsList.get(i).setVisible(roleVi.get(i));
						//透明度恢复
						propsB.get(i).setAlpha(1);
						//居中
						shipsList
								.get(i)
								.setPosition(
										Constant.CX- shipsList.get(i).getWidth()/2,
										ry - shipsList.get(i).getHeight()/2);
						propsB.get(i).setVisible(roleVi.get(i));

						propsT.get(i).setVisible(roleVi.get(i));
						if(roleVi.get(i)==true){
							statePlane = i;//显示哪一个飞机
							// Bar widths are speed = planeData[i][0], life = planeData[i][1] / 10
							// and attack = 10 + planeData[i][2] * 20. For example, an attack value
							// of 3 gives a width of 70.
							dateSpeed.setWidth(Constant.planeData[i][0]);
							dateLife.setWidth(Constant.planeData[i][1]/10);
							dateAttack.setWidth(10+Constant.planeData[i][2]*20);
							isComfirm(Share.getBuyPlane(mContext, i),i);
						}
					}
					// Any arrow press switches to the plane view, so swapShow hides and
					// unregisters the prop boards.
					isRShow = true;
					swapShow();
					ShopScene.this.mContext.getmSoundLoader().gameSoundMap
							.get("mainMenuBack").play();
				}
				Log.d("leftp", "touch event");
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		leftPlane.animate(370);

		rightPlane = new PackerSprite(Constant.CX * 2 - 40, 4, "rightP") {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.05f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					// =======处理 roleVi的数据
					boolean first = roleVi.get(5);
					roleVi.remove(5);
					roleVi.add(0, first);
					this.setScale(1.0f);
					for (int i = 0; i < shipsList.size(); i++) {
						shipsList.get(i).setVisible(roleVi.get(i));
						propsB.get(i).setAlpha(1);
						shipsList
								.get(i)
								//居中
								.setPosition(
										Constant.CX- shipsList.get(i).getWidth()/2,
										ry - shipsList.get(i).getHeight()/2);
						propsB.get(i).setVisible(roleVi.get(i));

						propsT.get(i).setVisible(roleVi.get(i));
						if(roleVi.get(i)==true){
							statePlane = i;//显示哪一个飞机
							dateSpeed.setWidth(Constant.planeData[i][0]);
							dateLife.setWidth(Constant.planeData[i][1]/10);
							dateAttack.setWidth(10+Constant.planeData[i][2]*20);
							isComfirm(Share.getBuyPlane(mContext, i),i);
						}
					}
					isRShow = true;
					swapShow();
					ShopScene.this.mContext.getmSoundLoader().gameSoundMap
							.get("mainMenuBack").play();
				}
				Log.d("rightp", "touch event");
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		rightPlane.animate(370);

		planeColumn.attachChild(leftPlane);
		planeColumn.attachChild(rightPlane);
		// 退出button
		back = new MyButton(10, Constant.CY * 2 - 50, "buttonBg2", "buttonHit2",
				"back", mContext, 111f, 45, childScene) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				// onClick is read after the superclass handler has run, and it is cleared here so
				// that one click triggers at most one action.
				if (onClick) {
					onClick = false;
					// When the plane view is active, back first returns to the prop boards.
					// Otherwise it leaves the scene: if LAST_SCENE is 1, goonGame saves the
					// selection and refreshes the HUD; if not, LAST_SCENE is set to 0.
					if (isRShow) {
						isRShow = false;
						swapShow();
					} else {
						if (Constant.LAST_SCENE == 1) {
							goonGame();
						} else {
							Constant.LAST_SCENE = 0;
						}
						childScene.finish();

					}
				}
				return true;
			}
		};
		back.setLeftPosition(10, Constant.CY * 2 - 70);

		buy = new MyButton(2 * Constant.CX, Constant.CY * 2 - 120, "buttonBg2",
				"buttonHit2", "buy", mContext, 111f, 45, childScene) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				if (onClick) {
					onClick = false;
					
					// Both the cost check and saving the purchase happen in buyPlane.
					buyPlane();//购买
				}
				return true;
			}
		};
		buy.setBottomPosition(Constant.CX * 2 - 10, planeColumn.getBottomY()+85);
		
		comfirm = new MyButton(2 * Constant.CX, Constant.CY * 2 - 50,
				"buttonBg2", "buttonHit2", "comfirm", mContext, 111f, 45,
				childScene) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				if (onClick) {
					onClick = false;
					// Acts only on release. The plane is saved as selected only if it is owned, so
					// confirming an unowned plane keeps the earlier stored selection.
					if (pSceneTouchEvent.isActionUp()) {
						//判断是否拥有这种飞机
						if (Share.getBuyPlane(mContext, statePlane)) {
							if(Share.getSelectPlane(mContext)!=statePlane){
								Share.setSelectPlane(mContext, statePlane);
							}
						}
						if (Constant.LAST_SCENE == 1) {
							goonGame();
						} else {
							Constant.LAST_SCENE = 0;
						}
						childScene.finish();
						return true;
					}
				}
				return true;
			}
		};
		comfirm.setBottomPosition(Constant.CX * 2 - 10, Constant.CY * 2 - 70);

		PackerSprite planeColumn2 = new PackerSprite(0, Constant.CY * 2 - 125,
				"planeColumn2");
		planeColumn2.setSize(480 * Constant.RX, 2);

		PackerSprite goldBox = new PackerSprite(282, Constant.CY * 2,
				"goldBox");
		goldBox.setBottomPosition(Constant.CX * 2 - 10,
				Constant.CY * 2 - 10);
		// Starting balance for the gold display and for buyPlane's cost check.
		gold = Share.getGold(mContext);
		goldText.attachToEntity(goldBox);
		goldText.update(gold);

		// gold增加
		PackerSprite getGold = new PackerSprite(161, 741, "getGold") {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.05f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					mContext.getmSoundLoader().getGameSoundMap()
							.get("mainMenuBack").play();
					// Hands control to the scene callback with id 14, the same call buyPlane makes
					// when gold is short.
					mSceneCallBack.Into(14, null);
				}
				return true;
			}
		};
		getGold.setRightPosition(goldBox.getX(), goldBox.getY() - 2);

		childScene.attachChild(bg);
		childScene.attachChild(shopboard);
		childScene.attachChild(top);
		childScene.attachChild(planeColumn4);
		for (int i = 0; i < propsB.size(); i++) {
			childScene.attachChild(propsB.get(i));
		}
		childScene.attachChild(boardBox);
		childScene.attachChild(planeColumn3);
		// Only the arrows and the gold button are registered here. Touch registration for buy and
		// comfirm is switched by isComfirm.
		childScene.registerTouchArea(leftPlane);
		childScene.registerTouchArea(rightPlane);
		childScene.registerTouchArea(getGold);
		childScene.attachChild(dateAttack);
		childScene.attachChild(dateLife);
		childScene.attachChild(dateSpeed);
		childScene.attachChild(planeDate);
		childScene.attachChild(priceBox);
		childScene.attachChild(planeColumn);
		childScene.attachChild(back);
		childScene.attachChild(planeColumn2);
		childScene.attachChild(buy);
		childScene.attachChild(comfirm);
		childScene.attachChild(goldBox);
		childScene.attachChild(getGold);
		// Roles are attached last, so they are drawn over the earlier children. One false flag is
		// added per role, giving roleVi six entries; these must exist before initShopDate sets the
		// flag at statePlane.
		for (int i = 0; i < shipsList.size(); i++) {
			childScene.attachChild(shipsList.get(i));
			shipsList.get(i).setCurrentTile(3);
			roleVi.add(false);
		}
		this.initShopDate();
	}
	/**
	 * 判断 其中选中飞机是购买
	 * 
	 * @param isComf
	 *           是否购买
	 * @param num
	 *           选中的飞机
	 */
	private void isComfirm(boolean isComf,int num) {
		// Not owned: the price comes from Constant.money, buy is fully opaque and touchable, and
		// comfirm is dimmed and not touchable. Owned: the price shows 0 and the two buttons swap
		// roles. Each area is unregistered before it is registered so it is never registered
		// twice.
		if (isComf == false) {
			// 显示 金币
			price.update(Constant.money[num]);
			buy.setAlpha(1);
			comfirm.setAlpha(0.6f);
			childScene.unregisterTouchArea(buy);
			childScene.registerTouchArea(buy);
			childScene.unregisterTouchArea(comfirm);
			childScene.unregisterTouchArea(comfirm);
		} else {
			price.update(0f);
			buy.setAlpha(0.6f);
			comfirm.setAlpha(1);
			childScene.unregisterTouchArea(comfirm);
			childScene.registerTouchArea(comfirm);
			childScene.unregisterTouchArea(buy);
			childScene.unregisterTouchArea(buy);
		}
	}

	private void initShopDate() {
		// isRShow is still false here, so the prop boards are shown and the plane images are
		// dimmed to 0.5 before the selected plane is revealed.
		swapShow();
		roleVi.set(statePlane, true);
		shipsList.get(statePlane).setVisible(true);
		shipsList
				.get(statePlane)
				.setPosition(
						Constant.CX - shipsList.get(statePlane).getWidth()/2,
						ry -shipsList.get(statePlane).getHeight()/2);
		
		propsT.get(statePlane).setVisible(true);
		// 初始化数据
		dateSpeed.setWidth(Constant.planeData[statePlane][0]);
		dateLife.setWidth(Constant.planeData[statePlane][1]/10);
		dateAttack.setWidth(10+Constant.planeData[statePlane][2]*20);
		// Sets the price and the buy/confirm state for the stored plane, in the same way as an
		// arrow press.
		isComfirm(Share.getBuyPlane(mContext, statePlane),statePlane);
		freshProp();
	}

	private void buyPlane() {
		// Balance left after paying. For example, 500 gold minus a price of 300 leaves 200. A
		// negative result shows the low-gold message and calls the gold scene instead.
		int lateGold =gold -Constant.money[statePlane];
		if(lateGold>=0){
			if (!Share.getBuyPlane(mContext, statePlane)) {
				// 将金币与数据保存到share中
				Share.setGold(mContext, lateGold);
				// Re-reads the balance from Share after writing it, so the cached value matches
				// what was saved.
				gold = Share.getGold(mContext);
				Share.setBuyPlane(mContext, statePlane, true);
				
				goldText.update(lateGold);
				price.update(0f);
				Toast.makeText(mContext, "您已经成功购买该款飞机", Toast.LENGTH_SHORT).show();
				// Switches the screen to the owned state: price 0, buy dimmed and untouchable,
				// comfirm enabled.
				isComfirm(true,statePlane);
			}else{
				//已经拥有此飞机
				Toast.makeText(mContext, "您已经拥有该款飞机，不用再购买", Toast.LENGTH_SHORT).show();
			}
		}else{
			//没有那么多钱
			Toast.makeText(mContext, "您的金币不足，请及时充值", Toast.LENGTH_SHORT).show();
			mSceneCallBack.Into(14, null);
		}
	}
	
	private void goonGame(){
		// Writes the selection only if the plane is owned and differs from the stored one. It then
		// resets and refreshes the game scene's HUD, including gold, so the returning game
		// reflects shop changes.
		if(Share.getBuyPlane(mContext, statePlane)){
			if(Share.getSelectPlane(mContext)!=statePlane){
				Share.setSelectPlane(mContext, statePlane);
			}
		}
		mContext.getGameScene().getMyHUD().myReset(true);
		mContext.getGameScene().getMyHUD().refresh();
		mContext.getGameScene().getMyHUD().refreshGold();
	} 
	/**
	 * 切换道具面板的显示
	 */
	private void swapShow() {
		// Hiding the container hides the boards, and unregistering them keeps their touch areas
		// from firing while hidden. Showing them does the reverse and dims every plane image to
		// 0.5.
		if (isRShow) {
			boardBox.setVisible(false);
			board.unregisterBoard();
			board1.unregisterBoard();
			board2.unregisterBoard();
		} else {
			boardBox.setVisible(true);
			board.registerBoard();
			board1.registerBoard();
			board2.registerBoard();
			for(int i=0;i<propsB.size();i++){
				propsB.get(i).setAlpha(0.5f);
			}
		}
	}
/**
 * Copies the bomb, life and blood counts and the gold balance from Share into the number sprites.
 * It runs at start-up and on every resume.
 */
public void freshProp(){
	//道具数量
	bombNum.update(Share.getProps(mContext, Share.ID_bomb));
	lifeNum.update(Share.getProps(mContext, Share.ID_life));
	bloodNum.update(Share.getProps(mContext, Share.ID_blood));
	gold =Share.getGold(mContext);
	goldText.update(gold);
}
}
