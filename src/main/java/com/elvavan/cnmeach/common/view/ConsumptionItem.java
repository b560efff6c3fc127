/*
 * A list-row view that inflates consumption_records_item into itself and exposes its text views
 * and divider image as public fields for the adapter to fill.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

public class ConsumptionItem extends RelativeLayout {
    public TextView viewActionInfo;
    public TextView viewConsumeInfo;
    public ImageView splite;

    public ConsumptionItem(Context context) {
        super(context);

        // Passing this as the root attaches the inflated views as children of this layout.
        // App.layoutinflater must already be initialized.
        App.layoutinflater.inflate(R.layout.consumption_records_item, this);

        viewActionInfo = (TextView) findViewById(R.id.view_action_info);
        viewConsumeInfo = (TextView) findViewById(R.id.view_consume_info);
        splite = (ImageView) findViewById(R.id.splite);
    }
}
