package com.caltenor.view.library;

import android.widget.BaseAdapter;

/**
 * The pages of a PagedView: one view per position, each filling the whole view.
 */
public abstract class PagedAdapter extends BaseAdapter {
}
