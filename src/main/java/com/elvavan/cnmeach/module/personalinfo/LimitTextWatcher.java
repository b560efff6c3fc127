/*
 * Rebuilds the counter for InputActivity2's field after every edit, from the field's length and
 * its input filters.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

/** Shows in InputActivity2's tv_limit how many characters are typed out of the field's length limit. */
class LimitTextWatcher implements TextWatcher {

    final InputActivity2 activity;

    LimitTextWatcher(InputActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = String.valueOf(s.length());
        // Each LengthFilter appends "/" and its max. With no filter the label is just the count,
        // such as "5"; with a limit of 20 it reads "5/20".
        for (InputFilter filter : activity.inputEdit.getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                text += "/" + ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        activity.limitText.setText(text);
    }
}
