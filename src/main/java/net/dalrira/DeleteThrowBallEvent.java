/*
 * Event object carrying one public int code that starts at 0.
 */
package net.dalrira;

public class DeleteThrowBallEvent {
	public int code = 0;
}
