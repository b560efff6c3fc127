/*
 * Opens PropsBuyPropActivity for prop p7 with a logged-in service and a success reply registered
 * for the privilege buy path. It taps the silver button, waits until that path shows up in sent(),
 * and then checks the query parameters of the purchase.
 */
package com.elvavan.cnmeach.module.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import net.dalrira.Prop;

import net.dalrira.Gifts;
import net.dalrira.VersionConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import server.StandIn;

/** Buying a prop with silver sends the purchase to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PropsBuyPropSilverTest {

    @Rule
    public StandIn standIn = new StandIn();
    @Before
    public void setUp() throws Exception {
        standIn.loggedInService();
    }


    @Test
    public void buyingWithSilverSendsThePurchase() throws Exception {
        // The key is "http/" plus the GOODS_API host plus /privilege/main/buy, and resultCode 200
        // marks the purchase as accepted.
        standIn.reply("http/" + new URL(VersionConfig.GOODS_API).getHost() + "/privilege/main/buy", "{\"resultCode\":200}");
        Prop prop = new Prop();
        prop.setId("p7");
        prop.setPropName("Golden key");
        Intent open = new Intent(App.ctx, PropsBuyPropActivity.class);
        open.putExtra("prop", prop);
        PropsBuyPropActivity page = Robolectric.buildActivity(PropsBuyPropActivity.class, open).setup().get();
        // Only the silver button is tapped, so the assertions cover the silver payment path alone.
        page.findViewById(R.id.buy_prop_silver).performClick();
        standIn.await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return standIn.sent().contains("/privilege/main/buy");
            }
        });
        // A silver purchase is expected to send moneyType=jindou together with id=p7 and
        // type=props; each one is checked separately as a substring of sent().
        assertTrue(standIn.sent(), standIn.sent().contains("moneyType=jindou") && standIn.sent().contains("id=p7") && standIn.sent().contains("type=props"));
    }
}
