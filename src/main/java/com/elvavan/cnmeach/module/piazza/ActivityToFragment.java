/*
 * A Fragment that offers Activity-style helpers by passing each call on to its host activity or
 * its own root view. onCreateView gives an empty LinearLayout that subclasses fill through
 * addLayout. onActivityCreated registers the fragment with the default EventBus and then calls
 * initData. onDestroy calls finish and unregisters it. Helpers use getActivity() or getView(), so
 * they work only between onActivityCreated and destruction.
 */
package com.elvavan.cnmeach.module.piazza;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.util.DebugLog;

import de.greenrobot.event.EventBus;

import net.calnovan.ALXmppEvent;

/**
 * 能实现和Activity 相同功能的fragment
 *
 * 此Fragment 不具备 activity的特性 ActivityToFragment 不是完整的Activity替代品, 如需使用 需保证onActivityCreated 已过
 *       没有setContentView(layoutResID), 使用 addLayout(resId) 即 ((ViewGroup)getView()).addView(View.inflate(getActivity(), resId, null));
 *       动态添加布局的方式
 *
 */

public class ActivityToFragment extends Fragment{
    /**
     * These match Android Activity result codes, so subclasses can reuse Activity-style result
     * handling.
     */
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;
    public static final int RESULT_FIRST_USER = 1;
    /**
     * 初始化获取数据 (由子类重写)
     */
    protected void initData() {

    }

    /**
     * EventBus calls this on the main thread for each posted ALXmppEvent; the switch has only a
     * default branch, so today it just logs.
     */
    public void onEventMainThread(ALXmppEvent event) {

        if (App.isLogEnable()) {
            DebugLog.debug("ActivityToFragment receive xmpp event: " + event.getType());
        }

        switch (event.getType()) {

            default:
                break;
        }

    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //acitvity 相关的特性
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs after the view exists and after EventBus registration, so subclass setup can use
        // addLayout and findViewById2 and receive events.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root has LinearLayout's default horizontal orientation, so each addLayout call
        // places its layout after the previous one.
        return new LinearLayout(getActivity());
    }
    /**
     *  使用 ((ViewGroup)getView()).addView(View.inflate(getActivity(), resId, null));
     *         动态添加布局的方式
     */
     protected void addLayout(int resId){
        ((ViewGroup)getView()).addView(View.inflate(getActivity(), resId, null));
     }


    /** 重写对应的 Activity操作
     */

    public ActivityToFragment() {
        super();
    }


    /**
     * getActivity() is null before attach or after detach, so this must run only while attached.
     */
    public void sendBroadcast2(Intent broadcast) {
        getActivity().sendBroadcast(broadcast);
    }

    protected void registerReceiver2(BroadcastReceiver r,
                                     IntentFilter receiverfilter
            ) {
        getActivity().registerReceiver(r,receiverfilter);
    }


    /**
     * Empty hook called from onDestroy; subclasses override it for Activity-like teardown.
     */
    public void finish() {
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    protected void unregisterReceiver2(BroadcastReceiver r)
    {
        getActivity().unregisterReceiver(r);
    }

    /**
     * Searches only this fragment's view tree; getView() is null before onCreateView, so this
     * cannot be called earlier.
     */
    protected View findViewById2(int id) {
       return getView().findViewById(id);
    }


    /**
     * The host must be a BaseActivity, or the cast fails.
     */
    public void hideLoadingProgress() {
        ((BaseActivity)getActivity()).dismissLoadingProgress();
    }



    protected void showLoadingProgress2() {
        ((BaseActivity)getActivity()).showLoadingProgress();
    }


    protected void launchActivityForResult(Intent intent, int requestCode)
    {
        getActivity().startActivityForResult(intent,requestCode);
    }

    public void launchActivity(Intent intent) {
        getActivity().startActivity(intent);
    }

    /**
     * If no view has this id, nothing happens.
     */
    public void setViewOnclickListener(int resId,View.OnClickListener listener) {
        if(findViewById2(resId)!=null){
            findViewById2(resId).setOnClickListener(listener);
        }
    }


}
