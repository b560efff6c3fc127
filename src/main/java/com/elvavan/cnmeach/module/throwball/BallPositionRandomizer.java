/*
 * Runs after the pick-up animation. It hides the animation image and offsets the picked ball's
 * coordinates by a random amount in each axis. The results go into the activity's throwLat and
 * throwLng, and a reverse geocode is started whose RandomPositionGeoCallback sends the kick.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

import java.math.BigDecimal;
import java.util.Random;

/**
 * 拾取动画显示结束之后，在球的附近随机生成新位置并反查地址
 */
class BallPositionRandomizer implements Runnable {
    ThrowBallHandler2 handler;

    BallPositionRandomizer(ThrowBallHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.pickAnimImage.setVisibility(View.GONE);
        // Each draw is 0 to 1999, and draws from 901 to 1099 are pushed to 900 or 1100. The offset
        // (draw - 999) * 0.000007 therefore never drops below 0.000693 in size. For example, 950
        // becomes 900 and gives -0.000693, while 1999 gives +0.007.
        int a = new Random().nextInt(2000);
        int b = new Random().nextInt(2000);

        // 随机偏移，避开 900 到 1100 之间靠近原位置的取值
        if(1000 < a && a < 1100){a = 1100;}
        if(900 < a && a <=1000){a = 900;}

        if(1000 < b && b <1100){b = 1100;}
        if(900 < b && b <=1000){b = 900;}

        Double ba = (a - 999)*0.000007 ;
        Double bb = (b - 999)*0.000007 ;
        BigDecimal bda = new BigDecimal(ba.doubleValue());
        BigDecimal bdb = new BigDecimal(bb.doubleValue());

        // 纬度
        handler.activity.throwLat = bda.add(new BigDecimal(handler.activity.pickedBall.getLat())).doubleValue();
        // 经度
        handler.activity.throwLng = bdb.add(new BigDecimal(handler.activity.pickedBall.getLng())).doubleValue();
        LatLng llA = new LatLng(handler.activity.throwLat, handler.activity.throwLng);
        // 这里需要查询经纬度的地址
        GeoCoder mSearch = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new RandomPositionGeoCallback(this);
        mSearch.setOnGetGeoCodeResultListener(listener);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(llA));

    }
}
