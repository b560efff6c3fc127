/*
 * Long-pressing a row in MyThrowBallActivity's list records position - 1 as the selection and
 * opens the delete dialog for the ball at that index.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;
import android.widget.AdapterView;

class ThrowBallItemLongClickListener implements AdapterView.OnItemLongClickListener {
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedPosition = position - 1;
        activity.showDeleteDialog(activity.balls.get(position - 1));
        // Returning true consumes the press, so no ordinary item click follows it.
        return true;

    }

    ThrowBallItemLongClickListener(MyThrowBallActivity activity) {
        this.activity = activity;
    }

    final MyThrowBallActivity activity;
}
