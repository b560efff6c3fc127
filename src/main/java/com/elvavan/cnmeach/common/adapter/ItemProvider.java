/*
 * Contract for a positional source of strings that also reports how many items it holds and a
 * maximum length.
 */
package com.elvavan.cnmeach.common.adapter;

public interface ItemProvider {

	int getItemsCount();

	String getItem(int position);

	int getMaximumLength();

}
