/*
 * Shows one master or apprentice and runs the graduate, fire-apprentice and fire-master actions.
 * onCreate reads the mode, wires every button to one click listener and shows only the buttons
 * that fit the mode. It registers the receiver for the five answer actions and requests fresh
 * information. Each action sends a broadcast, carrying the apprentice's jid where one is needed,
 * and its answer reaches a handle method. That method checks "result" and shows a notice whose
 * type tells DetailsDialogClickListener what to do next.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.MasterAndApprenticeInformation;

/**
 * My master (view_type 1) or one of my apprentices (view_type 2, extra "apprentice"): graduate,
 * fire the apprentice, or leave the master. Answers carry "information" and an int "result"
 * (0 = done).
 */
public class MasterAndApprenticeDetailsActivity extends BaseActivity {
    /**
     * Package-visible and null until the master-information answer arrives; handleAvatarClick
     * reads it in view_type 1.
     */
    MasterAndApprenticeInformation masterInformation;
    /**
     * Starts as the "apprentice" extra and is replaced only by a non-null fresh answer.
     */
    private MasterAndApprenticeInformation apprenticeInformation;
    private int viewType;
    private TextView nameText;
    private final MasterAndApprenticeDetailsReceiver receiver = new MasterAndApprenticeDetailsReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.master_and_apprentice_details);
        // A missing view_type gives 1; any value other than 1 is treated as the apprentice view.
        viewType = getIntent().getIntExtra("view_type", 1);
        apprenticeInformation = (MasterAndApprenticeInformation) getIntent().getSerializableExtra("apprentice");
        nameText = (TextView) findViewById(R.id.tv_details_name);
        MasterAndApprenticeDetailsClickListener click = new MasterAndApprenticeDetailsClickListener(this);
        // All eight ids share one listener, including buttons that are hidden in the current mode.
        int[] ids = {R.id.button_left, R.id.img_button_left, R.id.image_info, R.id.image_my_avatar, R.id.button_my_apprentice,
                R.id.button_fire_master, R.id.button_fire_apprentice, R.id.button_apprentice_to_graduate};
        for (int id : ids) {
            findViewById(id).setOnClickListener(click);
        }
        boolean master = viewType == 1;
        findViewById(R.id.button_my_apprentice).setVisibility(master ? View.VISIBLE : View.GONE);
        findViewById(R.id.button_fire_master).setVisibility(master ? View.VISIBLE : View.GONE);
        findViewById(R.id.button_fire_apprentice).setVisibility(master ? View.GONE : View.VISIBLE);
        findViewById(R.id.button_apprentice_to_graduate).setVisibility(master ? View.GONE : View.VISIBLE);
        IntentFilter filter = new IntentFilter(Events.NOTIFY_UI_GET_MY_MASTER_INFORMATION);
        filter.addAction(Events.NOTIFY_UI_GET_MY_APPRENTICE_INFORMATION);
        filter.addAction(Events.NOTIFY_UI_APPRENTICE_TO_GRADUATE_RESULT);
        filter.addAction(Events.NOTIFY_UI_FIRE_APPRENTICE_RESULT);
        filter.addAction(Events.NOTIFY_UI_FIRE_MASTER_RESULT);
        registerReceiver(receiver, filter);
        showLoadingProgress();
        if (master) {
            sendBroadcast(new Intent(Events.ACTION_REQEUST_MY_MASTER_INFORMATION));
        } else {
            // Shows the nickname from the extra at once, while the fresh request is still pending.
            showInformation(apprenticeInformation);
            sendBroadcast(jidRequest(Events.ACTION_REQEUST_MY_APPRENTICE_INFORMATION));
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * The request carries "jid" only when apprentice information is known; in the master view it
     * is usually null, so no jid is sent.
     */
    private Intent jidRequest(String action) {
        Intent intent = new Intent(action);
        if (apprenticeInformation != null) {
            intent.putExtra("jid", apprenticeInformation.getJid());
        }
        return intent;
    }

    private void showInformation(MasterAndApprenticeInformation information) {
        if (information != null) {
            nameText.setText(information.getNickname());
        }
    }

    void handleMyMasterInformation(Intent intent) {
        // Unlike the apprentice handler, a missing "information" extra clears the stored master to
        // null.
        masterInformation = (MasterAndApprenticeInformation) intent.getSerializableExtra("information");
        showInformation(masterInformation);
    }

    void handleMyApprenticeInformation(Intent intent) {
        MasterAndApprenticeInformation information = (MasterAndApprenticeInformation) intent.getSerializableExtra("information");
        if (information != null) {
            apprenticeInformation = information;
        }
        showInformation(apprenticeInformation);
    }

    void apprenticeToGraduate() {
        showLoadingProgress();
        sendBroadcast(jidRequest(Events.ACTION_REQEUST_APPRENTICE_TO_GRADUATE));
    }

    void fireApprentice() {
        showLoadingProgress();
        sendBroadcast(jidRequest(Events.ACTION_REQEUST_FIRE_APPRENTICE));
    }

    void fireMaster() {
        showLoadingProgress();
        sendBroadcast(new Intent(Events.ACTION_REQEUST_FIRE_MASTER));
    }

    void handleApprenticeToGraduateResult(Intent intent) {
        // A missing "result" reads as -1 and counts as failure.
        boolean done = intent.getIntExtra("result", -1) == 0;
        if (done && apprenticeInformation != null) {
            // Marks the local copy as graduated, so later reads on this screen see the new state
            // without another request.
            apprenticeInformation.setGraduate(true);
        }
        // Notice types come in pairs: 3 and 4 for graduation, 5 and 6 for firing an apprentice, 7
        // and 8 for leaving the master.
        showNotice(done ? 3 : 4, done ? R.string.string_apprentice_graduated : R.string.string_apprentice_failed);
    }

    void handleFireApprenticeResult(Intent intent) {
        boolean done = intent.getIntExtra("result", -1) == 0;
        showNotice(done ? 5 : 6, done ? R.string.string_apprentice_fired : R.string.string_apprentice_failed);
    }

    void handleFireMasterResult(Intent intent) {
        boolean done = intent.getIntExtra("result", -1) == 0;
        showNotice(done ? 7 : 8, done ? R.string.string_master_fired : R.string.string_apprentice_failed);
    }

    void handleFireMasterNotApprentice() {
        // Reuses type 6, the fire-apprentice failure type, together with the no-master message.
        showNotice(6, R.string.string_apprentice_no_master);
    }

    void handleAvatarClick() {
        // Picks the person who matches the mode; nothing opens while that information is still
        // null.
        MasterAndApprenticeInformation information = viewType == 1 ? masterInformation : apprenticeInformation;
        if (information != null) {
            Intent intent = new Intent(this, NewFriendInfo.class);
            // The profile screen gets only a User built from the jid.
            intent.putExtra("user", new User(information.getJid()));
            startActivityNoClearTop(intent);
        }
    }

    /** Notice of the given type; DetailsDialogClickListener keeps the screen for 3, 4, 6 and 8. */
    private void showNotice(int type, int messageId) {
        AlertDialogUtil dialog = new AlertDialogUtil(this, false, false, null, getString(messageId));
        dialog.setLeftButtonName(getString(R.string.string_apprentice_ok));
        dialog.setLeftKeyListener(new DetailsDialogClickListener(this, dialog, type));
        dialog.showDialog();
    }

    /**
     * Cancel sits on the left and only dismisses; OK on the right passes the type to
     * DetailsActionDialogClickListener, which carries out the confirmed action.
     */
    void showConfirmDialog(int type, String message) {
        AlertDialogUtil dialog = new AlertDialogUtil(this, true, true, null, message);
        dialog.setLeftButtonName(getString(R.string.string_apprentice_cancel));
        dialog.setLeftKeyListener(new DismissDetailsDialogClickListener(this, dialog));
        dialog.setRightButtonName(getString(R.string.string_apprentice_ok));
        dialog.setRightKeyListener(new DetailsActionDialogClickListener(this, type, dialog));
        dialog.showDialog();
    }
}
