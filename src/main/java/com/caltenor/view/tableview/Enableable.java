/*
 * Lets table entries report whether they are enabled, via one boolean query.
 */
package com.caltenor.view.tableview;

public interface Enableable {

	boolean isEnabled();
}
