/*
 * A single callback, so one object can receive every parsed result as an ALXmppEvent.
 */
package net.calnovan;

/** Told of each result an IQ parser makes into an ALXmppEvent. */
public interface XmppEventListener {
	void onEvent(ALXmppEvent event);
}
