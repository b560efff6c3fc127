/*
 * Callback with a single method that receives an untyped result object.
 */
package com.elvavan.cnmeach.common.util;

public interface ResultCallback {
	public void onResult(Object result);
}
