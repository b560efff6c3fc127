/*
 * Lower-case names let Jxa turn an iq's type attribute text into a value with valueOf.
 */
package net.calnovan;

/** Type attribute of an incoming IQ. */
public enum IQType {
	get, set, result, error
}
