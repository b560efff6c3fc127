/*
 * Opens InputActivity2 in nickname mode and checks what the done button does with the field. A
 * blank nickname, or one holding a blocked word, is refused: nothing is broadcast, App.myVcard
 * keeps the old nick and the blank case leaves the screen open. A valid nickname is trimmed,
 * stored in App.myVcard, broadcast as a set-nick request, and the screen closes. nickRequests
 * counts those requests among all broadcasts the application has recorded during the test.
 */
package com.elvavan.cnmeach.module.personalinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputActivity2Test {

    /**
     * Counts every ACTION_REQUEST_SET_MY_NICK broadcast recorded by the shadow application, so a
     * second click adds to the count instead of replacing it.
     */
    private static int nickRequests() {
        int n = 0;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Events.ACTION_REQUEST_SET_MY_NICK.equals(i.getAction())) {
                n++;
            }
        }
        return n;
    }

    private static InputActivity2 openNickEditor() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InputActivity2.class);
        // editType EDIT_NICK selects the nickname editor, which fills the field from App.myVcard.
        open.putExtra("editType", InputActivity2.EDIT_NICK);
        return Robolectric.buildActivity(InputActivity2.class, open).setup().get();
    }

    @Test
    public void sendsTheNewNickAndRefusesAnEmptyOne() {
        App.myVcard.setNick("Old");
        InputActivity2 editor = openNickEditor();
        EditText field = (EditText) editor.findViewById(R.id.et_input);
        assertEquals("Old", field.getText().toString());
        // The limit label reads length over maximum: "Old" gives 3 of 13.
        assertEquals("3/13", ((TextView) editor.findViewById(R.id.tv_limit)).getText().toString());

        // Only spaces: once trimmed the nickname is empty, so the click must send nothing and keep
        // the screen open.
        field.setText("   ");
        editor.findViewById(R.id.bt_done).performClick();
        assertEquals(0, nickRequests());
        assertFalse(editor.isFinishing());
        assertEquals("Old", App.myVcard.getNick());

        // Surrounding spaces are trimmed, so " New " is stored and sent as "New".
        field.setText(" New ");
        editor.findViewById(R.id.bt_done).performClick();
        assertEquals(1, nickRequests());
        assertEquals("New", App.myVcard.getNick());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void refusesANickWithABlockedWord() {
        App.myVcard.setNick("Old");
        InputActivity2 editor = openNickEditor();
        ((EditText) editor.findViewById(R.id.et_input)).setText("the admin");
        editor.findViewById(R.id.bt_done).performClick();
        assertEquals(0, nickRequests());
        assertEquals("Old", App.myVcard.getNick());
    }
}
