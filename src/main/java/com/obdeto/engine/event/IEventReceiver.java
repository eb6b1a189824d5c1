/*
 * Declares a callback that handles an EventSource and reports a boolean.
 */
package com.obdeto.engine.event;

public interface IEventReceiver
{
	public boolean onReceive(EventSource eventSource);
}
