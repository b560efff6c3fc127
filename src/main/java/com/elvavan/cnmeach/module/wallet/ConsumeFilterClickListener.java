/*
 * Queues what value 1 on the records screen's filter handler, which RecordsFilterHandler maps to
 * the consume filter, then closes the filter popup if it is showing.
 */
package com.elvavan.cnmeach.module.wallet;

import android.view.View;

class ConsumeFilterClickListener implements View.OnClickListener {
    final MyConsumptionRecords records;


    ConsumeFilterClickListener(MyConsumptionRecords records) {
        this.records = records;
    }

    @Override
    public void onClick(View v) {
        records.filterHandler.sendEmptyMessage(1);
        if (records.filterPopup != null && records.filterPopup.isShowing())
            records.filterPopup.dismiss();
    }
}
