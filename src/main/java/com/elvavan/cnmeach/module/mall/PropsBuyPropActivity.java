package com.elvavan.cnmeach.module.mall;

import android.os.Bundle;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;

import net.dalrira.Prop;

/**
 * The buying page of one prop: the "prop" extra, or the stored prop named by the "propsid" extra.
 * Shows its name, description and gold price.
 */
public class PropsBuyPropActivity extends TitleBarActivity {

    Prop prop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarContentView(R.layout.props_buy_prop);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.screens_buy_prop_title);
        prop = (Prop) getIntent().getSerializableExtra("prop");
        String propsId = getIntent().getStringExtra("propsid");
        if (prop == null && propsId != null && App.dbUtil != null) {
            prop = App.dbUtil.getPropByProp(propsId);
        }
        if (prop != null) {
            ((TextView) findViewById(R.id.buy_prop_name)).setText(prop.getPropName());
            ((TextView) findViewById(R.id.buy_prop_desc)).setText(prop.getPropDesc());
            ((TextView) findViewById(R.id.buy_prop_price)).setText(
                    getString(R.string.screens_buy_prop_price, prop.getPropGold()));
        }
    }
}
