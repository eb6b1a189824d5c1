package com.obdeto.engine.resources.font;

/** 文本类常量 */
public class FontUtil
{
	/** 字体ID */
	public static final String FONT_DEFAULT = "defaultFont";
}
