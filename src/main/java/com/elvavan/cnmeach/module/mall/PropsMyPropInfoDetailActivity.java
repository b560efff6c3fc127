/*
 * Shows one prop the user owns, from the "prop" extra, and offers to renew it. With no prop, the
 * layout's texts stay and the renew button gets no listener. Renewing passes the same Prop to
 * PropsBuyPropActivity, which then skips its store lookup.
 */
package com.elvavan.cnmeach.module.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.dalrira.Prop;

/**
 * One prop the user owns (the "prop" extra): name, description and end of its term; renewing
 * opens the prop's buying page.
 */
public class PropsMyPropInfoDetailActivity extends TitleBarActivity {

    Prop prop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, getClass().getSimpleName());
        setTitleBarContentView(R.layout.props_my_prop_detail);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.screens_buy_prop_title);
        prop = (Prop) getIntent().getSerializableExtra("prop");
        if (prop == null) {
            return;
        }
        ((TextView) findViewById(R.id.prop_detail_name)).setText(prop.getPropName());
        ((TextView) findViewById(R.id.prop_detail_desc)).setText(prop.getPropDesc());
        // The end time is read as epoch milliseconds by new Date(long). A value of 0 or less shows
        // no end line. Otherwise the date is formatted in the device's default locale and time
        // zone.
        if (prop.getPropEndTime() > 0) {
            String end = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(prop.getPropEndTime()));
            ((TextView) findViewById(R.id.prop_detail_time)).setText(getString(R.string.shop_prop_valid, end));
        }
        findViewById(R.id.prop_detail_renew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent renew = new Intent(PropsMyPropInfoDetailActivity.this, PropsBuyPropActivity.class);
                renew.putExtra("prop", prop);
                startMyActivity(renew);
            }
        });
    }
}
