package com.elvavan.cnmeach.module.throwball;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.elvavan.cnmeach.common.util.ShakeDetector;

class MapRotationListener implements ShakeDetector.ShakeListener {

    ThrowBallMapActivity.LocationListener2 controller;

    MapRotationListener(ThrowBallMapActivity.LocationListener2 controller) {
        this.controller = controller;
    }

    @Override
    public void onShake(float evarotate) {
        // 如果处于动画播放，则拒绝响应
        if(controller.activity.isAnim || controller.activity.type == 0)return;
        controller.activity.defaultRotation = evarotate;
        float rotate = controller.activity.type == 0 ? 0 : controller.activity.defaultRotation;
        int overlook = controller.activity.type == 0 ? 0 : -35;
        // Builds on the current map status, so only rotation and overlook change.
        MapStatusUpdate point = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder(controller.activity.baiduMap.getMapStatus()).rotate(rotate).overlook(overlook).build());
        controller.activity.baiduMap.setMapStatus(point);
    }
}
