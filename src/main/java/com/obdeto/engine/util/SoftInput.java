/*
 * Drives a soft keyboard over an EditText looked up in the activity by the resource name
 * "game_edit", passing each edit to a listener. setEditViewStyle sets length limit, input type and
 * masking, then show fills hint and text, attaches the watcher and asks the InputMethodManager to
 * open the keyboard, the order showSoftInput follows. The listener and watcher are static, so
 * every instance reports to the listener of the most recently constructed one.
 */
package com.obdeto.engine.util;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftInput
{
	private Activity activity;
	private EditText editText;
	/**
	 * Static, and overwritten by each constructor.
	 */
	private  static OnSoftInputListener onSoftInputListener;

	public SoftInput(Activity activity, OnSoftInputListener onSoftChangeListener)
	{
		this.activity = activity;
		onSoftInputListener=onSoftChangeListener;
		// findViewById returns null when the layout has no such view, and every method then does
		// nothing.
		editText = (EditText)activity.findViewById(activity.getResources().getIdentifier("game_edit", "id", activity.getPackageName()));
	}

	/**
	 * 根据 isNumber 和 isPsw 判断edittext 属性
	 * <br>
	 * <br>
	 */
	public void setEditViewStyle(boolean isNumber, boolean isPsw,int maxTextLength)
	{
		if (editText != null)
		{
			// A length of zero or less clears all filters, leaving the input unlimited.
			if (maxTextLength > 0)
			{
				editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxTextLength) });//最大长度
			}
			else
			{
				editText.setFilters(new InputFilter[] {});
			}
			if (isNumber)
			{
				editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			}
			else
			{
				editText.setInputType(InputType.TYPE_CLASS_TEXT);
			}
			if (isPsw)//是否为密码模式
			{
				editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			else
			{
				editText.setTransformationMethod(null);
			}
		}
	}
	
	/**
	 * One watcher shared by all instances; after every change it passes the whole text to the
	 * listener.
	 */
	private static TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			if(onSoftInputListener != null){
				onSoftInputListener.onTextChanged(s.toString());
			}
		}
	};

	/**
	 * 显示软键盘
	 */
	public void show(View view, String textHint, String textviewText)
	{
		if (editText != null)
		{
			if (textHint != null)
			{
				editText.setHint(textHint);
			}
			else
			{
				editText.setHint("");
			}
			if (textviewText != null)
			{
				editText.setText(textviewText);
			}
			else
			{
				editText.setText("");
			}
			Editable editable = editText.getText();
			if (editable != null)
			{
				// Places the caret after the last character.
				editText.setSelection(editable.toString().length());
			}
			// Removing first keeps the watcher attached only once when show is called repeatedly;
			// since this runs after setText, a watcher left from an earlier show has already
			// reported the preset text.
			editText.removeTextChangedListener(mTextWatcher);
			editText.addTextChangedListener(mTextWatcher);
			InputMethodManager manager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.showSoftInput(editText, 0);
		}
	}

	/**
	 * 显示软键盘
	 * @param activity 
	 * @param textHind 提示文字
	 * @param editText 初始文字
	 * @param isNumber 是否只能是数字
	 * @param isPsw 是否为密码模式
	 * @param maxLength 输入字符最大长度
	 * @param listener 文字改变侦听器
	 * <br>
	 * <br>
	 */
	public static void showSoftInput(Activity activity, String textHind, String editText, boolean isNumber, boolean isPsw, int maxLength, OnSoftInputListener listener)
	{
		SoftInput softInput = new SoftInput(activity, listener);
		softInput.setEditViewStyle(isNumber, isPsw, maxLength);
		softInput.show(activity.getWindow().getDecorView(), textHind, editText);
	}
	
	/**
	 * 软件盘改变事件 接口
	 *
	 */
	public interface OnSoftInputListener{
		public void onTextChanged(String text);
	}
}
