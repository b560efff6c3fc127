/*
 * Shows one prop and buys it. The prop comes from the "prop" extra; only when that extra is absent
 * is it looked up in App.dbUtil by "propsid". Both buy buttons call buy with a money type. buy
 * shows a loading dialog, and done dismisses it when the answer comes. The buyPrivilege callbacks
 * post to the main looper, so done always runs on the main thread.
 */
package com.elvavan.cnmeach.module.mall;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.util.ToastManager;

import net.calnovan.HttpDataAsynHelper;
import net.dalrira.Gifts;
import net.dalrira.HttpResultWrap;
import net.dalrira.Prop;

/**
 * The buying page of one prop: the "prop" extra, or the stored prop named by the "propsid" extra.
 * Shows its name, description and gold price, and buys it with gold or silver (App.buyPrivilege);
 * the server's answer shows as a toast.
 */
public class PropsBuyPropActivity extends TitleBarActivity {

    /**
     * Null when neither extra yields a prop. The texts then stay as the layout has them, and both
     * buy buttons do nothing.
     */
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
        // The store lookup runs only when there is no "prop" extra, a "propsid" is given, and
        // dbUtil is not null.
        if (prop == null && propsId != null && App.dbUtil != null) {
            prop = App.dbUtil.getPropByProp(propsId);
        }
        if (prop != null) {
            ((TextView) findViewById(R.id.buy_prop_name)).setText(prop.getPropName());
            ((TextView) findViewById(R.id.buy_prop_desc)).setText(prop.getPropDesc());
            ((TextView) findViewById(R.id.buy_prop_price)).setText(
                    getString(R.string.screens_buy_prop_price, prop.getPropGold()));
        }
        findViewById(R.id.buy_prop_gold).setOnClickListener(this);
        findViewById(R.id.buy_prop_silver).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buy_prop_gold || v.getId() == R.id.buy_prop_silver) {
            if (prop != null) {
                // The silver button pays with Gifts.MONEY_TYPE_YUANBAO and the gold button with
                // MONEY_TYPE_GOLD.
                buy(v.getId() == R.id.buy_prop_silver ? Gifts.MONEY_TYPE_YUANBAO : Gifts.MONEY_TYPE_GOLD);
            }
        } else {
            super.onClick(v);
        }
    }

    void buy(String moneyType) {
        showLoadingProgress();
        final Handler main = new Handler(Looper.getMainLooper());
        App.buyPrivilege(prop.getId(), "props", moneyType, new HttpDataAsynHelper.ResultCallback() {
            @Override
            public void onResult(final HttpResultWrap result) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only result code 200 counts as bought. Any other code, or an exception
                        // through onError, shows the failure toast.
                        done(result.getResultCode() == 200);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        done(false);
                    }
                });
            }

            @Override
            public void onBundle(Bundle bundle) {
            }
        });
    }

    void done(boolean bought) {
        // Closes the dialog opened by buy before the toast, on success and failure alike.
        dismissLoadingProgress();
        ToastManager.getInstance().showCenterToast(getString(bought ? R.string.shop_goods_done : R.string.shop_goods_failed));
    }
}
