/*
 * The field is filled from the intent, and the smiley dialog sets introSmileGIFResID. On Done the
 * trimmed text and that resource id are broadcast. The request goes out only while
 * App.isSendDataEnable() allows it. The result receiver is registered in onCreate and unregistered
 * in onDestroy, so it is live for the screen's whole life.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;

/**
 * Edits the personal introduction (extra "intro"): Done sends ACTION_REQUEST_EDIT_PERSON_INTRO
 * with the text and the chosen smiley; EditPersonIntroReceiver closes the screen on success.
 */
public class EditPersonIntroActivity extends BaseActivity implements View.OnClickListener {

    public boolean dialogDismissed;
    /**
     * Stays 0 until a smiley is picked, so Done without a pick sends 0 as "smile".
     */
    private int introSmileGIFResID;
    EditText introEdit;
    private ImageView smileView;
    /**
     * Built once with the activity, so the same instance is registered and later unregistered.
     */
    private final EditPersonIntroReceiver resultReceiver = new EditPersonIntroReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, "EditPersonIntroActivity");
        setContentRes(R.layout.edit_person_intro);
        introEdit = (EditText) findViewById(R.id.et_intro);
        smileView = (ImageView) findViewById(R.id.iv_smile);
        String intro = getIntent().getStringExtra("intro");
        // A missing extra leaves the field empty, ready for a new introduction.
        if (intro != null) {
            introEdit.setText(intro);
        }
        findViewById(R.id.bt_back).setOnClickListener(this);
        findViewById(R.id.bt_done).setOnClickListener(this);
        smileView.setOnClickListener(this);
        registerReceiver(resultReceiver, new IntentFilter(Events.NOTIFY_UI_EDIT_PERSON_INTRO_RESULT));
    }

    /** The smiley picked in the smiley dialog goes with the introduction. */
    public void setIntroSmileGIFResID(int resId) {
        introSmileGIFResID = resId;
        smileView.setImageResource(resId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_back) {
            finish();
        } else if (v.getId() == R.id.iv_smile) {
            new UiDialog(this).show();
        } else if (App.isSendDataEnable()) {
            showLoadingProgress();
            Intent request = new Intent(Events.ACTION_REQUEST_EDIT_PERSON_INTRO);
            // Trimmed, so an introduction made only of spaces is sent as empty.
            request.putExtra("intro", introEdit.getText().toString().trim());
            request.putExtra("smile", introSmileGIFResID);
            sendBroadcast(request);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no result reaches a destroyed screen.
        unregisterReceiver(resultReceiver);
        super.onDestroy();
    }
}
