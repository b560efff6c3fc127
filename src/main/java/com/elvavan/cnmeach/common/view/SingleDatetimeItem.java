/*
 * Inflates single_datetime_item into this view through the shared App.layoutinflater and exposes
 * the date-time TextView as a public field for callers to fill.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

public class SingleDatetimeItem extends RelativeLayout {

    public TextView viewDatetime;
    
	@SuppressWarnings("deprecation")
	public SingleDatetimeItem(Context context) {
		super(context);
		App.layoutinflater.inflate(R.layout.single_datetime_item,this);
		this.viewDatetime = (TextView) this.findViewById(R.id.view_datetime);
	}
}
