package com.elvavan.cnmeach.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;

import net.dalrira.RechargeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChargeGoogleConfirmActivityTest {

    private ChargeGoogleConfirmActivity open() {
        RechargeItem item = new RechargeItem();
        item.setRmb("6");
        item.setGold("60");
        Intent intent = new Intent().putExtra("item", item);
        return Robolectric.buildActivity(ChargeGoogleConfirmActivity.class, intent).setup().get();
    }

    @Test
    public void unionPayEndsUnpaid() {
        ChargeGoogleConfirmActivity confirm = open();
        // The row after Alipay is UnionPay: picking it asks the server for the UnionPay order.
        ((ViewGroup) confirm.findViewById(R.id.aLTableView2)).getChildAt(1).performClick();
        // The server hands back the transaction number; the payment stand-in answers unpaid.
        confirm.sendBroadcast(new Intent(Events.NOTIFY_UI_UPPAY_UPLOAD_RECHARGE_INFO).putExtra("data", "tn1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(confirm.getString(R.string.string_alipay_status_6001), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayEndsUnpaid() throws Exception {
        ChargeGoogleConfirmActivity confirm = open();
        ((ViewGroup) confirm.findViewById(R.id.aLTableView2)).getChildAt(0).performClick();
        confirm.sendBroadcast(new Intent(Events.NOTIFY_UI_SUBMIT_RECHARGE_ORDER_SUCCESS).putExtra("data", "signed"));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(confirm.getString(R.string.string_alipay_status_6001), ShadowToast.getTextOfLatestToast());
    }
}
