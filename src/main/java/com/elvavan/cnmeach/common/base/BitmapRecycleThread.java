/*
 * Background thread that frees the bitmap memory of one BitmapDrawable and detaches the drawable's
 * callback.
 */
package com.elvavan.cnmeach.common.base;

import android.graphics.drawable.BitmapDrawable;

class BitmapRecycleThread extends Thread
{
    final BaseActivity activity;
    final BitmapDrawable drawable;

    BitmapRecycleThread(BaseActivity baseactivity, BitmapDrawable bitmapdrawable)
    {
        activity = baseactivity;
        drawable = bitmapdrawable;
    }

    public void run()
    {
        // These checks make a drawable with no bitmap, or a bitmap that is already recycled, a
        // no-op instead of a second recycle.
        if (drawable.getBitmap() != null && !drawable.getBitmap().isRecycled())
        {
            drawable.getBitmap().recycle();
            drawable.setCallback(null);
            Runtime.getRuntime().gc();
        }
    }
}
