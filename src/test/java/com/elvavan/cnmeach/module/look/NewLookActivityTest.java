package com.elvavan.cnmeach.module.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.LookUser;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewLookActivityTest {

    private static void store(String jid) throws Exception {
        LookUser look = new LookUser();
        look.setJid(jid);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(look);
        out.close();
        ContentValues row = new ContentValues();
        row.put("jid", jid);
        row.put("data", bytes.toByteArray());
        App.dbUtil.getWritableDatabase().insert("look_users", null, row);
    }

    @Test
    public void listsTheStoredLookUsersAndOnlyAnotherUsersRowOpensTheProfile() throws Exception {
        App.myVcard.setJid("me@mk");
        store("me@mk");
        store("u2@mk");
        NewLookActivity look = Robolectric.buildActivity(NewLookActivity.class, new Intent()).setup().get();
        ListView list = (ListView) look.findViewById(R.id.discover_list);
        assertEquals(2, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(look).getNextStartedActivity());
        list.performItemClick(null, 1, 1);
        Intent profile = shadowOf(look).getNextStartedActivity();
        assertEquals(NewFriendInfo.class.getName(), profile.getComponent().getClassName());
        assertEquals("u2@mk", ((User) profile.getSerializableExtra("user")).getJid());
    }
}
