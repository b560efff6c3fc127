/*
 * Holds one throw result: a code that defaults to "0", the ball, and free_num.
 */
package com.elvavan.cnmeach.module.throwball;

public class ThrowBean {
	public String code = "0";
	public Ball ball;
	public String free_num;
}
