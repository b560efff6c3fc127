/*
 * Counts down a free plaza period whose end time is saved through AccountManager, so a later call
 * can resume from the saved end. A running countdown is replaced only by a later end. On expiry,
 * unless stopped, it zeroes the count and sends the stop request through TalreraService.
 */
package com.elvavan.cnmeach.common.util;

import android.os.CountDownTimer;

import com.elvavan.cnmeach.module.account.AccountManager;

import net.calnovan.TalreraService;

public class PlazaFreeTimer extends CountDownTimer {
    private static PlazaFreeTimer instance;
    public static int TOME_AMOUNT  = 1000;
    public static long TEMP_TATOLCOUNT = 0;
    public static long preEndtime = 0;
    private static boolean stopped = true;
    
	public PlazaFreeTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

    @Override
    public void onFinish() {
        if (!stopped) {
            TEMP_TATOLCOUNT = 0;
            TalreraService.instance.sendStopPlazaFree();
        }
        instance = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TEMP_TATOLCOUNT--;
    }
    
    public static void startTimer(long seconds) {
    	if(seconds > 0){
	    	long endTime = System.currentTimeMillis() + seconds*1000;
	    	// A request ending at or before the last accepted end is ignored. For example, asking
	    	// for 60 s while 120 s remain leaves the running timer alone.
	    	if(endTime <= preEndtime){
	    		return;
	    	}else{
	    		preEndtime = endTime;
	    		AccountManager.savePlazaFreeTime(endTime);
	    	}
    	}else{
    		// A zero or negative argument resumes from the saved end. If 90,500 ms remain, integer
    		// division gives 90 seconds. An end that has already passed stops the timer.
    		seconds = (AccountManager.getPlazaFreeTime() - System.currentTimeMillis())/1000;
    	}
    	
    	if(seconds <= 0){
    		stopTimer();
    		return;
    	}
    	
    	stopTimer();
    	TEMP_TATOLCOUNT = seconds;    	
		instance = new PlazaFreeTimer(seconds*1000, TOME_AMOUNT);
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
