/*
 * Plain holder of a ball pool's data: location, price and radius fields kept as strings, an Events
 * object, and three separately filled lists of balls.
 */
package com.elvavan.cnmeach.module.throwball;

import java.util.ArrayList;

public class HydrangeaPool {
	public String lat;
	public String lng;
	public String moneyType;
	public String price;
	public Events events;
	public String throw_radius;
	public String freeBallNum;
	public String freeBallTotalNum;

	/**
	 * The lists start empty rather than null, so readers can iterate them without a null check.
	 */
	public ArrayList<Ball> userBalls = new ArrayList<Ball>();
	public ArrayList<Ball> systemBalls = new ArrayList<Ball>();
	public ArrayList<Ball> lastBalls = new ArrayList<Ball>();

}
