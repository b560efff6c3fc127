/*
 * Sets up the title bar with an image back button and no right button, then fills one status label
 * from the user's own card.
 */
package com.elvavan.cnmeach.module.vauth;

import android.os.Bundle;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;

/** The V authentication page: tells whether the user's own card is authenticated. */
public class NewVauthActivity extends TitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarContentView(R.layout.new_vauth);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.screens_vauth_title);
        TextView status = (TextView) findViewById(R.id.vauth_status);
        // A missing card, or a vauthed value of zero or below, both read as not authenticated.
        status.setText(App.myVcard != null && App.myVcard.getVauthed() > 0
                ? R.string.screens_vauth_done : R.string.screens_vauth_none);
    }
}
