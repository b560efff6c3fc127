/*
 * Shows the backpack's goods and runs actions on them. requestPackage broadcasts the request and
 * shows progress. The one receiver handles two answers: the list answer refills goodsList for
 * PackageAdapter and the capacity line, and a goods-action answer toasts the outcome and, on
 * success, asks for the list again. Actions go out through MyPackageProxy with the goods' cell id,
 * and the upgrade path first checks the price against the wallet in handleSelectedGoods. maxCell,
 * kept from the last list, feeds both the capacity text and the expand button.
 */
package com.elvavan.cnmeach.module.backpack;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.dialog.PackageDialogUtil;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.common.util.GoldBalanceUtil;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.common.util.image.ImageLoadTask;

import java.util.ArrayList;

import net.dalrira.ExpansionInfo;
import net.dalrira.Gifts;
import net.dalrira.Package;
import net.dalrira.PackageGoods;

/**
 * The backpack: the goods the service reports (Events.ACTION_REQUEST_GET_PACKAGE_LIST), five a
 * row. A tap opens the goods' menu (PackageDialogUtil), whose buttons come back through
 * PackageActivityHandler: use, upgrade, drop, send as a gift, expand.
 */
public class MyPackageActivity extends TitleBarActivity {

    /**
     * The goods that the upgrade dialog of handleSelectedGoods is about; it must be set before
     * that method runs.
     */
    PackageGoods currentGoods;
    ExpansionInfo expansionInfo;
    /**
     * Shared with PackageAdapter, which reads it directly: it is cleared and refilled in place,
     * then notifyDataSetChanged is called.
     */
    final ArrayList<PackageGoods> goodsList = new ArrayList<PackageGoods>();
    PackageAdapter packageAdapter;
    PackageDialogUtil propsMenu;
    PackageActivityHandler packageHandler;
    MyPackageProxy proxy;
    /**
     * Capacity from the last list answer. It stays 0 until one arrives and keeps its old value
     * when an answer has no package.
     */
    int maxCell;

    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both kinds of answer end the loading shown by requestPackage or by MyPackageProxy.
            dismissLoadingProgress();
            if (Events.NOTIFY_UI_GET_PACKAGE_LIST.equals(intent.getAction())) {
                showPackage((Package) intent.getSerializableExtra("package"));
            } else {
                // Only a code of 0 counts as done; a missing code reads as -1 and so counts as a
                // failure. On success the list is fetched again so the change shows.
                boolean done = intent.getIntExtra("code", -1) == 0;
                ToastManager.getInstance().showCenterToast(getString(done ? R.string.shop_goods_done : R.string.shop_goods_failed));
                if (done) {
                    requestPackage();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, getClass().getSimpleName());
        setTitleBarContentView(R.layout.my_package);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.shop_backpack);
        packageHandler = new PackageActivityHandler(this);
        propsMenu = new PackageDialogUtil(this);
        proxy = new MyPackageProxy(this);
        packageAdapter = new PackageAdapter(this, goodsList, packageHandler);
        ((ListView) findViewById(R.id.package_list)).setAdapter(packageAdapter);
        findViewById(R.id.package_expand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleExpansion(maxCell);
            }
        });
        IntentFilter filter = new IntentFilter(Events.NOTIFY_UI_GET_PACKAGE_LIST);
        filter.addAction(Events.NOTIFY_UI_PACKAGE_GOODS_ACTION);
        // Registered before the first request so its answer is received, and unregistered in
        // onDestroy.
        registerReceiver(packageReceiver, filter);
        requestPackage();
    }

    void requestPackage() {
        sendBroadcast(new Intent(Events.ACTION_REQUEST_GET_PACKAGE_LIST));
        // The receiver dismisses this progress on either kind of answer.
        showLoadingProgress();
    }

    @SuppressWarnings("unchecked")
    void showPackage(Package pack) {
        // A null package empties the list but keeps the previous maxCell. The capacity text counts
        // the goods in the list against maxCell, e.g. 7 goods and maxcell 30 give 7 and 30.
        goodsList.clear();
        if (pack != null) {
            goodsList.addAll(pack.getmList());
            maxCell = pack.getMaxCell();
        }
        ((TextView) findViewById(R.id.package_capacity)).setText(getString(R.string.shop_package_capacity, goodsList.size(), maxCell));
        packageAdapter.notifyDataSetChanged();
    }

    void doGoodsAction(PackageGoods goods, String action) {
        proxy.doGoodsAction(goods, action);
    }

    void dropGoods(PackageGoods goods) {
        // Dropping is a goods action like use or upgrade, sent with the action string "drop".
        doGoodsAction(goods, "drop");
    }

    /** Shows the backpack's free cells up to the given capacity. */
    void handleExpansion(int buynum) {
        // buynum is maxCell at the time of the tap, passed to ActivityExpansionLoader through the
        // ImageLoadTask.
        new ImageLoadTask(new ActivityExpansionLoader(this)).execute(buynum);
    }

    /** The upgrade of the current goods: at its price, or to the wallet when the balance is short. */
    void handleSelectedGoods() {
        long price;
        try {
            // The price text is trimmed; a null or non-numeric value throws and is taken as 0. For
            // example, " 120" gives 120 and "abc" gives 0.
            price = Long.parseLong(currentGoods.getUpgradeMoney().trim());
        } catch (RuntimeException e) {
            price = 0;
        }
        // The money type picks both the balance to compare and the wording: yuanbao is checked
        // against GoldBalanceUtil.getYuanbao, anything else against the gold balance.
        boolean silver = Gifts.MONEY_TYPE_YUANBAO.equals(currentGoods.getMoneyType());
        long balance = silver ? GoldBalanceUtil.getYuanbao() : GoldBalanceUtil.getGold();
        AlertDialogUtil dialog = new AlertDialogUtil(this, true, false, currentGoods.getPropsname_label(),
                getString(silver ? R.string.plaza_gift_show_content_yuanbao : R.string.plaza_gift_show_content,
                        String.valueOf(price), getString(R.string.string_upgrade), ""));
        // A short balance turns the left button into a recharge link: price 120 with balance 100
        // offers recharge, while a balance of 120 or more offers the upgrade. A price of 0 is
        // short only if the balance is negative.
        if (balance < price) {
            dialog.setLeftButtonName(getString(R.string.wallet_recharge));
            dialog.setLeftKeyListener(new ActivityWalletClickListener(this, dialog));
        } else {
            dialog.setLeftButtonName(getString(R.string.string_upgrade));
            dialog.setLeftKeyListener(new ActivityUpgradeClickListener(this, dialog));
        }
        dialog.setRightButtonName(getString(R.string.shop_close));
        dialog.setRightKeyListener(new ActivityCancelClickListener(this, dialog));
        dialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(packageReceiver);
        super.onDestroy();
    }
}
