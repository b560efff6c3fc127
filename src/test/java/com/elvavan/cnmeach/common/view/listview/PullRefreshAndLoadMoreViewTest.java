/*
 * Drives two list widgets with synthetic touches and forced 480 by 800 layouts.
 * PullRefreshAndLoadMoreNewView must refresh on a long enough downward pull, ignore further pulls
 * until onLoadCompleted, and request a page only when its last row shows and more pages are
 * flagged. The older PullRefreshAndLoadMoreView must pass the row count it holds as each page's
 * start index.
 */
package com.elvavan.cnmeach.common.view.listview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PullRefreshAndLoadMoreViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    static class Recorder implements PullRefreshAndLoadMoreNewView.RefreshLoadListener {
        int refreshes;
        int loads;

        @Override
        public void onLoadMore(PullRefreshAndLoadMoreNewView view) {
            loads++;
        }

        @Override
        public void onRefresh(PullRefreshAndLoadMoreNewView view) {
            refreshes++;
        }
    }

    /**
     * A view created outside any window is never measured, so this fixes its size and positions
     * the rows the list uses to decide what is visible.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent ev = MotionEvent.obtain(now, now, action, 100, y, 0);
        view.dispatchTouchEvent(ev);
        ev.recycle();
    }

    private static void pull(View view, float from, float to) {
        touch(view, MotionEvent.ACTION_DOWN, from);
        // Moves in 20-pixel steps so the view sees a gradual drag: pull(list, 100, 500) sends
        // moves at 120 through 500, twenty in all.
        for (float y = from + 20; y <= to; y += 20) {
            touch(view, MotionEvent.ACTION_MOVE, y);
        }
        touch(view, MotionEvent.ACTION_UP, to);
    }

    private PullRefreshAndLoadMoreNewView newList(Recorder recorder, int rows) {
        PullRefreshAndLoadMoreNewView list = new PullRefreshAndLoadMoreNewView(context);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            items.add("row " + i);
        }
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setLoadStateListener(recorder);
        layout(list);
        return list;
    }

    @Test
    public void pullingDownFarEnoughRefreshesOnceUntilTheLoadCompletes() {
        Recorder recorder = new Recorder();
        PullRefreshAndLoadMoreNewView list = newList(recorder, 50);

        pull(list, 100, 500);
        assertEquals(1, recorder.refreshes);
        // A second full pull while the first refresh is still pending is ignored.
        pull(list, 100, 500);
        assertEquals(1, recorder.refreshes);

        list.onLoadCompleted();
        pull(list, 100, 500);
        assertEquals(2, recorder.refreshes);
    }

    @Test
    public void aShortPullDoesNotRefresh() {
        Recorder recorder = new Recorder();
        PullRefreshAndLoadMoreNewView list = newList(recorder, 50);

        // A 60-pixel pull, with moves at 120, 140 and 160, stays short of the refresh threshold.
        pull(list, 100, 160);
        assertEquals(0, recorder.refreshes);
    }

    @Test
    public void theLastRowAsksForTheNextPageOnlyWhileMorePagesExist() {
        Recorder recorder = new Recorder();
        PullRefreshAndLoadMoreNewView list = newList(recorder, 3);
        // Selecting the last of three rows before load-more is enabled must not request a page.
        list.getListView().setSelection(2);
        layout(list);
        assertEquals(0, recorder.loads);

        list.updateLoadMoreState(true);
        // The three rows fit in the 800-pixel height, so the last row is visible after this layout
        // and one load fires.
        list.getListView().setSelection(0);
        layout(list);
        assertEquals(1, recorder.loads);
    }

    @Test
    public void theOldListAsksForPagesFromTheRowsItHolds() {
        PullRefreshAndLoadMoreView list = new PullRefreshAndLoadMoreView(context);
        final List<Integer> starts = new ArrayList<>();
        list.setLoadStateListener(new PullRefreshAndLoadMoreView.LoadMoreListener() {
            @Override
            public void onLoadMore(PullRefreshAndLoadMoreView who) {
                starts.add(who.startIndex);
            }
        });
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList("a", "b")));
        list.setAdapter(adapter);
        layout(list);
        // The first request came with startIndex 0 on the first layout. After onLoadCompleted, the
        // next one starts at 2, the two rows the adapter holds.
        list.onLoadCompleted();
        list.setSelection(1);
        layout(list);
        assertEquals(Arrays.asList(0, 2), starts);

        // In this older view, updateLoadMoreState(true) stops further requests, so starts keeps
        // its two entries.
        list.updateLoadMoreState(true);
        list.onLoadCompleted();
        list.setSelection(0);
        layout(list);
        assertEquals(2, starts.size());
    }
}
