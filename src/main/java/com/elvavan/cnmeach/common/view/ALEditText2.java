package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of the account and profile input screens, declared in their layouts.
 */
public class ALEditText2 extends EditText {

    public ALEditText2(Context context) {
        super(context);
    }

    public ALEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ALEditText2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
