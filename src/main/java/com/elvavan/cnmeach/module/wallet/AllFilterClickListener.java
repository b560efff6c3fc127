/*
 * Queues what value 0 on the records screen's filter handler, which RecordsFilterHandler maps to
 * the all filter, then closes the filter popup if it is showing.
 */
package com.elvavan.cnmeach.module.wallet;

import android.view.View;

class AllFilterClickListener implements View.OnClickListener {
    final MyConsumptionRecords records;


    AllFilterClickListener(MyConsumptionRecords records) {
        this.records = records;
    }

    @Override
    public void onClick(View v) {
        records.filterHandler.sendEmptyMessage(0);
        if (records.filterPopup != null && records.filterPopup.isShowing())
            records.filterPopup.dismiss();
    }
}
