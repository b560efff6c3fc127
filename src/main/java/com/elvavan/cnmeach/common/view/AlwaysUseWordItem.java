/*
 * Builds the row in code: a LinearLayout with 12dp of padding on every side holding one 16sp text
 * view, which is exposed as a public field for the screens.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the frequent-words lists: the word in a text view that the screens fill and click.
 */
public class AlwaysUseWordItem extends LinearLayout {

    public TextView tvAlwaysUseWord;

    public AlwaysUseWordItem(Context context) {
        super(context);
        // density converts dp to pixels, and the cast truncates; on a screen of density 2.0, 12dp
        // gives 24 pixels.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        tvAlwaysUseWord = new TextView(context);
        tvAlwaysUseWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(tvAlwaysUseWord, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
