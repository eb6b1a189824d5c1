/*
 * Holds a desired camera width, height and ratio mode, fixed by the constructor and read through
 * getters, with no setters.
 */
package com.obdeto.engine.options;

/** 期望的相机比例选项 */
public class DesiredCameraRatioOptions
{
	/** 以宽度作为比例 */
	public static final int RATIO_MODE_WIDTH = 0;
	/** 以高度作为比例 */
	public static final int RATIO_MODE_HEIGHT = 1;

	/** 期望的宽度 */
	private float desiredWidth = 0;
	/** 期望的高度 */
	private float desiredHeight = 0;

	/** 比例模式:以宽度或则高度 */
	private int ratioMode = RATIO_MODE_WIDTH;

	/**
	 * Stores each argument as given, without checking it: ratioMode may be any int, not just the
	 * two mode constants, and zero or negative sizes are kept.
	 */
	public DesiredCameraRatioOptions(float desiredWidth, float desiredHeight, int ratioMode)
	{
		this.desiredWidth = desiredWidth;
		this.desiredHeight = desiredHeight;
		this.ratioMode = ratioMode;
	}

	public float getDesiredWidth()
	{
		return desiredWidth;
	}

	public float getDesiredHeight()
	{
		return desiredHeight;
	}

	public int getRatioMode()
	{
		return ratioMode;
	}
}
