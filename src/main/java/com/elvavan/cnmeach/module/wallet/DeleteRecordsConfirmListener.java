/*
 * Confirm callback for the delete-records dialog that closes the dialog, broadcasts a delete
 * request carrying the screen's yuanbao value under the extra key yuanbao, and then shows the
 * loading indicator while the result is awaited.
 */
package com.elvavan.cnmeach.module.wallet;

import android.content.Intent;

import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;
import com.elvavan.cnmeach.common.entity.Events;

class DeleteRecordsConfirmListener implements ConfirmListener{
    final MyConsumptionRecords records;
    final AlertDialogCreator dialogCreator;


    DeleteRecordsConfirmListener(MyConsumptionRecords records, AlertDialogCreator dialogCreator) {
        this.records = records;
        this.dialogCreator = dialogCreator;
    }

    @Override
    public void onConfirm() {
        dialogCreator.dismissDialog();

        Intent deleteIntent = new Intent(
                Events.ACTION_REQUEST_DELETE_MY_CONSUMPTION_RECORDS);
        // The value is read when the user confirms, not when the dialog was built.
        deleteIntent.putExtra("yuanbao", records.yuanbao);
        records.sendBroadcast(deleteIntent);

        records.showLoadingProgress();
    }
}
