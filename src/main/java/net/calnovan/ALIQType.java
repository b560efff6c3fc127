/*
 * Lowercase constants, so name() yields "get" or "set" unchanged.
 */
package net.calnovan;

/** Type of an outgoing IQ; the name is the type attribute. */
public enum ALIQType {
	get, set
}
