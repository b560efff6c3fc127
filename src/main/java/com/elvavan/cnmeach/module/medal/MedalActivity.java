package com.elvavan.cnmeach.module.medal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.module.personalinfo.User;

/** The medal hall of the User given in the "user" extra. */
public class MedalActivity extends TitleBarActivity {

    User user;

    public static void start(BaseActivity activity, User user) {
        Intent intent = new Intent(activity, MedalActivity.class);
        intent.putExtra("user", user);
        activity.startMyActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarContentView(R.layout.medal_hall);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.screens_medal_title);
        user = (User) getIntent().getSerializableExtra("user");
        if (user != null) {
            ((TextView) findViewById(R.id.medal_owner)).setText(user.getNick());
        }
    }
}
