/*
 * Completes a kick after BallPositionRandomizer's reverse geocode. It stores the formatted address
 * in throwAddr and removes the picked ball from the pool's userBalls. It then calls togger(0, ...)
 * at the ball's old coordinates and sends the kick request with the randomized throwLat and
 * throwLng.
 */
package com.elvavan.cnmeach.module.throwball;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.elvavan.cnmeach.App;

import net.calnovan.IqRequestSender;

/**
 * 抛球的新位置信息获取，获取到位置信息以后，再向服务器发起请求
 */
class RandomPositionGeoCallback implements OnGetGeoCoderResultListener {

    BallPositionRandomizer randomizer;
    RandomPositionGeoCallback(BallPositionRandomizer randomizer){
        this.randomizer = randomizer;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // All state is read through the randomizer's handler's activity when the result arrives,
        // so pickedBall must still be the kicked ball then; forward geocode results are ignored.
        randomizer.handler.activity.throwAddr = randomizer.handler.activity.formatAddress(reverseGeoCodeResult);

        // 显示操作进度框
        randomizer.handler.activity.showLoadingProgress();
        randomizer.handler.activity.pool.userBalls.remove(randomizer.handler.activity.pickedBall);
        // 让拾取到的球消失
        randomizer.handler.activity.togger(0, Double.parseDouble(randomizer.handler.activity.pickedBall.getLat()), Double.parseDouble(randomizer.handler.activity.pickedBall.getLng()));
        // 发送请求
        IqRequestSender.sendBallKick(App.myVcard.getIdFromJid(), randomizer.handler.activity.pickedBall.getBallid(), "" + randomizer.handler.activity.throwLat, "" + randomizer.handler.activity.throwLng, randomizer.handler.activity.throwAddr);
    }
}
