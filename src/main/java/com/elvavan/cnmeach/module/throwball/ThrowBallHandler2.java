/*
 * Dispatches messages for the ball map screen by their what code. It plays a user's voice and runs
 * the pick-up animations that hand off to BallPositionRandomizer or HideBallRunnable. It also
 * starts reverse geocodes of the current location whose listeners send receive requests, and
 * reports purchase results. Shared state sits in the activity fields isSystemBall, isEmptyBall,
 * pickAnimImage and pickedBall, which the posted runnables and geocode listeners read later.
 */
package com.elvavan.cnmeach.module.throwball;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.dialog.CommonDialogUtil;
import com.elvavan.cnmeach.common.util.ToastManager;

import net.dalrira.SystemThrowBallBean;
import net.dalrira.UserThrowBallBean;

class ThrowBallHandler2 extends Handler {

    ThrowBallMapActivity activity;

    ThrowBallHandler2(ThrowBallMapActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 100 plays the voice of the user ball carried in obj; a null obj is skipped.
            case 100:
                UserThrowBallBean ball = (UserThrowBallBean) msg.obj;
                if (ball != null) {
                    activity.playUserVoice(ball);
                }
                break;
            // 101 starts the frame animation on pickAnimImage, and 900 ms later
            // BallPositionRandomizer hides the image and computes the kick position.
            case 101:
                activity.pickAnimImage.setVisibility(View.VISIBLE);
                activity.pickAnimImage.setBackgroundResource(R.drawable.pick_ball_close_user_info_frame);
                AnimationDrawable anim = (AnimationDrawable) activity.pickAnimImage.getBackground();
                // 拾取动画
                anim.start();
                activity.pickAnimImage.postDelayed(new BallPositionRandomizer(this), 900);

                break;
            case 102: {
                // 102 clears isSystemBall and reverse-geocodes the map's current location data;
                // ReverseGeoUploadListener2 then sends the receive request with those coordinates.
                activity.isSystemBall = false;
                // 获取当前地址
                double Latitude = activity.baiduMap.getLocationData().latitude;
                double longitude = activity.baiduMap.getLocationData().longitude;
                // 使用该地址的经纬度反查地址
                LatLng llA = new LatLng(Latitude, longitude);
                GeoCoder mSearch = GeoCoder.newInstance();
                OnGetGeoCoderResultListener listener = new ReverseGeoUploadListener2(this, Latitude, longitude);
                mSearch.setOnGetGeoCodeResultListener(listener);
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(llA));
                break;
            }
            // 103 plays the same animation as 101, but 800 ms later HideBallRunnable hides it and
            // resets the screen instead of kicking.
            case 103:
                // 重置拾取球界面
                activity.pickAnimImage.setVisibility(View.VISIBLE);
                activity.pickAnimImage.setBackgroundResource(R.drawable.pick_ball_close_user_info_frame);
                // This reuses the anim variable declared in case 101, since all switch cases share
                // one scope.
                anim = (AnimationDrawable) activity.pickAnimImage.getBackground();
                anim.start();
                activity.pickAnimImage.postDelayed(new HideBallRunnable(this), 800);

                break;
            // 104 sets isEmptyBall when award_type equals "empty" and never clears it here; a null
            // obj still falls through to the geocode.
            case 104:
                // 拾取系统球
                SystemThrowBallBean systemThrowBallBean = (SystemThrowBallBean) msg.obj;
                if (systemThrowBallBean != null) {
                    if ("empty".equals(systemThrowBallBean.getAward_type())) {
                        // 是否是空球的标记
                        activity.isEmptyBall = true;
                    }
                }
                activity.isSystemBall = true;

                // 获取当前地址
                double Latitude1 = activity.baiduMap.getLocationData().latitude;
                double longitude1 = activity.baiduMap.getLocationData().longitude;
                // 使用该地址的经纬度反查地址
                LatLng llA1 = new LatLng(Latitude1, longitude1);
                GeoCoder mSearch1 = GeoCoder.newInstance();
                OnGetGeoCoderResultListener listener2 = new ReverseGeoLoadingListener(this, Latitude1, longitude1);
                mSearch1.setOnGetGeoCodeResultListener(listener2);
                mSearch1.reverseGeoCode(new ReverseGeoCodeOption().location(llA1));
                break;
            // 105 receives the purchased product id in obj and applies it after the toast.
            case 105:
                // 购买成功
                String productId = (String) msg.obj;
                ToastManager.getInstance().showCenterToast("  购买成功  ");
                activity.applyProp(productId);

                break;
            // 106 reports a purchase failure through the recharge dialog; 107 only resets the
            // screen.
            case 106:
                CommonDialogUtil.showRechargeDialog(activity, "", "     购买失败，余额不足，请充值    ");
                break;
            case 107:
                activity.resetToPreview();
                break;

        }
    }
}
