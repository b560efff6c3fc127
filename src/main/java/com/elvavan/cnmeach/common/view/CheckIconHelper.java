/*
 * Stateless static helpers that change only a view's drawables or visibility. showChecked and
 * showUnchecked are opposite settings of the same grey cover view.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Small view helpers of the check lists (key attention) and the backpack goods dialog. */
public class CheckIconHelper {

    /** Puts the drawable at the left of the text. */
    public static void setTextIcon(Context context, TextView textView, int drawableRes) {
        Drawable icon = context.getResources().getDrawable(drawableRes);
        // setCompoundDrawables draws nothing unless bounds are set, so the intrinsic size is
        // applied first.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        // Any other compound drawables of the text view are removed.
        textView.setCompoundDrawables(icon, null, null, null);
    }

    /** A checked item shows no grey cover. */
    public static void showChecked(ImageView greyView) {
        greyView.setVisibility(View.GONE);
    }

    /** An unchecked item is greyed out. */
    public static void showUnchecked(ImageView greyView) {
        greyView.setVisibility(View.VISIBLE);
    }

    /** Clears the old picture before a new one loads. */
    public static void prepareIcon(ImageView imageView) {
        // prepareIcon only clears the picture and applyIcon only makes the view visible; neither
        // one loads anything.
        imageView.setImageDrawable(null);
    }

    /** Shows the icon once its load has started. */
    public static void applyIcon(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
    }
}
