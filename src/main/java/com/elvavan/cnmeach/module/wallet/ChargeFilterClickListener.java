/*
 * Queues what value 2 on the records screen's filter handler, which RecordsFilterHandler maps to
 * the charge filter, then closes the filter popup if it is showing.
 */
package com.elvavan.cnmeach.module.wallet;

import android.view.View;

class ChargeFilterClickListener implements View.OnClickListener {
    final MyConsumptionRecords records;


    ChargeFilterClickListener(MyConsumptionRecords records) {
        this.records = records;
    }

    @Override
    public void onClick(View v) {
        records.filterHandler.sendEmptyMessage(2);
        if (records.filterPopup != null && records.filterPopup.isShowing())
            records.filterPopup.dismiss();
    }
}
