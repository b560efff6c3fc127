/*
 * Subclasses ListView and listens to its own scrolling. Reaching the last position calls loadMore,
 * which shows the footer and notifies the listener once. onLoadCompleted then resets the flag and
 * recomputes startIndex from the adapter.
 */
package com.elvavan.cnmeach.common.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.R;

/**
 * A list that asks its listener for the next page when it is scrolled to its last row. startIndex
 * is the number of rows already loaded, the offset the next page starts at. A footer row shows
 * while a page is loading.
 */
public class PullRefreshAndLoadMoreView extends ListView implements AbsListView.OnScrollListener {

    public interface LoadMoreListener {
        void onLoadMore(PullRefreshAndLoadMoreView who);
    }

    /**
     * Recomputed only in onLoadCompleted; it stays 0 until the first load completes.
     */
    public int startIndex = 0;
    private LoadMoreListener loadStateListener;
    private final TextView footer;
    private boolean loading;
    private boolean lastPage;

    public PullRefreshAndLoadMoreView(Context context) {
        this(context, null);
    }

    public PullRefreshAndLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setText(R.string.list_loading_more);
        footer.setPadding(0, 20, 0, 20);
        footer.setGravity(android.view.Gravity.CENTER);
        footer.setVisibility(View.GONE);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setLoadStateListener(LoadMoreListener listener) {
        loadStateListener = listener;
    }

    /** Rows are counted from the first row of the adapter; the footer takes no position. */
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    /** Ends the running load; the next page starts after the rows the adapter now holds. */
    public void onLoadCompleted() {
        loading = false;
        footer.setVisibility(View.GONE);
        ListAdapter adapter = getAdapter();
        // With a footer attached, ListView's getAdapter returns the wrapping adapter, whose count
        // includes header and footer rows, so those are subtracted. For example, 20 rows plus the
        // footer give 21 − 0 − 1 = 20.
        startIndex = adapter == null ? 0 : adapter.getCount() - getHeaderViewsCount() - getFooterViewsCount();
    }

    /** After the last page the list asks for no more. */
    public void updateLoadMoreState(boolean isLastPage) {
        lastPage = isLastPage;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        // totalCount includes the footer even while it is hidden, so a list holding only the
        // footer never asks for more. Otherwise, having the last position on screen asks for the
        // next page.
        if (totalCount > getFooterViewsCount() && firstVisible + visibleCount >= totalCount) {
            loadMore();
        }
    }

    /** Asks for the next page unless one is loading or the last one is in. */
    void loadMore() {
        // onScroll calls this repeatedly at the bottom; the loading flag lets only the first call
        // reach the listener.
        if (loading || lastPage || loadStateListener == null) {
            return;
        }
        loading = true;
        footer.setVisibility(View.VISIBLE);
        loadStateListener.onLoadMore(this);
    }
}
