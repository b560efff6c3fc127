/*
 * Shows a small dialog-style screen whose message comes from the DialogParam in the launching
 * intent. The style extra, or the param's own style when that extra is absent, picks between a
 * gift-received line and the plain notice text, and the close button finishes the screen.
 */
package com.elvavan.cnmeach.module;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.R;

import net.dalrira.DialogParam;
import net.dalrira.Gifts;

/**
 * A dialog over the screen, of the style in the extra "style" with its data in "param" (a
 * DialogParam). A received gift names its sender and gift; other styles show the notice text.
 * The button closes it.
 */
public class DialogOperationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_operation);
        DialogParam param = (DialogParam) getIntent().getSerializableExtra("param");
        // With neither a "style" extra nor a param, -1 matches no style, and since param is null
        // no text is set either.
        int style = getIntent().getIntExtra("style", param != null ? param.getDialogStyle() : -1);
        TextView message = (TextView) findViewById(R.id.dialog_operation_message);
        if (style == DialogParam.STYLE_RECEIVE_GIFT && param != null && param.getGift() != null) {
            Gifts gift = param.getGift();
            message.setText(getString(R.string.dialog_operation_receive_gift, gift.getSendNick(), gift.getName()));
        } else if (param != null) {
            message.setText(param.getmSystemNotice());
        }
        findViewById(R.id.dialog_operation_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
