/*
 * Shows a two-page guide over the map, first pointing at the pick marker view and then at the
 * throw marker view, each located by id in the window's decor view.
 */
package com.elvavan.cnmeach.module.throwball;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.GuidePage;

class ShowBallGuideRunnable implements Runnable {
    final ThrowBallMapActivity activity;

    ShowBallGuideRunnable(ThrowBallMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GuidePage.GuideList list = new GuidePage.GuideList();
        GuidePage.GuideConfig pickConfig = new GuidePage.GuideConfig();
        pickConfig.isVisibility = false;
        pickConfig.guideMap.put(R.drawable.xiuqiu_yindao_jianxiuqiu, new GuidePage.Point(this.activity.getWindow().getDecorView(), R.id.marker_ball));
        // Each page is its own GuideConfig added to one GuideList, and the whole list is handed to
        // GuidePage in a single call.
        list.guideList.add(pickConfig);
        GuidePage.GuideConfig throwConfig = new GuidePage.GuideConfig();
        throwConfig.isVisibility = false;
        throwConfig.guideMap.put(R.drawable.xiuqiu_yindao_paoxiuqiu_kaishi, new GuidePage.Point(this.activity.getWindow().getDecorView(), R.id.marker_throw));
        list.guideList.add(throwConfig);
        GuidePage.startGuideList(this.activity, list);
    }
}
