/*
 * Caches an interest row's name label and checkbox for reuse.
 */
package com.elvavan.cnmeach.module.searchuser.entity;

import android.widget.CheckBox;
import android.widget.TextView;

public class MyInterestViewHolder {
    public TextView interest_name;
    public CheckBox interest_state;
}
