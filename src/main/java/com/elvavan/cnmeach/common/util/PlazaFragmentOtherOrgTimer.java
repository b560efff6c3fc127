/*
 * Runs one 180-second countdown at a time, ticking every 1000 ms. startTimer cancels any running
 * instance and resets TEMP_TATOLCOUNT to 180, and each tick lowers it by one. When time runs out
 * and stopTimer was not called, it zeroes the count and sends the plaza exit request through
 * TalreraService.
 */
package com.elvavan.cnmeach.common.util;

import android.os.CountDownTimer;

import net.calnovan.TalreraService;

public class PlazaFragmentOtherOrgTimer extends CountDownTimer {
    private static PlazaFragmentOtherOrgTimer instance;
    public static int TOME_AMOUNT  = 1000;
    public static long TEMP_TATOLCOUNT = 0;
    /**
     * onFinish sends the exit request only while this is false. startTimer clears it and stopTimer
     * sets it.
     */
    private static boolean stopped = true;
    private static long durationSeconds = 180;
    
	public PlazaFragmentOtherOrgTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

    @Override
    public void onFinish() {
        if (!stopped) {
            TEMP_TATOLCOUNT = 0;
            TalreraService.instance.sendPlazaExitSpecOrg();
        }
        instance = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TEMP_TATOLCOUNT--;
    }
    
    public static void startTimer() {    	
    	stopTimer();
    	TEMP_TATOLCOUNT = durationSeconds;    	
		instance = new PlazaFragmentOtherOrgTimer(durationSeconds*1000, TOME_AMOUNT);
		stopped = false;
		instance.start();    	
    }	
    
    public static void stopTimer() {
        if (instance != null) {
            stopped = true;
            instance.cancel();
            TEMP_TATOLCOUNT = 0;
            instance = null;
        }    	
    }	
}
