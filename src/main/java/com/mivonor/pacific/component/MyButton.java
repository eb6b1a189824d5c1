/*
 * Sprite button with a hidden pressed overlay and a centred text sprite, sized sizeX by sizeY.
 * Touches set invalid, and onManagedUpdate copies it into the overlay's visibility each frame. A
 * release inside the button after a press sets the public onClick flag, which the owner polls and
 * must clear itself.
 */
package com.mivonor.pacific.component;

import com.mivonor.pacific.MyGame;
import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class MyButton extends PackerSprite
{
	public boolean onClick;
	private PackerSprite hit;
	private boolean invalid;
	private float sizeX = 107;
	private float sizeY = 43;
	private String pTextureRegionB;
	private String pTextureRegionH;
	private String pTextureRegionT;
	private Scene mScene;
	private PackerSprite text;
	
	private MyGame mContext;

	public MyButton(float pX, float pY, String pTextureRegionT, MyGame context, float sizeX, float sizeY, Scene scene)
	{
		super(pX, pY, "buttonBg");
		this.pTextureRegionB = "buttonBg";
		this.pTextureRegionH = "buttonHit";
		this.pTextureRegionT = pTextureRegionT;
		this.mContext = context;
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.mScene = scene;
		init();
	}
	public MyButton(float pX, float pY, String pTextureRegionB, String pTextureRegionH, String pTextureRegionT, MyGame context, float sizeX, float sizeY, Scene scene)
	{
		super(pX, pY, pTextureRegionB);
		this.mContext = context;
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.pTextureRegionB = pTextureRegionB;
		this.pTextureRegionH = pTextureRegionH;
		this.pTextureRegionT = pTextureRegionT;
		this.mScene = scene;
		init();
	}
	
	/**
	 * The text sprite is centred using the button size set by setSize, so setSize has to run
	 * first.
	 */
	private void init(){
		this.setSize(sizeX, sizeY);
		hit = new PackerSprite(0, 0, pTextureRegionH);
		hit.setVisible(false);
		this.attachChild(hit);
		hit.setSize(sizeX, sizeY);
		text = new PackerSprite(0, 0, pTextureRegionT);
		float centreX = getWidth()/2;
		float centreY = getHeight()/2;
		float textCentreX = text.getWidth()/2;
		float textCentreY = text.getHeight()/2;
		this.attachChild(text);
		text.setPosition(centreX - textCentreX, centreY - textCentreY);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		if (invalid)
		{
			hit.setVisible(true);
		}
		else
		{
			hit.setVisible(false);
		}
	}


	public void setInvalid(boolean invalid)
	{
		this.invalid = invalid;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		// Hidden buttons ignore touches, while visible ones return true for every event and so
		// consume it.
		if(!this.isVisible())
		{
			return false;
		}
		// A press shows the overlay, clears onClick and plays the mainMenuBack sound. Cancelling
		// or sliding off the button releases it without a click, and only a release while still
		// pressed sets onClick.
		if (pSceneTouchEvent.isActionDown())
		{
			setInvalid(true);
			onClick = false;
			mContext.getmSoundLoader().gameSoundMap.get("mainMenuBack").play();
		}
		else if (pSceneTouchEvent.isActionCancel()
				|| !contains(pSceneTouchEvent.getX(),
						pSceneTouchEvent.getY()))
		{
			setInvalid(false);
			onClick = false;
		}
		else if (pSceneTouchEvent.isActionUp() && invalid)
		{
			setInvalid(false);
			onClick = true;
		}
		else if (pSceneTouchEvent.isActionOutside())
		{
		}
		else if (pSceneTouchEvent.isActionMove())
		{
		}
		return true;
	}
}
