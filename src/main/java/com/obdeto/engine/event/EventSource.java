/*
 * Holds an event's name and message, set once by the constructor without any check, so either may
 * be null, and returned as given.
 */
package com.obdeto.engine.event;

/** 事件源 */
public class EventSource implements IEventSource
{
	private String eventName;
	private String eventMessage;

	public EventSource(String eventName, String eventMessage)
	{
		this.eventName = eventName;
		this.eventMessage = eventMessage;
	}

	public String getEventName()
	{
		return eventName;
	}

	public String getEventMessage()
	{
		return eventMessage;
	}
}
