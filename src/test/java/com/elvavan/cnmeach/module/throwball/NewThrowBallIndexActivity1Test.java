package com.elvavan.cnmeach.module.throwball;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.elvavan.cnmeach.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * The love-ball index throws a text ball: the throw panel, the text input, then the throw button
 * asks for the ball's price and, the ball being free, throws it with its text.
 */
@RunWith(RobolectricTestRunner.class)
public class NewThrowBallIndexActivity1Test {

    @Rule
    public BallServer server = new BallServer();
    private NewThrowBallIndexActivity1 index;

    @Before
    public void setUp() throws Exception {
        index = Robolectric.buildActivity(NewThrowBallIndexActivity1.class).setup().get();
    }

    private void click(int id) {
        index.findViewById(id).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void writeText(String text) {
        click(R.id.throwBall);
        click(R.id.btn_chat);
        click(R.id.btn_edit);
        ((EditText) index.findViewById(R.id.content_edit)).setText(text);
        click(R.id.btn_text_press);
    }

    @Test
    public void freeTextBallIsThrownWithItsText() throws Exception {
        server.reply("jabber:moblove:hydrangea:query", "set",
                "<query xmlns='jabber:moblove:hydrangea:query'><ball cost='0' number='1'/></query>");
        server.reply("jabber:moblove:hydrangea:throw", "set",
                "<query xmlns='jabber:moblove:hydrangea:throw'><ball ball_id='h1' orgplazafree='2'/></query>");
        writeText("hello there");
        assertTrue(index.throwButton.isEnabled());
        click(R.id.btn_throw);

        server.awaitSent("IQ set jabber:moblove:hydrangea:query", "<number>1</number>");
        server.awaitSent("IQ set jabber:moblove:hydrangea:throw", "<text>hello there</text>");
        BallServer.await("the throw's result", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return index.orgPlazaFree == 2;
            }
        });
        assertFalse(index.isSettingLoveBall);
        assertTrue(index.throwBallLayout.getVisibility() == View.GONE);
    }

    @Test
    public void emptyTextKeepsTheThrowButtonOff() {
        writeText("");
        assertFalse(index.throwButton.isEnabled());
        assertFalse(index.isTextContent);
    }
}
