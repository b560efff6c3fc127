/*
 * Adds three things to BaseAdapter: clear(), which in the base only calls the recycleDefaultBitmap
 * hook; a stored string tag for bitmap recycling; and getRealCount, which defaults to getCount.
 */
package com.elvavan.cnmeach.common.base;

import android.widget.BaseAdapter;

/**
 * Base of the app's list adapters: subclasses supply the rows; clear() lets a screen drop the rows'
 * data and bitmaps when it goes away.
 */
public abstract class ViewAdapter extends BaseAdapter {

    /** Drops the adapter's data; subclasses that hold lists override it. */
    public void clear() {
        recycleDefaultBitmap();
    }

    /** Releases the default bitmaps the rows share; subclasses that hold some override it. */
    protected void recycleDefaultBitmap() {
    }

    private String recyleTag;

    /** The tag under which the rows' bitmaps are cached, so that a screen can recycle them. */
    public void setRecyleTag(String tag) {
        recyleTag = tag;
    }

    public String getRecyleTag() {
        return recyleTag;
    }

    /** The number of data items, where getCount() also counts rows such as a footer. */
    public int getRealCount() {
        // Matches getCount unless a subclass with extra rows overrides it.
        return getCount();
    }
}
