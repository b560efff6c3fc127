/*
 * Opens PropsBuyPropActivity with a Prop extra and checks that the name is shown unchanged and the
 * gold price is shown with a " gold" suffix.
 */
package com.elvavan.cnmeach.module.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.elvavan.cnmeach.R;

import net.dalrira.Prop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PropsBuyPropActivityTest {

    @Test
    public void showsThePassedProp() {
        Prop prop = new Prop();
        prop.setPropName("Golden key");
        prop.setPropGold("30");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PropsBuyPropActivity.class);
        open.putExtra("prop", prop);
        PropsBuyPropActivity page = Robolectric.buildActivity(PropsBuyPropActivity.class, open).setup().get();
        assertEquals("Golden key", ((TextView) page.findViewById(R.id.buy_prop_name)).getText().toString());
        // The price field "30" is shown as "30 gold", so the page formats the value rather than
        // copying it.
        assertEquals("30 gold", ((TextView) page.findViewById(R.id.buy_prop_price)).getText().toString());
    }
}
