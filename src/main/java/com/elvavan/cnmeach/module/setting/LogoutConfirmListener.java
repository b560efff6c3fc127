/*
 * Logs the user out once they confirm the logout dialog. It stops the rose countdown, closes the
 * dialog and broadcasts a request to finish all chat tasks. It then resets cached version strings
 * and counters, both in App fields and in App.settings, and marks the user as logged off in the
 * database and in preferences. The account is replaced by a blank one that keeps only the
 * username. Finally it clears the top activities, opens GetAccountActivity and finishes the
 * settings activity. The settings activity and the dialog creator it acts on are passed in at
 * construction.
 */
package com.elvavan.cnmeach.module.setting;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.PlazaFreeTimer;
import com.elvavan.cnmeach.common.util.datingmatches.business.DatingMatchesSession;
import com.elvavan.cnmeach.module.account.AccountManager;
import com.elvavan.cnmeach.module.account.GetAccountActivity;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;
import com.elvavan.cnmeach.module.show.activity.RoseCdHandler;

import net.dalrira.Account;
import net.calnovan.TalreraService;

class LogoutConfirmListener implements ConfirmListener {
    final SystemSettingActivity activity;
    final AlertDialogCreator dialogCreator;

    LogoutConfirmListener(SystemSettingActivity systemSettingActivity, AlertDialogCreator alertDialogCreator) {
        this.activity = systemSettingActivity;
        this.dialogCreator = alertDialogCreator;
    }

    @Override
    public void onConfirm() {
        // stop() cancels any pending tick, puts remainingTime back to 600 and fires onStop, so no
        // countdown carries over to the next session.
        RoseCdHandler.getDefault().stop();
        this.dialogCreator.dismissDialog();
        App.isAlreadyLogoff = true;
        final Intent intent = new Intent();
        intent.setAction(Events.ACTION_REQUEST_FINISH_ALL_CHAT_TASK);
        this.activity.sendBroadcast(intent);
        // Each version is set to "0" in memory and saved under the same key, so the App field and
        // the stored value stay in step.
        App.FAVORITE_FORMY_VERSION = "0";
        App.settings.edit().putString("FAVORITE_FORMY_VERSION", App.FAVORITE_FORMY_VERSION).commit();
        App.FAVORITE_TOMY_VERSION = "0";
        App.settings.edit().putString("FAVORITE_TOMY_VERSION", App.FAVORITE_TOMY_VERSION).commit();
        TalreraService.lastid = -1;
        TalreraService.reqtype = 0;
        PlazaFragment.isFirstOpen = true;
        App.removeAllDatingTask(true);
        PlazaFreeTimer.stopTimer();
        // Message what 1 goes to the activity's logoutHandler 100 ms later, after the rest of this
        // method has already run.
        this.activity.logoutHandler.sendEmptyMessageDelayed(1, 100);
        App.settings.edit().putInt("recommendcount", 0).commit();
        App.settings.edit().putString("propsVersion", "0").commit();
        App.propsVersion = "0";
        App.settings.edit().putString("giftVersion", "0").commit();
        App.giftVersion = "0";
        App.settings.edit().putString("chatsencesversion", "0").commit();
        App.chatsencesversion = "0";
        App.settings.edit().putString("forbiddentVersio", "0").commit();
        App.forbiddentVersio = "0";
        AccountManager.setSuccessDateTime(0);
        App.isUserLogoff = true;
        // The logoff flag is written twice, to the database through dbUtil and to preferences
        // under isUserLogoff.
        App.dbUtil.saveSystemSetting(App.isUserLogoff);
        App.settings.edit().putBoolean("isUserLogoff", App.isUserLogoff).commit();
        // Only the username is carried into the new Account; every other field takes whatever
        // Account's constructor sets, and the result is saved.
        String currentUserName = App.myAccount.getUsername();
        App.myAccount = new Account();
        App.myAccount.setUsername(currentUserName);
        App.dbUtil.saveMyAccount(App.myAccount);
        DatingMatchesSession.getInstance().setProfile(null);
        App.settings.edit().putInt("taskcompletecount", 0).commit();
        App.settings.edit().putString("bind_erea", "").commit();
        // Order matters: other activities are cleared first, then the account screen is started,
        // and this activity closes last without a transition.
        App.killTopActivities();
        final Intent i = new Intent(this.activity, GetAccountActivity.class);
        this.activity.startMyActivity(i);
        this.activity.myNoTranstionFinish();
    }
}
