/*
 * Holds the string constants car, wedding, ball, marriage, props and vcard2 used as IQ target
 * names.
 */
package net.calnovan;

public class IQTo {

	public static final String CAR = "car";
	public static final String WEDDING = "wedding";
	public static final String THROWBALL = "ball";
	public static final String MARRIAGE = "marriage";
	public static final String PROPS = "props";
	public static final String VCARD2 = "vcard2";
}
