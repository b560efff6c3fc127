/*
 * Drives my page (NewPersonInfo) and its edit screens under Robolectric against standIn. setUp
 * registers the uservcard2 answer and a logged-in service; each test opens a screen, edits a
 * field, and checks both the XML in standIn.sent() and what my page shows afterwards. Answers
 * arrive asynchronously, so the tests wait with standIn.await before asserting. openFromMyPage
 * keeps one my page per test, paused while the opened screen runs, as when one activity covers
 * another.
 */
package com.elvavan.cnmeach.module.personalinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import server.StandIn;

/** My page shows my vCard from the stand-in, and a new nickname goes to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewPersonInfoTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        // The vCard answer provides the nick, signature, intro and the two titles that the tests
        // check for.
        standIn.reply("jabber_iq_moblove_uservcard2.get.xml",
                "<query xmlns='jabber:iq:moblove:uservcard2'><jid>u1@mk</jid><nick>Alice</nick>"
                        + "<signature>Hello</signature><intro>Hi all</intro><titles>t1,t2</titles></query>");
        // A fresh User, so App.myVcard holds nothing from an earlier test until the answer fills
        // it.
        App.myVcard = new User();
        standIn.loggedInService();
        App.isUserLogoff = false;
    }

    @Test
    public void showsMyVcardAndSendsTheNewNick() throws Exception {
        ActivityController<NewPersonInfo> controller = Robolectric.buildActivity(NewPersonInfo.class).setup();
        final NewPersonInfo page = controller.get();
        final TextView nick = (TextView) page.findViewById(R.id.tv_nick);
        // The nick arrives with the vCard answer after setup returns, so the test waits for the
        // row to change.
        standIn.await(() -> "Alice".equals(nick.getText().toString()));
        assertEquals("Alice", nick.getText().toString());
        assertEquals("Hello", ((TextView) page.findViewById(R.id.tv_signature)).getText().toString());

        nick.performClick();
        // The Intent my page started the editor with, so the editor is built with the same extras.
        Intent edit = shadowOf(page).getNextStartedActivity();
        InputActivity2 editor = Robolectric.buildActivity(InputActivity2.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_input)).setText("Alicia");
        editor.findViewById(R.id.bt_done).performClick();
        // Done closes the editor at once, before any answer; the sent XML is awaited separately.
        assertTrue(editor.isFinishing());
        standIn.await(() -> standIn.sent().contains("<nick>Alicia</nick>"));
        String sent = standIn.sent();
        // What was sent must contain both the set IQ's namespace and the new nick.
        assertTrue(sent, sent.contains("IQ set jabber:moblove:vcard:nick") && sent.contains("<nick>Alicia</nick>"));

        // Once back in front, my page must show the new nick without another vCard answer.
        controller.pause().resume();
        assertEquals("Alicia", nick.getText().toString());
    }

    /**
     * Null at the start of each test, because JUnit makes a new test object for each test method.
     */
    private ActivityController<NewPersonInfo> myPage;

    /** Opens the screen that a row of my page (myPage, paused) asks for. */
    private Intent openFromMyPage(int row) throws Exception {
        if (myPage == null) {
            myPage = Robolectric.buildActivity(NewPersonInfo.class).setup();
            // Waits on App.myVcard rather than on a view, so it works whichever row is asked for.
            standIn.await(() -> "Alice".equals(App.myVcard.getNick()));
        }
        myPage.get().findViewById(row).performClick();
        // Paused as when the opened screen covers it; tests resume it to see the result.
        myPage.pause();
        return shadowOf(myPage.get()).getNextStartedActivity();
    }

    @Test
    public void introWithAPickedSmileyIsSentAndTheScreenClosesOnSuccessAndOpensWithItAgain() throws Exception {
        final EditPersonIntroActivity intro = Robolectric.buildActivity(EditPersonIntroActivity.class,
                openFromMyPage(R.id.tv_intro)).setup().get();
        // Prefilled from the vCard's intro.
        assertEquals("Hi all", ((EditText) intro.findViewById(R.id.et_intro)).getText().toString());
        intro.findViewById(R.id.iv_smile).performClick();
        assertTrue(intro.isShowingDialog);
        // Picks the third smiley in the grid that forms the dialog's content.
        shadowOf((android.widget.GridView) ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0)).performItemClick(2);
        // Runs the main looper's queued work so the dialog's dismissal and the icon change happen
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(intro.dialogDismissed);
        assertEquals(com.elvavan.cnmeach.common.util.SmileLayoutInitUtil.simlepticons[2],
                shadowOf(((android.widget.ImageView) intro.findViewById(R.id.iv_smile)).getDrawable()).getCreatedFromResId());

        ((EditText) intro.findViewById(R.id.et_intro)).setText("About me");
        intro.findViewById(R.id.bt_done).performClick();
        // Unlike the nick editor, this screen closes only after the answer arrives, so the test
        // waits for it to finish.
        standIn.await(() -> intro.isFinishing());
        assertTrue(intro.isFinishing());
        String sent = standIn.sent();
        assertTrue(sent, sent.contains("<intro>About me</intro>")
                && sent.contains("<smile>" + com.elvavan.cnmeach.common.util.SmileLayoutInitUtil.simlepticons[2] + "</smile>"));

        myPage.resume();
        // Reopened from my page, the editor must show the intro just saved.
        EditPersonIntroActivity again = Robolectric.buildActivity(EditPersonIntroActivity.class,
                openFromMyPage(R.id.tv_intro)).setup().get();
        assertEquals("About me", ((EditText) again.findViewById(R.id.et_intro)).getText().toString());
    }

    @Test
    public void heightFromTheWheelsIsKeptOnMyPageAndSent() throws Exception {
        Intent open = openFromMyPage(R.id.tv_height);
        EditPersonalInfoActivity height = Robolectric.buildActivity(EditPersonalInfoActivity.class, open).setup().get();
        com.elvavan.cnmeach.common.view.WheelView first = (com.elvavan.cnmeach.common.view.WheelView) height.findViewById(R.id.first_wheel);
        first.setCurrentItem(1);
        ((com.elvavan.cnmeach.common.view.WheelView) height.findViewById(R.id.unit_wheel)).setCurrentItem(5);
        // "1", the middle of 4..9, and the last digit with its unit
        assertEquals("175cm", ((TextView) height.findViewById(R.id.tv_value)).getText().toString());
        // Item 0 of the first wheel means the height is kept secret.
        first.setCurrentItem(0);
        assertEquals(height.getString(R.string.string_secret), ((TextView) height.findViewById(R.id.tv_value)).getText().toString());
        first.setCurrentItem(2);
        assertEquals("210cm", ((TextView) height.findViewById(R.id.tv_value)).getText().toString());
        // Returns the wheels to 174cm, the value the save below must carry.
        first.setCurrentItem(1);
        ((com.elvavan.cnmeach.common.view.WheelView) height.findViewById(R.id.unit_wheel)).setCurrentItem(4);

        height.findViewById(R.id.bt_back).performClick();
        // The dialog's left button ends the editor with its result.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_button).performClick();
        assertTrue(height.isFinishing());
        // Hands the editor's result to my page by hand, as a real activity stack would.
        shadowOf(myPage.get()).receiveResult(open, shadowOf(height).getResultCode(), shadowOf(height).getResultIntent());
        myPage.resume();
        // The row text has a label before the value, so only the end is checked.
        assertTrue(((TextView) myPage.get().findViewById(R.id.tv_height)).getText().toString().endsWith(" 174cm"));
        standIn.await(() -> standIn.sent().contains("<height>174cm</height>"));
        assertTrue(standIn.sent().contains("IQ set jabber:moblove:vcard:height"));
    }

    @Test
    public void titlesOfMyVcardAreListedAndOnePickedIsSentAndAnswered() throws Exception {
        Intent open = openFromMyPage(R.id.tv_titles);
        ActivityController<PersonalTitleActivity> page =
                Robolectric.buildActivity(PersonalTitleActivity.class, open).setup();
        PersonalTitleActivity titles = page.get();
        final android.widget.ListView list = (android.widget.ListView) titles.findViewById(R.id.lv_title);
        final android.widget.ListAdapter shown = list.getAdapter();
        // Two entries, one for each title in the vCard's "t1,t2".
        assertEquals(2, shown.getCount());
        String id = ((net.dalrira.CustTitles) shown.getItem(1)).getId();
        // Each row shows its title's id.
        assertEquals(id, ((TextView) shown.getView(1, null, list)).getText().toString());

        shadowOf(list).performItemClick(1);
        // Waits for the answer to the title request, which replaces the list's adapter.
        standIn.await(() -> list.getAdapter() != shown);
        assertTrue(standIn.sent().contains("IQ set jabber:moblove:vcard:title") && standIn.sent().contains("<id>" + id + "</id>"));

        page.destroy();
        // After destroy, no TitlesResultReceiver may remain registered with the application.
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse("the titles screen left its receiver registered", registered.broadcastReceiver instanceof TitlesResultReceiver);
        }
    }
}
