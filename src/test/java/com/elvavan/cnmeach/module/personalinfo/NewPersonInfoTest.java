package com.elvavan.cnmeach.module.personalinfo;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.android.controller.ActivityController;

import server.StandIn;

/** My page shows my vCard from the stand-in, and a new nickname goes to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewPersonInfoTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        standIn.reply("jabber_iq_moblove_uservcard2.get.xml",
                "<query xmlns='jabber:iq:moblove:uservcard2'><jid>u1@mk</jid><nick>Alice</nick>"
                        + "<signature>Hello</signature></query>");
        standIn.loggedInService();
        App.myVcard = new User("u1@mk");
        App.isUserLogoff = false;
    }

    @Test
    public void showsMyVcardAndSendsTheNewNick() throws Exception {
        ActivityController<NewPersonInfo> controller = Robolectric.buildActivity(NewPersonInfo.class).setup();
        final NewPersonInfo page = controller.get();
        final TextView nick = (TextView) page.findViewById(R.id.tv_nick);
        standIn.await(() -> "Alice".equals(nick.getText().toString()));
        assertEquals("Alice", nick.getText().toString());
        assertEquals("Hello", ((TextView) page.findViewById(R.id.tv_signature)).getText().toString());

        nick.performClick();
        Intent edit = shadowOf(page).getNextStartedActivity();
        InputActivity2 editor = Robolectric.buildActivity(InputActivity2.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_input)).setText("Alicia");
        editor.findViewById(R.id.bt_done).performClick();
        assertTrue(editor.isFinishing());
        standIn.await(() -> standIn.sent().contains("<nick>Alicia</nick>"));
        String sent = standIn.sent();
        assertTrue(sent, sent.contains("IQ set jabber:moblove:vcard:nick") && sent.contains("<nick>Alicia</nick>"));

        controller.pause().resume();
        assertEquals("Alicia", nick.getText().toString());
    }

    /** Opens the screen that a row of my page asks for. */
    private Intent openFromMyPage(int row) throws Exception {
        NewPersonInfo page = Robolectric.buildActivity(NewPersonInfo.class).setup().get();
        standIn.await(() -> "Alice".equals(App.myVcard.getNick()));
        page.findViewById(row).performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void introWithAPickedSmileyIsSentAndTheScreenClosesOnSuccess() throws Exception {
        final EditPersonIntroActivity intro = Robolectric.buildActivity(EditPersonIntroActivity.class,
                openFromMyPage(R.id.tv_intro)).setup().get();
        intro.findViewById(R.id.iv_smile).performClick();
        assertTrue(intro.isShowingDialog);
        shadowOf((android.widget.GridView) ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0)).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(intro.dialogDismissed);
        assertEquals(com.elvavan.cnmeach.common.util.SmileLayoutInitUtil.simlepticons[2],
                shadowOf(((android.widget.ImageView) intro.findViewById(R.id.iv_smile)).getDrawable()).getCreatedFromResId());

        ((EditText) intro.findViewById(R.id.et_intro)).setText("About me");
        intro.findViewById(R.id.bt_done).performClick();
        standIn.await(() -> intro.isFinishing());
        assertTrue(intro.isFinishing());
        String sent = standIn.sent();
        assertTrue(sent, sent.contains("<intro>About me</intro>")
                && sent.contains("<smile>" + com.elvavan.cnmeach.common.util.SmileLayoutInitUtil.simlepticons[2] + "</smile>"));
    }

    @Test
    public void heightFromTheWheelsGoesBackOnlyWhenKept() throws Exception {
        Intent open = openFromMyPage(R.id.tv_height);
        EditPersonalInfoActivity height = Robolectric.buildActivity(EditPersonalInfoActivity.class, open).setup().get();
        com.elvavan.cnmeach.common.view.WheelView first = (com.elvavan.cnmeach.common.view.WheelView) height.findViewById(R.id.first_wheel);
        first.setCurrentItem(1);
        ((com.elvavan.cnmeach.common.view.WheelView) height.findViewById(R.id.unit_wheel)).setCurrentItem(5);
        // "1", the middle of 4..9, and the last digit with its unit
        assertEquals("175cm", ((TextView) height.findViewById(R.id.tv_value)).getText().toString());
        first.setCurrentItem(0);
        assertEquals(height.getString(R.string.string_secret), ((TextView) height.findViewById(R.id.tv_value)).getText().toString());
        first.setCurrentItem(2);
        assertEquals("210cm", ((TextView) height.findViewById(R.id.tv_value)).getText().toString());

        height.findViewById(R.id.bt_back).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_button).performClick();
        assertTrue(height.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(height).getResultCode());
        assertEquals("210cm", shadowOf(height).getResultIntent().getStringExtra("value"));
    }

    @Test
    public void titlesOfMyVcardAreListedAndReloadedOnTheResult() throws Exception {
        Intent open = openFromMyPage(R.id.tv_titles);
        App.myVcard.getTitles3().put("t1", new net.dalrira.CustTitles());
        PersonalTitleActivity titles = Robolectric.buildActivity(PersonalTitleActivity.class, open).setup().get();
        android.widget.ListView list = (android.widget.ListView) titles.findViewById(R.id.lv_title);
        assertEquals(1, list.getAdapter().getCount());
        App.myVcard.getTitles3().put("t2", new net.dalrira.CustTitles());
        titles.sendBroadcast(new Intent(com.elvavan.cnmeach.common.entity.Events.NOTIFY_UI_SET_TITLES_RESULT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount());
    }
}
