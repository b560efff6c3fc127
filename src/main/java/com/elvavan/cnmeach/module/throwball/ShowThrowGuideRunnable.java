/*
 * Shows a one-page guide whose image points at the throw action marker, located by id in the
 * window's decor view, using a GuideList that holds a single GuideConfig.
 */
package com.elvavan.cnmeach.module.throwball;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.GuidePage;

class ShowThrowGuideRunnable implements Runnable {
    final ThrowBallMapActivity activity;

    ShowThrowGuideRunnable(ThrowBallMapActivity activity) {
        this.activity = activity;
    }

    public void run() {
        GuidePage.GuideList list = new GuidePage.GuideList();
        GuidePage.GuideConfig config = new GuidePage.GuideConfig();
        config.isVisibility = false;
        config.guideMap.put(R.drawable.xiuqiu_yindao_paoxiuqiu, new GuidePage.Point(this.activity.getWindow().getDecorView(), R.id.marker_action_throw));
        list.guideList.add(config);
        GuidePage.startGuideList(this.activity, list);
    }
}
