/*
 * Button entity that draws a second sprite, named by textureT, centred on top of the button's own
 * texture.
 */
package com.mivonor.pacific.component;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.widget.ButtonEntity;

public class Buttons extends ButtonEntity
{
	
	private PackerSprite textureT;
	
	public Buttons(float pX, float pY, String pPackerTiledTextureRegionIndexStr, String textureT)
	{
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		this.textureT = new PackerSprite(0, 0, textureT);
		this.textureT.setCentrePosition(getWidth()/2, getHeight()/2);
		attachChild(this.textureT);
		
	}

}
