package com.elvavan.cnmeach.module.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.home.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FaXianFragmentTest {

    @Test
    public void pickedGenderIsKeptShownAndAskedForWhileCancelKeepsTheFilter() {
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(MainActivity.TAB_FAXIAN);
        FaXianFragment discover = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FaXianFragment) {
                discover = (FaXianFragment) fragment;
            }
        }
        String[] options = main.getResources().getStringArray(R.array.faxian_look_gender);

        new GenderPickListener(discover, options).onItemSelected(options.length - 1);
        assertEquals(0, discover.gender);

        new GenderPickListener(discover, options).onItemSelected(2);
        assertEquals(2, App.settings.getInt("lookGender", 0));
        assertEquals(options[2], ((TextView) main.findViewById(R.id.tv_look_gender)).getText().toString());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(Events.ACTION_REQUEST_TO_GET_FAXIAN_LOOK_DATA, last.getAction());
        assertEquals(2, last.getIntExtra("gender", -1));
    }
}
