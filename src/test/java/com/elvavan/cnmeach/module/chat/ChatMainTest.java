/*
 * Tests a chat screen opened on the record for u7 with the user's own jid set to u1@mk, using the
 * StandIn as the IM server. Sending text must reach the server log and the local history, and it
 * must also update the record's last message and clear the input. A chat message that the StandIn
 * pushes must appear as one row, with its smiley code drawn as an image. A phrase picked in
 * AlwaysUseWord must return through the activity result into the input.
 */
package com.elvavan.cnmeach.module.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import java.util.ArrayList;

import net.dalrira.DateRecords;
import net.dalrira.Message;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** A chat with u7: text goes to the app-server stand-in and the history, its messages come back in. */
@RunWith(RobolectricTestRunner.class)
public class ChatMainTest {

    @Rule
    public StandIn standIn = new StandIn();
    private ChatMain chat;

    @Before
    public void setUp() throws Exception {
        standIn.loggedInService();
        App.myVcard.setJid("u1@mk");
        DateRecords record = new DateRecords();
        record.setJid("u7@mk");
        record.setNick("Seven");
        // The info extra is the DateRecords for u7, so everything the screen sends or stores is
        // tied to u7@mk.
        chat = Robolectric.buildActivity(ChatMain.class, new Intent(App.ctx, ChatMain.class).putExtra("info", record))
                .setup().get();
    }

    @Test
    public void helloGoesToServerAndHistory() throws Exception {
        ((EditText) chat.findViewById(R.id.chat_input)).setText("hello");
        chat.findViewById(R.id.chat_send).performClick();

        // The send is asynchronous, so the test waits until the log holds both the body and the
        // peer's jid.
        standIn.await(() -> standIn.sent().contains("<body>hello</body>") && standIn.sent().contains("u7@mk"));
        ArrayList<Message> history = App.dbUtil.loadDateRecordMessages("u7@mk");
        assertEquals("hello", history.get(history.size() - 1).getBody());
        // The date record keeps the same text as its last message, so the chat list shows it.
        assertEquals("hello", App.dbUtil.getDateRecordByJid("u7@mk").getLastMsg());
        // The input is emptied once the text is sent.
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_input)).getText().toString());
    }

    @Test
    public void messageFromServerShowsInOpenChatWithItsSmiley() throws Exception {
        // A push reply is delivered to the client without a request; its body starts with a smiley
        // code.
        standIn.reply("push/m1.xml", "<message from='u7@mk/android' to='u1@mk' id='m1' type='chat'>"
                + "<body>{微笑} bring the map</body></message>");
        ListView list = (ListView) chat.findViewById(R.id.chat_msg_list);

        // The adapter may still be null right after setup, hence the null check in the polling
        // condition.
        standIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The stored last message keeps the raw code in braces; only the shown text is turned into
        // an image.
        assertEquals("{微笑} bring the map", App.dbUtil.getDateRecordByJid("u7@mk").getLastMsg());
        CharSequence shown = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.chat_text)).getText();
        // The code {微笑} is four characters long, so one ImageSpan must cover the range 0 to 4 of
        // the rendered text.
        assertEquals(1, ((Spanned) shown).getSpans(0, 4, ImageSpan.class).length);
    }

    @Test
    public void pickedPhraseLandsInInput() {
        chat.findViewById(R.id.chat_phrases).performClick();
        // The phrase screen is started for a result, which Robolectric records instead of
        // launching.
        Intent opened = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(AlwaysUseWord.class.getName(), opened.getComponent().getClassName());

        // Hands the result back as the phrase screen would: RESULT_OK with the phrase under the
        // WORD extra.
        shadowOf(chat).receiveResult(opened, Activity.RESULT_OK, new Intent().putExtra("WORD", "Nice day"));

        assertEquals("Nice day", ((EditText) chat.findViewById(R.id.chat_input)).getText().toString());
    }
}
