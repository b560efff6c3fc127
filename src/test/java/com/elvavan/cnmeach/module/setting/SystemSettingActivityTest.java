/*
 * Opens each settings screen the way a user would, from MainActivity's menu through
 * SystemSettingActivity. menu and open build each screen from the intent its click actually
 * started, so navigation is tested along the way. The tests cover logout ending the IM session,
 * quiet hours and music surviving a rebuilt App, and the voice switch changing the stored setting
 * only after the server confirms.
 */
package com.elvavan.cnmeach.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.view.WheelView;
import com.elvavan.cnmeach.module.account.GetAccountActivity;
import com.elvavan.cnmeach.module.home.MainActivity;

import net.dalrira.Account;
import net.dalrira.SystemSettings;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import net.calnovan.Jxa;
import net.calnovan.TalreraService;

import server.StandIn;

/** The settings (from the main menu): each entry opens its screen, and a change stays when it opens again. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** The settings, opened from the main screen's menu. */
    private static SystemSettingActivity menu() {
        // The first-run guide flag is cleared so the main menu is clickable.
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_main_menu).findViewWithTag(SystemSettingActivity.class).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SystemSettingActivity.class, next).setup().get();
    }

    /** Clicks the menu entry and starts the screen it asks for. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(int entry, Class<T> screen) {
        SystemSettingActivity menu = menu();
        menu.findViewById(entry).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        // Fails here if the entry starts a different screen than the one asked for.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static int drawableOf(ImageView view) {
        // Returns the resource id the image was created from, which is compared against R.drawable
        // ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void logOutEndsTheImSessionAndReturnsToTheAccountPage() throws Exception {
        standIn.loggedInService();
        // With username alice and password secret1 set, the test can check that logout keeps the
        // name in the database and clears the password.
        App.myAccount = new Account();
        App.myAccount.setUsername("alice");
        App.myAccount.setPassword("secret1");
        SystemSettingActivity menu = menu();
        menu.findViewById(R.id.setting_logout).performClick();
        // The left button confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_button).performClick();

        assertEquals(GetAccountActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
        assertTrue(App.isUserLogoff);
        assertEquals("alice", App.dbUtil.loadMyAccount().getUsername());
        assertNull(App.myAccount.getPassword());
        // The stream close shows that the session ended on the wire, after which the adapter must
        // report offline.
        standIn.await(() -> standIn.sent().contains("STREAM </stream:stream>"));
        assertEquals(Jxa.STATE_OFFLINE, TalreraService.adapter.xmppCheckLoginState());
        // Resets the static flag so it does not stay set for other tests.
        App.isUserLogoff = false;
    }

    @Test
    public void quietHoursAndTheMusicSwitchComeBackAfterARestart() {
        App.sysSettings.setSilentPeriodState(false);
        SettingSilentPeriod screen = open(R.id.setting_quiet_hours, SettingSilentPeriod.class);
        screen.findViewById(R.id.view_quiet_switch).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.sys_start_time)).setCurrentItem(23);
        ((WheelView) picker.findViewById(R.id.sys_end_time)).setCurrentItem(6);
        picker.findViewById(R.id.dialog_left_button).performClick();
        assertFalse(picker.isShowing());
        screen.finish();
        // The click switches the view music off, which must show as the unchecked box after the
        // restart.
        open(R.id.setting_bgm, BgmSettingActivity.class).findViewById(R.id.btn_view_music_button).performClick();

        // a new start: a new App (and settings) on the same store
        App.sysSettings = new SystemSettings();
        // The database is closed so the App's onCreate can open the same store again.
        App.dbUtil.close();
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        SettingSilentPeriod again = open(R.id.setting_quiet_hours, SettingSilentPeriod.class);
        // The quiet hours and the ticked switch must both be read back from the store.
        assertEquals("23:00-06:00", ((TextView) again.findViewById(R.id.tv_mute)).getText().toString());
        assertEquals(R.drawable.setting_icon_checkbox_on, drawableOf((ImageView) again.findViewById(R.id.view_quiet_switch)));
        BgmSettingActivity music = open(R.id.setting_bgm, BgmSettingActivity.class);
        assertEquals(R.drawable.setting_icon_checkbox, drawableOf((ImageView) music.findViewById(R.id.view_music_switch)));
    }

    @Test
    public void voiceBroadcastChangesOnlyWhenTheServerConfirms() {
        App.sysSettings.setNewvoice(true);
        App.isUserLogoff = false;
        VoiceBroadCastSettingActivity screen = open(R.id.setting_voice, VoiceBroadCastSettingActivity.class);
        screen.findViewById(R.id.voice_switch).performClick();
        List<Intent> sent = shadowOf(screen.getApplication()).getBroadcastIntents();
        Intent request = sent.get(sent.size() - 1);
        assertEquals(Events.ACTION_REQUEST_SET_PRIVACY_STATUS, request.getAction());
        // The request carries voice "0", but the stored setting stays true until the server
        // confirms.
        assertEquals("0", request.getStringExtra("voice"));
        assertTrue(App.sysSettings.isNewvoice());

        screen.sendBroadcast(new Intent(Events.NOTIFY_UI_SET_PRIVACY_STATUS_SUCCESS));
        // Idling runs the receiver for the success broadcast, and only then does the setting turn
        // false.
        ShadowLooper.idleMainLooper();
        assertFalse(App.sysSettings.isNewvoice());
        screen.finish();

        // Built directly, the new screen must show the saved off state as the unchecked box.
        VoiceBroadCastSettingActivity again = Robolectric.buildActivity(VoiceBroadCastSettingActivity.class).setup().get();
        assertEquals(R.drawable.setting_icon_checkbox, drawableOf((ImageView) again.findViewById(R.id.voice_switch)));
    }
}
