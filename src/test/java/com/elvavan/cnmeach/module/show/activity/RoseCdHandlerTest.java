/*
 * Drives the shared RoseCdHandler through its free-rose countdown on Robolectric's paused main
 * looper. The StandIn rule supplies a logged-in IM service that logs what the app sends. Teardown
 * stops the handler so that a countdown still running cannot carry into the next test.
 */
package com.elvavan.cnmeach.module.show.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** The free-rose countdown runs 600 s, then asks the IM server for the free rose. */
@RunWith(RobolectricTestRunner.class)
public class RoseCdHandlerTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        standIn.loggedInService();
    }

    @After
    public void tearDown() {
        RoseCdHandler.getDefault().stop();
    }

    @Test
    public void countdownEndsWithTheFreeRoseRequest() throws Exception {
        RoseCdHandler rose = RoseCdHandler.getDefault();
        rose.start();
        // Idling moves the looper clock forward 300 s, so getNowTime reads 299 or 300 depending on
        // whether the last tick has fired. At the halfway point the countdown must still be
        // running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        assertTrue(rose.getNowTime() >= 299 && rose.getNowTime() <= 300);
        assertTrue(rose.isCountDownStart);

        // Another 302 s passes the 600 s total with 2 s of slack, so the countdown has ended. The
        // request may reach the sent() log later, so the loop polls it in real time for up to 10
        // s, in 20 ms steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(302));
        assertFalse(rose.isCountDownStart);
        long end = System.currentTimeMillis() + 10000;
        while (!standIn.sent().contains("IQ set jabber:moblove:showinfo:freeflower:add")
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(standIn.sent(), standIn.sent().contains("IQ set jabber:moblove:showinfo:freeflower:add"));
    }
}
