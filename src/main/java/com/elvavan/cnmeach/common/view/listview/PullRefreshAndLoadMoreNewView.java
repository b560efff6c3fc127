/*
 * Wraps a ListView inside a vertical LinearLayout. The layout intercepts downward drags that start
 * with the list at its top and turns them into header height, while the list's scroll callback
 * triggers paging. Both paths share the loading flag, so a refresh blocks paging and a page load
 * blocks pulling until onLoadCompleted clears it.
 */
package com.elvavan.cnmeach.common.view.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.R;

/**
 * A list whose first row is a pull-down header (so the adapter's rows start at position 1):
 * pulling the list down from its top past the header's height asks the listener to refresh, and
 * scrolling to the last row asks it for the next page while more pages exist. The listener ends
 * either with onLoadCompleted().
 */
public class PullRefreshAndLoadMoreNewView extends LinearLayout implements AbsListView.OnScrollListener {

    public interface RefreshLoadListener {
        void onLoadMore(PullRefreshAndLoadMoreNewView view);

        void onRefresh(PullRefreshAndLoadMoreNewView view);
    }

    private final TextView header;
    private final TextView footer;
    private final ListView listView;
    private final int touchSlop;
    /**
     * 60 dp in pixels. At density 2 this is 120 px, which takes a 240 px drag to reach because the
     * header grows at half speed.
     */
    private final int refreshHeight;
    private RefreshLoadListener listener;
    private boolean hasMore;
    /**
     * True from the start of a refresh or page load until onLoadCompleted; it keeps requests from
     * overlapping.
     */
    private boolean loading;
    /**
     * Set once a drag is claimed as a pull; it makes onInterceptTouchEvent take over the rest of
     * the gesture.
     */
    private boolean pulling;
    private float downY;

    public PullRefreshAndLoadMoreNewView(Context context) {
        this(context, null);
    }

    public PullRefreshAndLoadMoreNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText(R.string.list_pull_to_refresh);
        // The header row holds the text, whose own height folds it away.
        LinearLayout headerRow = new LinearLayout(context);
        headerRow.addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        listView = new ListView(context);
        listView.addHeaderView(headerRow, null, false);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        footer = new TextView(context);
        footer.setText(R.string.list_loading_more);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 20, 0, 20);
        footer.setVisibility(View.GONE);
        // The footer is always attached but GONE, so it takes no space until a page load shows it.
        listView.addFooterView(footer, null, false);
        listView.setOnScrollListener(this);
    }

    public ListView getListView() {
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setDivider(Drawable divider) {
        listView.setDivider(divider);
    }

    public void setDividerHeight(int height) {
        listView.setDividerHeight(height);
    }

    /** Rows stop taking clicks, for lists whose rows handle their own. */
    public void disableItemClick() {
        listView.setOnItemClickListener(null);
        listView.setClickable(false);
    }

    public void setLoadStateListener(RefreshLoadListener listener) {
        this.listener = listener;
    }

    /** hasMore tells whether another page can be asked for. */
    public void updateLoadMoreState(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /** Ends a refresh or a page load: the header folds away and the footer hides. */
    public void onLoadCompleted() {
        loading = false;
        setHeaderHeight(0);
        header.setText(R.string.list_pull_to_refresh);
        footer.setVisibility(View.GONE);
    }

    private boolean atTop() {
        return listView.getChildCount() == 0
                || (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A pull counts only when no load is running, the finger has moved down past the
                // touch slop, and the list is at its top. Upward moves never start one.
                if (!loading && ev.getY() - downY > touchSlop && atTop()) {
                    pulling = true;
                }
                break;
        }
        // Once this returns true, the layout takes the gesture and the list gets a cancel. downY
        // still holds the original down point, so the header height includes the slop distance.
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the down event; it records the start so that
                // moves are measured from here.
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The header follows half the finger's way.
                int height = Math.max(0, (int) (ev.getY() - downY) / 2);
                setHeaderHeight(height);
                header.setText(height >= refreshHeight ? R.string.list_release_to_refresh
                        : R.string.list_pull_to_refresh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                // Recomputed from the release point: a pull of at least refreshHeight starts a
                // refresh and holds the header open at exactly that height.
                if ((int) (ev.getY() - downY) / 2 >= refreshHeight && !loading && listener != null) {
                    loading = true;
                    setHeaderHeight(refreshHeight);
                    header.setText(R.string.list_refreshing);
                    listener.onRefresh(this);
                } else if (!loading) {
                    setHeaderHeight(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        LayoutParams lp = (LayoutParams) header.getLayoutParams();
        lp.height = height;
        header.setLayoutParams(lp);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        // Asks for a page only when rows other than the header and footer exist and the last item
        // is on screen. With 10 adapter rows totalCount is 12, since the GONE footer still counts,
        // so the first visible position plus the visible count must reach 12.
        if (hasMore && !loading && listener != null
                && totalCount > listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                && firstVisible + visibleCount >= totalCount) {
            // onScroll keeps firing while the list sits at the bottom; this flag stops repeat
            // requests until onLoadCompleted.
            loading = true;
            footer.setVisibility(View.VISIBLE);
            listener.onLoadMore(this);
        }
    }
}
