package com.elvavan.cnmeach.module.account;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneAlreadyActivityTest {

    @Test
    public void showsTheBoundPhone() {
        App.myVcard.setPhone("13800000000");
        BindPhoneAlreadyActivity activity = Robolectric.buildActivity(BindPhoneAlreadyActivity.class).setup().get();
        assertEquals("13800000000", ((TextView) activity.findViewById(R.id.txt_phone)).getText().toString());
    }
}
