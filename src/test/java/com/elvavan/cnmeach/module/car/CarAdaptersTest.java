/*
 * Checks one row built by DuimianF1Adapter for a Car that has a co-driver. The row is made with
 * getView and no parent inside a BaseActivity set up under Robolectric. Tapping the co-driver's
 * label must record an intent for NewFriendInfo with a User for that jid. Tapping the car's name
 * must show a dialog whose message is car_panel_text filled with level, speed and mileage.
 */
package com.elvavan.cnmeach.module.car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.Arrays;

import net.dalrira.Car;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A car row opens the co-driver's profile and the car's panel. */
@RunWith(RobolectricTestRunner.class)
public class CarAdaptersTest {

    @Test
    public void f1RowOpensTheCoDriverAndTheCarPanel() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Car car = new Car();
        car.setcName("Comet");
        car.setcLevel("3");
        car.setcSpeed("210");
        car.setcMileage("42");
        car.setVicejid("vic@mk");
        car.setVicenick("Vic");
        // A null parent is enough for this adapter to inflate and bind row 0.
        View row = new DuimianF1Adapter(host, Arrays.asList(car)).getView(0, null, null);

        row.findViewById(R.id.tv_car_vice).performClick();
        Intent profile = shadowOf(host).getNextStartedActivity();
        assertEquals(NewFriendInfo.class.getName(), profile.getComponent().getClassName());
        assertEquals("vic@mk", ((User) profile.getSerializableExtra("user")).getJid());

        row.findViewById(R.id.tv_car_name).performClick();
        // The panel text's arguments come in the order level, speed, mileage, here 3, 210 and 42.
        assertEquals(host.getString(R.string.car_panel_text, "3", "210", "42"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
    }
}
