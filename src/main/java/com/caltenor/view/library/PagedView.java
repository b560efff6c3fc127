/*
 * Shows every adapter view side by side, each as large as the view, and scrolls horizontally so
 * that page n starts at n times the width. The children are rebuilt from the adapter whenever its
 * data changes. Touches pass through onInterceptTouchEvent until a sideways move passes the touch
 * slop; from then on onTouchEvent drags the scroll position and, on release, picks a page from the
 * fling speed or the drag distance. snapToPage starts a Scroller animation that computeScroll
 * advances frame by frame, and the listener is told of the page change and the stop.
 */
package com.caltenor.view.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Pages side by side, each as wide as the view; a sideways drag or fling moves to the next or the
 * previous page, and the listener hears of the page shown.
 */
public class PagedView extends ViewGroup {

    /**
     * onScrollStarted comes on a touch down handled here, and onScrollStopped after every snap.
     * onPageChanged comes only when the snapped page differs from the old one.
     */
    public interface OnPageChangeListener {
        void onPageChanged(PagedView view, int oldPage, int newPage);

        void onScrollStarted(PagedView view);

        void onScrollStopped(PagedView view);
    }

    public interface OnPagedViewChangeListener {
        void onStartTracking(PagedView view);

        void onStopTracking(PagedView view);

        void onPageChanged(PagedView view, int oldPage, int newPage);
    }

    private PagedAdapter adapter;
    private OnPageChangeListener listener;
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFling;
    /**
     * Obtained on the first touch event of a gesture, then recycled and set to null on up or
     * cancel.
     */
    private VelocityTracker tracker;
    /**
     * downX is where the gesture began and is used for the slop test; lastX is the previous x, so
     * each move scrolls by the step since the last event.
     */
    private float downX;
    private float lastX;
    private boolean dragging;
    /**
     * The page snapped to last; it changes when a snap starts, before the animation ends.
     */
    private int currentPage;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public PagedView(Context context) {
        this(context, null);
    }

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The old adapter is unregistered first so its later changes no longer rebuild this view; a
     * new adapter always starts at the first page.
     */
    public void setAdapter(PagedAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        currentPage = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    /**
     * Passes null as convertView, so the adapter has no old view to recycle and every page is
     * asked for afresh.
     */
    private void fill() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The sizes are taken as given whatever the spec mode, and every child is forced to
        // exactly that size.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child i spans i*width to (i+1)*width; with a width of 1080 the third child lies at
        // 2160..3240.
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        // After a size change the scroll is lined up with the current page, unless an animation is
        // running, which already ends on a page boundary.
        if (changed && scroller.isFinished()) {
            scrollTo(currentPage * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // A touch down during a running snap is intercepted at once, so the finger catches
                // the moving pages.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from downX, so slow moves add up until they pass the slop; lastX is
                // reset so the first drag step does not jump by the slop.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning true takes the rest of the gesture away from the child and sends it to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    // Stopping the animation leaves the pages where they are, so the drag goes on
                    // from the current position.
                    scroller.abortAnimation();
                }
                downX = lastX = ev.getX();
                if (listener != null) {
                    listener.onScrollStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // dx is positive when the finger moves left, which scrolls toward later pages.
                int dx = (int) (lastX - ev.getX());
                lastX = ev.getX();
                // The scroll is held between 0 and the start of the last page; 3 pages at width
                // 1000 give a maximum of 2000, and no pages give 0.
                int max = Math.max(0, (getChildCount() - 1) * getWidth());
                scrollTo(Math.max(0, Math.min(max, getScrollX() + dx)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The velocity is in pixels per second; a negative value means the finger moved
                // left.
                tracker.computeCurrentVelocity(1000);
                float velocity = tracker.getXVelocity();
                tracker.recycle();
                tracker = null;
                int page = currentPage;
                // Next page on a leftward fling faster than minFling or a drag past half a page;
                // at width 1000 on page 1, a scrollX above 1500 picks page 2.
                if (velocity < -minFling || getScrollX() > (currentPage + 0.5f) * getWidth()) {
                    page = currentPage + 1;
                } else if (velocity > minFling || getScrollX() < (currentPage - 0.5f) * getWidth()) {
                    page = currentPage - 1;
                }
                // The page here may be -1 or one past the last page; snapToPage clamps it.
                snapToPage(page);
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void snapToPage(int page) {
        // With no children the inner min gives -1 and the max raises it to 0.
        page = Math.max(0, Math.min(getChildCount() - 1, page));
        int dx = page * getWidth() - getScrollX();
        // The animation takes 100 ms plus 1 ms per pixel, capped at 600 ms; a 300-pixel gap takes
        // 400 ms, and a full 1080-pixel page takes 600 ms.
        scroller.startScroll(getScrollX(), 0, dx, 0, Math.min(600, Math.abs(dx) + 100));
        int old = currentPage;
        currentPage = page;
        // The redraw this requests calls computeScroll, which drives the animation.
        invalidate();
        if (listener != null) {
            if (old != page) {
                listener.onPageChanged(this, old, page);
            }
            // onScrollStopped is called when the snap animation starts, not when it ends.
            listener.onScrollStopped(this);
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while the animation runs; each frame applies its position
        // and asks for the next frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }
}
