/*
 * Applies the rotation reported by the shake detector to the Baidu map. It keeps the rest of the
 * current map status, sets a -35 overlook, and saves the rotation as the activity's
 * defaultRotation.
 */
package com.elvavan.cnmeach.module.throwball;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.elvavan.cnmeach.common.util.ShakeDetector;

class MapRotationListener implements ShakeDetector.ShakeListener {

    ThrowBallMapActivity activity;

    MapRotationListener(ThrowBallMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShake(float rotation) {
        // 如果处于动画播放，则拒绝响应
        if(activity.isAnim || activity.type == 0)return;
        activity.defaultRotation = rotation;
        float rotate = activity.type == 0 ? 0 : activity.defaultRotation;
        int overlook = activity.type == 0 ? 0 : -35;
        MapStatusUpdate point = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder(activity.baiduMap.getMapStatus()).rotate(rotate).overlook(overlook).build());
        activity.baiduMap.setMapStatus(point);
    }
}
