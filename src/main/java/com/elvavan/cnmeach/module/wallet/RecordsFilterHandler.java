/*
 * Handler that turns a filter number into the records screen's recordType and reloads the records.
 */
package com.elvavan.cnmeach.module.wallet;

import android.os.Handler;

class RecordsFilterHandler extends Handler {
    final MyConsumptionRecords records;


    /**
     * The no-argument Handler constructor binds this handler to the Looper of the thread that
     * builds it.
     */
    RecordsFilterHandler(MyConsumptionRecords records) {
        this.records = records;
    }

    // Switches the record filter (0 all, 1 consume, 2 charge, 3 award) and reloads
    @Override
    public void dispatchMessage(android.os.Message msg) {
        // Reset and scroll run before the switch, so they happen even for an unknown what value,
        // which then loads nothing.
        records.resetList();
        records.scrollView.smoothScrollTo(0, 0);

        switch (msg.what) {
            case 0:
                records.recordType = "all";
                records.loadRecords();
                break;
            case 1:
                records.recordType = "consume";
                records.loadRecords();
                break;
            case 2:
                records.recordType = "charge";
                records.loadRecords();
                break;
            case 3:
                records.recordType = "award";
                records.loadRecords();
                break;

            default:
                break;
        }
    }
}
