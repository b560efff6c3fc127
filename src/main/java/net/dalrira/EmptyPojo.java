/*
 * Declares a public class with no fields or methods beyond those inherited from Object.
 */
package net.dalrira;

public class EmptyPojo {

}
