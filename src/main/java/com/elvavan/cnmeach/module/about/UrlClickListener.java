/*
 * Opens a URL fixed when the listener is built in whatever app handles ACTION_VIEW; AboutActivity
 * uses it for its authority-link row.
 */
package com.elvavan.cnmeach.module.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UrlClickListener implements View.OnClickListener {
    final AboutActivity activity;
    final String url;

    UrlClickListener(AboutActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
