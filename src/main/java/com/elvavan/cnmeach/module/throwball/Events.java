/*
 * Plain holder of three public strings: url, position and fileid.
 */
package com.elvavan.cnmeach.module.throwball;

public class Events {
	public String url;
	public String position;
	public String fileid;
}
