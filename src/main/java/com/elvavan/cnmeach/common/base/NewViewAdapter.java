/*
 * Sets each row's id to its position, and adds an empty initDefaultBitmap hook that pairs with
 * ViewAdapter's recycleDefaultBitmap.
 */
package com.elvavan.cnmeach.common.base;

/**
 * The list adapter base of the newer screens (paged lists that count their data apart from their
 * rows).
 */
public abstract class NewViewAdapter extends ViewAdapter {

    /** Loads the default bitmaps the rows share; recycleDefaultBitmap releases them. */
    protected void initDefaultBitmap() {
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
