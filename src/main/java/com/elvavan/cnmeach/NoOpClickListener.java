/*
 * Click listener whose onClick does nothing, so every click is ignored.
 */
package com.elvavan.cnmeach;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    NoOpClickListener() {
    }

     public void onClick(View view) {
    }
}
