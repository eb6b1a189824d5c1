/*
 * Defines integer scene identifiers and a callback whose Back and Into methods each take one of
 * them; Into also receives an int array.
 */
package com.mivonor.pacific.util;

public interface SceneCallBack {

	public static final int SCENE_HOME = 0;
	public static final int SCENE_GAME = 1;
	public static final int SCENE_TOPPOINT = 2;
	public static final int SCENE_SETTING = 3;
	public static final int SCENE_HELP = 4;
	public static final int SCENE_MOREGAME = 6;
	public static final int SCENE_EXIT = 7;
	/**
	 * Has the same value as SCENE_HOME, so a callback cannot tell the two apart by value.
	 */
	public static final int LAST_SCENE = 0;
	public static final int SCENE_LOADING = 10;
	public static final int SCENE_STORY = 12;
	public static final int SCENE_START = 13;
	public static final int SCENE_PLAY = 14;

	public void Back(int mSceneid);

	public void Into(int mSceneid, int i[]);
}
