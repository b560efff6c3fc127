/*
 * Second empty click listener with the same behaviour: clicks are ignored.
 */
package com.elvavan.cnmeach;

import android.view.View;

final class NoOpClickListenerSecond implements View.OnClickListener {
    NoOpClickListenerSecond() {
    }

     public void onClick(View view) {
    }
}
