/*
 * Text view entity that consumes every touch on its area, since onAreaTouched returns true without
 * any other action; it also holds a private Dialog subclass built from a Context.
 */
package com.obdeto.engine.entity.view.widget;

import android.app.Dialog;
import android.content.Context;

import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;

public class EditTextEntity extends TextViewEntity {

	public EditTextEntity(float pX, float pY, Font pFont) {
		super(pX, pY, pFont);
	}
	
	private void init(Context context) {
		new EditDialog(context);
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return true;
	}
	
	private class EditDialog extends Dialog {

		public EditDialog(Context context) {
			super(context);
		}
		
	}
}
