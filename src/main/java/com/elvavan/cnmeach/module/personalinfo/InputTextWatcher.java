/*
 * Watches InputActivity's field and acts only in afterTextChanged, once per edit, after the text
 * is final.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.text.Editable;
import android.text.TextWatcher;

/** Shows the field's clear button only while InputActivity's field holds text. */
class InputTextWatcher implements TextWatcher {

    final InputActivity activity;

    InputTextWatcher(InputActivity activity) {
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
        // Tests the length and not the trimmed content, so a field of only spaces still shows the
        // button.
        activity.editText.setClearBtnEnable(s.length() > 0);
    }
}
