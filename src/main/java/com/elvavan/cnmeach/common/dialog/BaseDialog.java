/*
 * Wraps a subclass's layout in a shared frame that has a title, a question button and a bottom
 * button. setContentView inflates base_dialog, keeps the three frame views, puts the given layout
 * inside ll_dialog_content and installs the whole frame as the window content. The setters only
 * write to views found in that step. They therefore need setContentView to have run first, since
 * before it their fields are null. onClick is an empty hook.
 */
package com.elvavan.cnmeach.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

/**
 * A dialog with a title, a question button at the top and one button at the bottom; the layout a
 * subclass sets goes between them. rootView is the whole frame.
 */
public class BaseDialog extends Dialog implements View.OnClickListener {
    protected View rootView;
    private TextView titleView;
    private Button bottomButton;
    private View questionButton;

    public BaseDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before any content is set, so it goes in the
        // constructor ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each call builds a fresh frame and rebinds rootView and the three view fields, so the
        // setters always act on the latest frame.
        rootView = App.layoutinflater.inflate(R.layout.base_dialog, null);
        titleView = (TextView) rootView.findViewById(R.id.tv_dialog_title);
        bottomButton = (Button) rootView.findViewById(R.id.ab_bottom);
        questionButton = rootView.findViewById(R.id.iv_question);
        // With attach set to true, the subclass layout's views become children of the content area
        // rather than being returned on their own.
        App.layoutinflater.inflate(layoutResID, (ViewGroup) rootView.findViewById(R.id.ll_dialog_content), true);
        super.setContentView(rootView);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setBottomButtonText(String text) {
        bottomButton.setText(text);
    }

    public void setBottomButtonListener(View.OnClickListener listener) {
        bottomButton.setOnClickListener(listener);
    }

    public void setQuestionButtonListener(View.OnClickListener listener) {
        questionButton.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
    }
}
