/*
 * Wraps an Android Button with a ConfirmListener so dialog code can set the button's text,
 * background and text color through one object. The listener is only stored in a public field for
 * other code to read.
 */
package com.elvavan.cnmeach.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.Button;

import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

public class AlButton {

    public Button mButton;
    private boolean enabled = true;
    public ConfirmListener mListener;
    public String color;

    public AlButton(Button button, ConfirmListener listener) {
        super();
        this.mButton = button;
        this.mListener = listener;
    }

    public AlButton(Button button, String color) {
        super();
        this.mButton = button;
    }

    public void setAlOnClickListener(ConfirmListener listener) {
        this.mListener = listener;
    }

    public void setButtonName(String text) {
        mButton.setText(text);
    }

    public void setButtonBackGroundResource(Drawable background) {
        mButton.setBackgroundDrawable(background);
    }

    /**
     * A null or empty color leaves the current text color as it is. Otherwise the string goes to
     * Color.parseColor, which accepts forms such as "#RRGGBB" and throws IllegalArgumentException
     * for a format it does not know.
     */
    public void setTextColor(String color){
        if (!TextUtils.isEmpty(color)){
           mButton.setTextColor(Color.parseColor(color));
        }
    }
}
