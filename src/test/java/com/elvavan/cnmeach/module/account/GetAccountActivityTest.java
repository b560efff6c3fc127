package com.elvavan.cnmeach.module.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.elvavan.cnmeach.R;
import com.talrera.common.register.RegisterByWechatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetAccountActivityTest {

    @Test
    public void opensLoginAndTheSignUpScreens() {
        GetAccountActivity activity = Robolectric.buildActivity(GetAccountActivity.class).setup().get();
        activity.findViewById(R.id.get_account_login).performClick();
        assertEquals(PageLogin.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.get_account_wechat).performClick();
        assertEquals(RegisterByWechatActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
