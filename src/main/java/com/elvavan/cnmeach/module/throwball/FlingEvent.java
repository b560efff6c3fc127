/*
 * Plain holder of two public integer coordinates, finaX and finaY.
 */
package com.elvavan.cnmeach.module.throwball;

public class FlingEvent {
	public int finaX;
	public int finaY;
}
