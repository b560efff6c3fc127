/*
 * Carries a list of balls, empty by default, which MyThrowBallActivity receives as an event.
 */
package com.elvavan.cnmeach.module.throwball;

import java.util.ArrayList;

public class MyBall {
	public ArrayList<Ball> balls = new ArrayList<Ball>();
}
