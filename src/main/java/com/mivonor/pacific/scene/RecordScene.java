/*
 * Shows five stored distance records on a board over the game background. onCreate builds the
 * sprites, the five number displays and a back button that finishes the scene. onResume reads the
 * saved distance list through Share each time the scene resumes and pushes entries into the
 * displays, so they show current values on every return.
 */
package com.mivonor.pacific.scene;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.component.MyButton;
import com.mivonor.pacific.component.NumberSprite2;
import com.mivonor.pacific.data.Share;
import com.obdeto.engine.entity.scene.ObdeToScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;

import org.anddev.andengine.input.touch.TouchEvent;

public class RecordScene extends ObdeToScene {

	/**
	 * Created in onCreate and updated in onResume, so onCreate must have run before the first
	 * resume.
	 */
	private NumberSprite2 num1, num2, num3, num4, num5;
	
	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);
		
		PackerSprite bg = new PackerSprite(0, 0, "mainBg");
		attachChild(bg);
		
		PackerSprite bgTop = new PackerSprite(0, 0, "mainBgTop2_huan");
		// Scaled by Constant.RX2 and centred horizontally on the screen at Constant.CX.
		bgTop.setScale(Constant.RX2);
		bgTop.setCentrePositionX(Constant.CX);
		attachChild(bgTop);
		
		PackerSprite board = new PackerSprite(0, 0, "board");
		board.setCentrePosition(Constant.CX, Constant.CY);
		
		MyButton back = new MyButton(116, 422, "buttonBg2", "buttonHit2", "back", MyGame.getInstance(), 111, 45, this) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				// Acts only while the inherited onClick flag is set and clears it before finishing
				// the scene; returning true marks the touch as handled.
				if(onClick){
					onClick = false;
					RecordScene.this.finish();
				}
				
				return true;
			}
		};
		
		// Rows are 60 apart (93, 153, … 333), and each icon sits at x 276 on the same row.
		PackerSprite rTop = new PackerSprite(125, 27, "recordT");
		PackerSprite r1 = new PackerSprite(50, 93, "record1");
		PackerSprite r1ico = new PackerSprite(276, 93, "record1Ico");
		PackerSprite r2 = new PackerSprite(50, 153, "record2");
		PackerSprite r2ico = new PackerSprite(276, 153, "record2Ico");
		PackerSprite r3 = new PackerSprite(50, 213, "record3");
		PackerSprite r3ico = new PackerSprite(276, 213, "record3Ico");
		PackerSprite r4 = new PackerSprite(50, 273, "record4");
		PackerSprite r4ico = new PackerSprite(276, 273, "record4Ico");
		PackerSprite r5 = new PackerSprite(50, 333, "record5");
		PackerSprite r5ico = new PackerSprite(276, 333, "record4Ico");
		
		board.attachChild(rTop);
		board.attachChild(r1);
		board.attachChild(r1ico);
		board.attachChild(r2);
		board.attachChild(r2ico);
		board.attachChild(r3);
		board.attachChild(r3ico);
		board.attachChild(r4);
		board.attachChild(r4ico);
		board.attachChild(r5);
		board.attachChild(r5ico);
		
		board.attachChild(back);
		
		// Each number display sits 4 below its row's label (97 vs 93) and gets a distance unit
		// sprite.
		num1 = new NumberSprite2(93, 97, "numberY", 0, 0.8f, false);
		num1.attachToEntity(board);
		num1.setUnit(new PackerSprite(0,0,"distanceUnit"));
		num2 = new NumberSprite2(93, 157, "numberY", 1, 0.8f, false);
		num2.attachToEntity(board);
		num2.setUnit(new PackerSprite(0,0,"distanceUnit"));
		num3 = new NumberSprite2(93, 217, "numberY", 2, 0.8f, false);
		num3.attachToEntity(board);
		num3.setUnit(new PackerSprite(0,0,"distanceUnit"));
		num4 = new NumberSprite2(93, 277, "numberY", 3, 0.8f, false);
		num4.attachToEntity(board);
		num4.setUnit(new PackerSprite(0,0,"distanceUnit"));
		num5 = new NumberSprite2(93, 337, "numberY", 4, 0.8f, false);
		num5.attachToEntity(board);
		num5.setUnit(new PackerSprite(0,0,"distanceUnit"));
		
		attachChild(board);

		// Only the back button is interactive; attaching it alone would not route touches to it.
		registerTouchArea(back);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Entries are read from index 5 down to 1, so the list must hold at least six values;
		// index 0 is not shown, and num1 takes the highest index.
		ArrayList<Integer> record=Share.getDistance(MyGame.getInstance());
		
		num1.update(record.get(5));
		num2.update(record.get(4));
		num3.update(record.get(3));
		num4.update(record.get(2));
		num5.update(record.get(1));
	}
	
	

}
