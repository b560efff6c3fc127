/*
 * Routes backpack UI events, posted as Messages keyed by what, to the activity: it stores the
 * PackageGoods from msg.obj in activity.currentGoods, closes the props menu and then opens a
 * detail dialog, runs an action, asks for drop confirmation, expands capacity or launches gift
 * sending. PackageItemClickListener posts code 1000, and the props menu is given this handler too.
 * Because currentGoods is shared state on the activity, listeners created here read it later, when
 * the user confirms.
 */
package com.elvavan.cnmeach.module.backpack;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.module.mall.SendGiftChooiceUserActivity;

import net.dalrira.ExpansionInfo;
import net.dalrira.Gifts;
import net.dalrira.PackageGoods;

/**
 * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread that
 * creates it.
 */
class PackageActivityHandler extends Handler {

    final MyPackageActivity activity;

    PackageActivityHandler(MyPackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000: {// 道具图标被点击
                activity.currentGoods = (PackageGoods) msg.obj;
                if (activity.currentGoods != null) {
                    // Equip items open the goods dialog; every other item type opens the gift
                    // dialog.
                    if (activity.currentGoods.getItemType() == PackageGoods.TYPE.Equip) {
                        activity.propsMenu.showGoodsDialog(activity.currentGoods, this);
                    } else {
                        activity.propsMenu.showGiftDialog(activity.currentGoods, this);
                    }
                }
                break;
            }
            case 1003: {// 点击使用
                activity.propsMenu.dismiss();
                activity.currentGoods = (PackageGoods) msg.obj;
                if (activity.currentGoods != null) {
                    activity.doGoodsAction(activity.currentGoods, "use");
                }
                break;
            }
            case 1002: {// 扔掉
                activity.propsMenu.dismiss();
                activity.currentGoods = (PackageGoods) msg.obj;
                // The goods is stored before the dialog shows, because ActivityDropConfirmListener
                // reads activity.currentGoods only when the user confirms.
                AlertDialogCreator dropDialog = AlertDialogCreator.createTwoButtonNormalDialog(activity, false);
                dropDialog.setLeftKeyListener(new ActivityDropConfirmListener(this));
                dropDialog.setMessage(activity.getString(R.string.string_my_packet_drop, activity.currentGoods.getPropsname_label()));
                dropDialog.setTitle(activity.getString(R.string.string_reminder));
                dropDialog.showDialog();
                break;
            }
            case 1001: {// 扩充
                activity.propsMenu.dismiss();
                activity.expansionInfo = (ExpansionInfo) msg.obj;
                if (activity.expansionInfo != null) {
                    // Only the purchased capacity is passed on; the whole ExpansionInfo is also
                    // kept on the activity.
                    activity.handleExpansion(activity.expansionInfo.getBuynum());
                }
                break;
            }
            case 1005: {
                activity.propsMenu.dismiss();
                activity.currentGoods = (PackageGoods) msg.obj;
                if (activity.currentGoods != null) {
                    activity.handleSelectedGoods();
                }
                break;
            }
            case 1004: { // 赠送
                activity.propsMenu.dismiss();
                activity.currentGoods = (PackageGoods) msg.obj;
                // arg1 equal to 1 makes the "checked" extra true; any other value gives false.
                int isOpenMarriage = msg.arg1;

                if (activity.currentGoods != null) {
                    // The gift record comes from the local database by props id; if none is found,
                    // nothing is launched.
                    Gifts gift = App.dbUtil.loadCurGiftById(activity.currentGoods.getProps_id());
                    if (gift != null) {
                        Intent intent = new Intent(activity, SendGiftChooiceUserActivity.class);
                        if (isOpenMarriage == 1) {
                            intent.putExtra("checked", true);
                        } else {
                            intent.putExtra("checked", false);
                        }
                        intent.putExtra("isPackage", true);

                        intent.putExtra("gift", gift);
                        // bagid carries the backpack cell id of the item.
                        intent.putExtra("bagid", activity.currentGoods.getCellId());
                        activity.startMyActivity(intent);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

}
