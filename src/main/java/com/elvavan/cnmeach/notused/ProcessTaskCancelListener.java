/*
 * Cancel listener holding a ProcessTask; its onCancel does nothing, so cancelling the dialog has
 * no effect here.
 */
package com.elvavan.cnmeach.notused;

import android.content.DialogInterface;

class ProcessTaskCancelListener implements DialogInterface.OnCancelListener {
	final PersonPageRecommendedBackgroudActivity.ProcessTask task;

	ProcessTaskCancelListener(
			PersonPageRecommendedBackgroudActivity.ProcessTask task) {
		this.task = task;
	}

	public void onCancel(DialogInterface dialog) {

	}
}
