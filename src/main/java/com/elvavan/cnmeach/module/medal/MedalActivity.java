/*
 * Shows a user's medals and, when that user is the signed-in one, lets a row activate its medal.
 * onCreate reads the user, sets up an empty list with an empty view and broadcasts a medal-list
 * request. handleMedalList stores the answer in medals, and showMedals turns each medal into a row
 * string. A row tap stores the medal in pending and sends an activation request. handleActiveMedal
 * marks that medal active, redraws the list and clears pending.
 */
package com.elvavan.cnmeach.module.medal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

import net.calnovan.ALXmppEvent;
import net.dalrira.ALMedal;

/**
 * The medal hall of the User given in the "user" extra: asks the service for the user's medals
 * and lists them; in my own hall a row activates its medal.
 */
public class MedalActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {

    User user;
    /**
     * Holds the medals in the same order as the adapter's rows, so a row position indexes it
     * directly.
     */
    final ArrayList<ALMedal> medals = new ArrayList<ALMedal>();
    private ArrayAdapter<String> adapter;
    /**
     * The medal whose activation awaits an answer. It is null when no activation is pending, and
     * then handleActiveMedal ignores the event.
     */
    private ALMedal pending;

    /**
     * Opens the hall of the given user from any BaseActivity.
     */
    public static void start(BaseActivity activity, User user) {
        Intent intent = new Intent(activity, MedalActivity.class);
        intent.putExtra("user", user);
        activity.startMyActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, "MedalActivity");
        setTitleBarContentView(R.layout.medal_hall);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.screens_medal_title);
        user = (User) getIntent().getSerializableExtra("user");
        ListView list = (ListView) findViewById(R.id.medal_list);
        // The empty view also carries the error text that handleMedalList sets.
        list.setEmptyView(findViewById(R.id.medal_empty));
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        if (user != null) {
            ((TextView) findViewById(R.id.medal_owner)).setText(user.getNick());
            // When sending is disabled no request goes out, and the list stays empty.
            if (App.isSendDataEnable()) {
                sendBroadcast(new Intent(Events.ACTION_REQUEST_GET_MEDAL_LIST).putExtra("jid", user.getJid()));
            }
        }
    }

    /** The user's medals; an error shows its code in place of the list. */
    @Override
    @SuppressWarnings("unchecked")
    public void handleMedalList(ALXmppEvent event) {
        if (event.getResponseCode() != 0) {
            ((TextView) findViewById(R.id.medal_empty)).setText(getString(R.string.discover_list_failed,
                    event.getResponseCode()));
            return;
        }
        // The list is replaced, not appended to, so a repeated answer never doubles the rows.
        medals.clear();
        medals.addAll((ArrayList<ALMedal>) event.getData());
        showMedals();
    }

    /** In my own hall, a row asks to activate its medal. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the owner's own hall activates medals. Another user's jid, a missing jid or
        // disabled sending makes the tap do nothing.
        if (user.getJid() == null || !user.getJid().equals(App.myVcard.getJid()) || !App.isSendDataEnable()) {
            return;
        }
        // A second tap before the answer replaces pending, so the answer is applied to the medal
        // tapped last.
        pending = medals.get(position);
        sendBroadcast(new Intent(Events.ACTION_REQUEST_ACTIVE_MEDAL).putExtra("id", pending.getId()));
    }

    /** The activation's answer: the medal shows as active, or the error's code is told. */
    @Override
    public void handleActiveMedal(ALXmppEvent event) {
        if (pending == null) {
            return;
        }
        if (event.getResponseCode() != 0) {
            ToastManager.getInstance().showCenterToast(getString(R.string.screens_medal_activate_failed,
                    event.getResponseCode()));
        } else {
            // The flag is set on the stored medal, and the list is redrawn from local data without
            // a reload.
            pending.setActived(true);
            showMedals();
            ToastManager.getInstance().showCenterToast(getString(R.string.screens_medal_activated));
        }
        pending = null;
    }

    private void showMedals() {
        adapter.clear();
        for (ALMedal medal : medals) {
            // A missing condition formats as an empty string rather than the text "null".
            String condition = medal.getCondition() == null ? "" : medal.getCondition();
            // Active medals use their own row format. Both formats take the name, then the
            // condition.
            adapter.add(getString(medal.isActived() ? R.string.screens_medal_row_active : R.string.screens_medal_row,
                    medal.getName(), condition));
        }
    }
}
