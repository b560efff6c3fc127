/*
 * A PopupWindow subclass with three constructors that forward to PopupWindow; it adds no state or
 * behaviour.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public class EvaluatePopupWindow extends PopupWindow {

    public EvaluatePopupWindow() {
        super();
    }

    public EvaluatePopupWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EvaluatePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
