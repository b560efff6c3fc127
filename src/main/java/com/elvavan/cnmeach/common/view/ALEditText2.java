/*
 * Shows a clear drawable as the right compound drawable while enabled, and intercepts touch
 * releases over it in onTouchEvent. All other touches go to EditText as usual.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.elvavan.cnmeach.R;

/**
 * The text field of the account and profile input screens, declared in their layouts. While its
 * clear button is enabled, a tap on the button at its right end empties the field.
 */
public class ALEditText2 extends EditText {

    private boolean clearBtnEnabled;

    public ALEditText2(Context context) {
        super(context);
    }

    public ALEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ALEditText2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setClearBtnEnable(boolean enable) {
        clearBtnEnabled = enable;
        // Left, top and bottom are set to null in both cases, so any other compound drawables are
        // dropped.
        Drawable clear = enable ? getResources().getDrawable(R.drawable.edit_clear_button) : null;
        setCompoundDrawablesWithIntrinsicBounds(null, null, clear, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, in the order left, top, right, bottom.
        Drawable clear = getCompoundDrawables()[2];
        // The hit test is horizontal only. On a 300-pixel-wide field with 10 pixels of right
        // padding and a 40-pixel icon, a release at any x of 250 or more clears the text, at any
        // height.
        if (clearBtnEnabled && clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - clear.getIntrinsicWidth()) {
            // Returning true without calling super keeps EditText from handling this release.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
