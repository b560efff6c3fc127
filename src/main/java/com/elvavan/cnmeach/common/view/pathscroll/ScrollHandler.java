/*
 * On any message, gives the owner's scene view full width and its recorded original height.
 */
package com.elvavan.cnmeach.common.view.pathscroll;

import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;

class ScrollHandler extends Handler {
    final MyScrollViewForPath owner;

    ScrollHandler(MyScrollViewForPath view) {
        this.owner = view;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.senceView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,owner.originalHeight));
    }
};
