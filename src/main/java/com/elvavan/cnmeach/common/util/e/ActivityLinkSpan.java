/*
 * A clickable text span that, when tapped, hands its stored intent to the activity's
 * startMyActivity. It is drawn in a chosen colour or the default link colour, with no underline.
 */
package com.elvavan.cnmeach.common.util.e;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elvavan.cnmeach.common.base.BaseActivity;

public class ActivityLinkSpan extends ClickableSpan {
    int color;
    private BaseActivity activity;
    private Intent intent;

    public ActivityLinkSpan(int color, BaseActivity activity, Intent intent) {
        // -1 means no custom colour, and updateDrawState then uses the paint's linkColor.
        this.color = -1;
        if (color != -1) {
            this.color = color;
        }
        // A null activity fails this instanceof test, so it throws IllegalArgumentException here
        // instead of failing later in onClick.
        if (!(activity instanceof BaseActivity)) {
            throw new IllegalArgumentException("老子要baseactivity");
        }
        this.activity = activity;
        this.intent = intent;
    }

    public ActivityLinkSpan(BaseActivity activity, Intent intent) {
        this(-1, activity, intent);
    }

    @Override
    public void onClick(View widget) {
        this.activity.startMyActivity(this.intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (this.color == -1) {
            ds.setColor(ds.linkColor);
        } else {
            ds.setColor(this.color);
        }
        ds.setUnderlineText(false);
    }
}
