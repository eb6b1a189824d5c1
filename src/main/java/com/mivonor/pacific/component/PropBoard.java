/*
 * Shop panel, 123 by 224, showing three horizontally centred sprites above a buy button. A
 * completed click on the button calls MyPay.buyProps with the id and count set by setPropsDate.
 * The button receives touches only between registerBoard and unregisterBoard, which add it to and
 * remove it from the scene's touch areas.
 */
package com.mivonor.pacific.component;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.pay.MyPay;
import com.obdeto.engine.entity.scene.SingleScreenScene;
import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.input.touch.TouchEvent;

public class PropBoard extends PackerSprite
{
	private int	propsID;
	private int	num;
	private MyButton button;
	private SingleScreenScene mScene;

	public PropBoard(float px, float py, MyGame context, String pTextureRegion1, String pTextureRegion2, String pTextureRegion3, SingleScreenScene scene)
	{
		super(px, py, "board");
		this.mScene = scene;
		this.setSize(123, 224);
		PackerSprite bomb = new PackerSprite(35, 23, pTextureRegion1);
		bomb.setCentrePositionX(this.getWidth() / 2);
		PackerSprite bombT = new PackerSprite(14, 91, pTextureRegion2);
		bombT.setCentrePositionX(this.getWidth() / 2);
		PackerSprite boardN = new PackerSprite(32, 116, pTextureRegion3);
		boardN.setCentrePositionX(this.getWidth() / 2);
		String pTextureRegionB = "buttonBg2";
		String pTextureRegionH = "buttonHit2";
		String pTextureRegionT = "buy";
		button = new MyButton(8, 169, pTextureRegionB, pTextureRegionH, pTextureRegionT, context, 111, 45, mScene)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Clearing onClick before paying makes each completed release lead to one purchase
				// call. The parent's return value is ignored and the touch is always consumed.
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (this.onClick)
				{
					this.onClick = false;
					MyPay.getInstance().buyProps(propsID, num);
				}
				return true;
			}
		};
		this.attachChild(bomb);
		this.attachChild(bombT);
		this.attachChild(boardN);
		this.attachChild(button);
	}

	public void unregisterBoard()
	{
		this.mScene.unregisterTouchArea(button);
	}

	public void registerBoard()
	{
		this.mScene.registerTouchArea(button);
	}

	/**
	 * The values are read only when the button is clicked, so this can be called any time before.
	 */
	public void setPropsDate(int propsID, int num)
	{
		this.propsID = propsID;
		this.num = num;
	}

}
