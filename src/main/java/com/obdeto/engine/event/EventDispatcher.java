/*
 * Keeps one dispatcher in a static field, and each init call replaces it with a fresh object.
 */
package com.obdeto.engine.event;

/** 事件分发器 */
public class EventDispatcher
{
	/** 单例对象 */
	private static EventDispatcher instance;

	/** 重新创建单例 */
	public static void init()
	{
		instance = new EventDispatcher();
	}
}
