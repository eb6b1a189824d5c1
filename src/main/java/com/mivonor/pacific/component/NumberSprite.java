/*
 * Draws a non-negative integer as a row of tile sprites, one per digit, with each tile index equal
 * to its digit, plus an optional unit sprite. attachToEntity must be called before update or
 * setUnit, since both add sprites to that entity. Each update removes and rebuilds every digit
 * sprite.
 */
package com.mivonor.pacific.component;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.resources.texture.TextureResources;
import com.obdeto.engine.resources.texture.region.PackerTiledTextureRegion;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;

public class NumberSprite {
	private float px;
	private float py;
	private boolean isLeft;
	private float mScaf;
	private float width ;
	private PackerTiledTextureRegion textureR;
	private int number ;
	private float inpx;
	private List<PackerSprite> nlist = new ArrayList<PackerSprite>();
	private IEntity mEntity ;
	private PackerSprite unit;
	
	
	public NumberSprite(float px, float py,String texture,int number,float scaf,boolean left){
		this.inpx = this.px - 10;
		this.px = px ;
		this.py = py ;
		this.isLeft = left;// 当前数字在哪边
		this.mScaf = scaf; // 缩放
		this.textureR = TextureResources.getPackerRegion(texture);
		this.number = number;
		this.width = textureR.getWidth()*mScaf;
	}
	
	public void update(float numbers){
			// 清除那些旧精灵
			for(int i = nlist.size() -1 ;i >= 0 ;i--){
				mEntity.detachChild(nlist.get(i));
				nlist.remove(i);
			}
			number = (int)numbers;
			String  sNumber = String.valueOf(number);
			// 计算数字个数
			char[] num =  sNumber.toCharArray();
			int length = num.length;
			// With isLeft the row ends at px, otherwise it starts there. For px 100, width 10 and
			// the value 42, left gives '4' at 80 and '2' at 90, and right gives 100 and 110.
			for(int i = length -1 ;i >= 0 ;i--){
				// 重新生成精灵
				int inx = Integer.valueOf(String.valueOf(num[i]));
				PackerSprite numberS = new PackerSprite(px-width*(length-i), py, textureR.deepCopy());
				inpx = px-width*(length-i+1)-10;
				numberS.setScale(mScaf);
				
				// 是靠左边还是右边
				if(!isLeft){
					numberS.setPosition(px+width*i, py);
				}
				numberS.setCurrentTileIndex(inx);
				mEntity.attachChild(numberS);
				nlist.add(numberS);
				
			}
			// 单位
			if(unit != null){
				unit.setPosition(inpx, py);
			}
			
			
	}

	public void attachToEntity(IEntity mEntity){
		this.mEntity = mEntity;
		this.update(number);
	}
	
	public void setUnit(PackerSprite unit){
			this.unit = unit;
			this.unit.setScale(mScaf);
			this.unit.setPosition(inpx,py);
			mEntity.attachChild(this.unit);
	}
	
	
}
