/*
 * An activity that finishes as soon as it is created, so starting it shows nothing and returns the
 * user to the previous screen.
 */
package com.talrera.common.share.qq;

import android.app.Activity;
import android.os.Bundle;

public class QzoneRespond extends Activity{

    //help params
    private String actionKey = "action";

    private String resultKey = "result";

    private String shareToQzoneKey = "shareToQzone";

    private String shareToQQKey = "shareToQQ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
