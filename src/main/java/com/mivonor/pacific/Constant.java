/*
 * Shared game values: playfield bounds, camera offsets and scale, sound and shake toggles, plane
 * stats and shop prices; the non-final statics act as mutable global settings.
 */
package com.mivonor.pacific;

public class Constant {
	//相对游戏区域位置
	public final static float LEFTX=-500f;	//最左侧x位置
	public final static float TOPY=-500f;
	public final static float GATEX=-2000f;	//城门X位置
	public final static float GATEY=-2000f;	//城门Y位置
	public final static float EXITX=2000f;
	public final static float EXITY=2000f;
	
	//摄像机
	public static float CY=400f;
	public static float CX=240f;
    public static float RX=1.0f;
    public static float RX2=1.0f;
    public static boolean MUSIC_STATUS=false;
    public static boolean SHAKE_STATUS=false;
    public static int LAST_SCENE=0;
	/**
	 * Computed once at class load from CY, so 500+2*400 gives 1300, and later changes to CY do not
	 * move it.
	 */
	public final static float BOTTOMY=500f+2*CY;
	/**
	 * Likewise fixed at load: 500+2*240 gives 980.
	 */
	public final static float RIGHTX=500f+2*CX;
	public final static float REFERENCE_WIDTH=800;
	public final static float REFERENCE_HEIGHT=800;
	
	public final static int SPEED=100;
	//子弹
	public final static int BOMBHURT=10;
	public final static int SHAKE_TIME=35;
	//飞机数据，移动速度，开火速度，血量
	public final static int[][] planeData     = new int[][] {{40,500,1}, {45,500,2}, {50,600,4},  {50,700,4}, {45,800,5}, {45,1000,6}};
	
	//虚拟商店中价格
	public static final int[] money = new int[] {0, 1000, 2500, 3500, 6000,9000, 15000 };	
}
