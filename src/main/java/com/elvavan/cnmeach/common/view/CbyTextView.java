/*
 * After inflation, reads this view's tag as the name of an array resource, collects the resource
 * ids it lists, and appends one ImageView inflated from textview_item for each id, with 15 px top
 * and bottom margins. Any exception, such as a non-String tag or a missing array, is caught and
 * printed, and views added before the failure stay in place.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.R;

public class CbyTextView extends LinearLayout {

    public CbyTextView(Context context) {
        super(context);
    }

    public CbyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CbyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        try {
            // getIdentifier returns 0 when no array with this name exists in the app package;
            // obtainTypedArray then throws, and the catch below handles it.
            String sourceTableTag = (String) getTag();
            int resId = getResources().getIdentifier(sourceTableTag, "array", getContext().getPackageName());
            TypedArray array = getResources().obtainTypedArray(resId);
            final int len = array.length();
            final int[] resourceIds = new int[len];
            for (int i = 0; i < len; i++) {
                // An entry that is not a resource reference yields 0.
                resourceIds[i] = array.getResourceId(i, 0);
            }
            // The ids are copied out first because a TypedArray must not be read after recycle().
            array.recycle();
            for (int i = 0; i < resourceIds.length; i++) {
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.topMargin = 15;
                lp.bottomMargin = 15;
                // The root of textview_item must be an ImageView; otherwise the cast throws and
                // the remaining ids are skipped.
                ImageView child = (ImageView) View.inflate(getContext(), R.layout.textview_item, null);
                child.setImageResource(resourceIds[i]);
                child.setLayoutParams(lp);
                addView(child);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
