/*
 * Digit row like NumberSprite, but it keeps its digit sprites between updates and rebuilds them
 * only when the digit count changes, so most updates just change tile indices. It can also fade a
 * separate sprite, set by setSuo, in a repeating alpha ramp while flicker is on. chang swaps the
 * digit texture and rebuilds the row. attachToEntity must come before update, setUnit or chang.
 */
package com.mivonor.pacific.component;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.resources.texture.TextureResources;
import com.obdeto.engine.resources.texture.region.PackerTiledTextureRegion;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;

public class NumberSprite2 {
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
	private PackerSprite suo;
	private boolean isRight;
	private boolean flicker;
	private float update;
	private int length;
	
	
	public NumberSprite2(float px, float py,String texture,int number,float scaf,boolean left){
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
		//增加报警闪动
		update = update+0.2f;
			number = (int)numbers;
			String  sNumber = String.valueOf(number);
			// 计算数字个数
			char[] num =  sNumber.toCharArray();
			int length = num.length;
			// 如果更改了长度重新设置
			if(length != this.length){
				this.reset(length);
				this.length = length;
			}
			for(int i = 0 ;i < length ;i++){
				// 设置每一位的数字
				int inx = Integer.valueOf(String.valueOf(num[i]));
				PackerSprite numberS = nlist.get(i);
				numberS.setCurrentTileIndex(inx);
				
			}
			if(flicker && suo != null){
				suo.setAlpha(update);
				if(update >= 1){
					update = 0;
				}
			}
	}
	/**
	 * Detaches and discards the old sprites, then creates num new ones at the digit positions.
	 * When not left-aligned, the unit goes 20 past the last digit's left edge: px 100, width 10
	 * and two digits put it at 130.
	 */
	private void reset(int num){
		// 清除那些旧精灵
		for(int i = nlist.size() -1 ;i >= 0 ;i--){
			mEntity.detachChild(nlist.get(i));
			nlist.remove(i);
		}
		for(int i = 0 ;i < num ;i++){
			// 重新生成精灵
			PackerSprite numberS = new PackerSprite(px-width*(num-i), py, textureR.deepCopy());
			inpx = px-width*(num-i+1)-10;
			numberS.setScale(mScaf);
			// 是靠左边还是右边
			if(!isLeft){
				numberS.setPosition(px+width*i, py);
				inpx = px+width*i+20;
			}
			mEntity.attachChild(numberS);
			nlist.add(numberS);
			
		}
		// 单位
		if(unit != null){
			unit.setPosition(inpx, py);
		}
	}
	public void chang(String texture,int num,boolean isflicker){
		//改变图片重新设置
		this.textureR = TextureResources.getPackerRegion(texture);
		//判断是不是需要闪动
		flicker = isflicker;
		if(!flicker && suo != null){
			suo.setAlpha(0);
		}
		// 清除那些旧精灵
		for(int i = nlist.size() -1 ;i >= 0 ;i--){
			mEntity.detachChild(nlist.get(i));
			nlist.remove(i);
		}
		for(int i = 0 ;i < num ;i++){
			// 重新生成精灵
			PackerSprite numberS = new PackerSprite(px-width*(num-i), py, textureR.deepCopy());
			inpx = px-width*(num-i+1)-10;
			numberS.setScale(mScaf);
			// 是靠左边还是右边
			if(!isLeft){
				numberS.setPosition(px+width*i, py);
				inpx = px+width*i+20;
			}
			mEntity.attachChild(numberS);
			nlist.add(numberS);
			
		}
		// 单位
		if(unit != null){
			unit.setPosition(inpx, py);
		}
	}
	
	public void setUnitPosition(boolean isRight){
		this.isRight = isRight;
	}

	public void attachToEntity(IEntity mEntity){
		this.mEntity = mEntity;
		this.update(number);
	}
	
	public void setUnit(PackerSprite unit){
			this.unit = unit;
			this.unit.setPosition(inpx, py);
			mEntity.attachChild(this.unit);
	}
	
	/**
	 * Only the digit sprites change; the unit and the faded sprite keep their visibility.
	 */
	public void setVisible(boolean is){
		for(int i = nlist.size() -1 ;i >= 0 ;i--){
			nlist.get(i).setVisible(is);
		}
	}
	
	/**
	 * Only stores the sprite; unlike setUnit, this does not attach it.
	 */
	public void setSuo(PackerSprite suo){
		this.suo = suo;
		
	}
	

	
	
}
