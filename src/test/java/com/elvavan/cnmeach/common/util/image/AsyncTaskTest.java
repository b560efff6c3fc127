/*
 * Checks the AsyncTask in this package under Robolectric, where the main looper runs only when
 * idled. One task must call onPreExecute, then doInBackground on another thread, then
 * onPostExecute back on the test thread. A cancelled task must call onCancelled instead.
 * idleMainUntil pumps the looper in short steps until enough calls are recorded.
 */
package com.elvavan.cnmeach.common.util.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncTaskTest {

    @Test
    public void workRunsInTheBackgroundAndTheResultArrivesOnTheMainThread() throws Exception {
        final List<String> calls = new ArrayList<String>();
        final CountDownLatch done = new CountDownLatch(1);
        // The test thread is Robolectric's main thread, so comparing against it shows whether each
        // step ran in the background or on the main thread.
        final Thread main = Thread.currentThread();
        new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {
                calls.add("pre");
            }

            @Override
            protected String doInBackground(String... params) {
                // Recording bg-on-main or off-main instead of failing here makes a wrong thread
                // show up in the final list comparison.
                calls.add(Thread.currentThread() == main ? "bg-on-main" : "bg");
                done.countDown();
                return params[0] + "!";
            }

            @Override
            protected void onPostExecute(String result) {
                calls.add("post " + result + (Thread.currentThread() == main ? "" : " off-main"));
            }
        }.execute("hi");

        assertTrue(done.await(5, TimeUnit.SECONDS));
        idleMainUntil(calls, 3);
        assertEquals("[pre, bg, post hi!]", calls.toString());
    }

    @Test
    public void aCancelledTaskCallsOnCancelledInsteadOfOnPostExecute() throws Exception {
        final List<String> calls = new ArrayList<String>();
        final CountDownLatch release = new CountDownLatch(1);
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                return "r";
            }

            @Override
            protected void onPostExecute(String result) {
                calls.add("post");
            }

            @Override
            protected void onCancelled() {
                calls.add("cancelled");
            }
        };
        task.execute();
        // Cancelling before release lets doInBackground finish and return r, yet onPostExecute
        // must still be skipped.
        task.cancel(false);
        release.countDown();
        idleMainUntil(calls, 1);
        // The short wait and extra idle give a wrongly posted onPostExecute time to appear before
        // the list is checked.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[cancelled]", calls.toString());
        assertTrue(task.isCancelled());
    }

    private static void idleMainUntil(List<String> calls, int size) throws InterruptedException {
        for (int i = 0; i < 100 && calls.size() < size; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
