/*
 * Checks that MyWallet shows the gold and yuanbao held in App.myVcard and that its recharge entry
 * starts NewRechargeGoogleActivity.
 */
package com.elvavan.cnmeach.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyWalletTest {

    @Test
    public void showsBalanceAndOpensRecharge() {
        // The balances are set before the activity is built, because they are read while it is
        // being set up.
        App.myVcard.setMyGold("120");
        App.myVcard.setMyYuanbao("35");
        MyWallet wallet = Robolectric.buildActivity(MyWallet.class).setup().get();
        // endsWith leaves room for the label text in front of the number.
        assertTrue(((TextView) wallet.findViewById(R.id.wallet_gold)).getText().toString().endsWith("120"));
        assertTrue(((TextView) wallet.findViewById(R.id.wallet_silver)).getText().toString().endsWith("35"));

        wallet.findViewById(R.id.wallet_recharge).performClick();
        // The recharge click only records the intent; its target class is checked by name.
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(NewRechargeGoogleActivity.class.getName(), next.getComponent().getClassName());
    }
}
