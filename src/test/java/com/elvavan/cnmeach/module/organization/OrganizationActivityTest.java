package com.elvavan.cnmeach.module.organization;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.R;

import net.calnovan.TalreraService;
import net.dalrira.Organization;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrganizationActivityTest {

    @After
    public void clear() {
        TalreraService.instance = null;
    }

    @Test
    public void listOpensTheDetailOfTheOwnOrganization() {
        TalreraService.instance = Robolectric.buildService(TalreraService.class).get();
        Organization org = new Organization();
        org.setId("42");
        org.setName("Night Owls");
        TalreraService.instance.myOrganization = org;

        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrganizationActivity.class);
        open.putExtra("isFromFaxian", true);
        OrganizationActivity list = Robolectric.buildActivity(OrganizationActivity.class, open).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.organization_list);
        assertEquals(1, listView.getCount());
        listView.performItemClick(listView, 0, 0);
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals("42", detailIntent.getStringExtra("id"));

        OrganizationDetailActivity detail =
                Robolectric.buildActivity(OrganizationDetailActivity.class, detailIntent).setup().get();
        assertEquals("Night Owls",
                ((TextView) detail.findViewById(R.id.organization_detail_name)).getText().toString());
    }
}
