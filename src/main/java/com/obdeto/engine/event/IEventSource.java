/*
 * Describes an event through its name and its message text.
 */
package com.obdeto.engine.event;

public interface IEventSource
{
	public String getEventName();
	public String getEventMessage();
}
