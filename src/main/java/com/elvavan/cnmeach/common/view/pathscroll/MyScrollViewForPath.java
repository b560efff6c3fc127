/*
 * Scroll view that turns a downward drag into a damped stretch of a scene view and a matching
 * push-down of a center view, then springs the scene back on release. setParams must run before
 * any touch, because the touch path uses the parent, scene and center views it looks up.
 * ACTION_DOWN records the scene's geometry and builds a PathCalculator. ACTION_MOVE resizes both
 * views from the drag distance, and ACTION_UP starts a 200 ms Scroller that computeScroll replays
 * frame by frame. A ScrollChangeCallback hears about each move and the release.
 */
package com.elvavan.cnmeach.common.view.pathscroll;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

public class MyScrollViewForPath extends ScrollView {

    //view 的大小
    int viewWidth;
    //view 的大小
    int viewHeight;
    //初始的高度
    int originalHeight;
    /**
     * Created in the two-argument constructor; it drives the spring-back, and its finished state
     * decides whether dispatchTouchEvent runs the stretch logic at all.
     */
    private Scroller scroller;
    //事件坐标位置
    float downX,downY,touchX,touchY;
    //开始位置
    int startLeft,startBottom;

    PathCalculator pathCalculator;
    View parentView,senceView,centerView;
    /**
     * Set by ACTION_UP and cleared by the next qualifying move; computeScroll resets the scene's
     * layout params only while it is true.
     */
    boolean isReleased;
    private Context context;
    /**
     * The center view's params as first looked up, which computeScroll reapplies to undo the
     * topMargin set during drags.
     */
    FrameLayout.LayoutParams centerParams;

    private Handler handler = new ScrollHandler(this);



    public MyScrollViewForPath(Context context) {
        super(context);
    }

    public MyScrollViewForPath(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        scroller = new Scroller(context);    
    }

    public MyScrollViewForPath(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
    }

    private ScrollChangeCallback callback;

    public void setScrollChangeCallback(ScrollChangeCallback c){
        callback = c;
    }

    public void setParams(View parentView){
        this.parentView = parentView;
        senceView = this.parentView.findViewById(R.id.org_sence_iv);
        centerView = this.parentView.findViewById(R.id.org_center_ll);
        // The cast requires the center view to sit in a FrameLayout.
        centerParams = (FrameLayout.LayoutParams)centerView.getLayoutParams();
    }

    /**
     * Y of the previous event, used to turn absolute touch positions into per-event deltas for the
     * callback.
     */
    float lastTouchY = 0;
    float unusedY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        boolean response = false;
        // While the spring-back runs, events go straight to ScrollView's own onTouchEvent,
        // skipping the stretch logic and normal dispatch to children.
        if (!scroller.isFinished()) {
            response = super.onTouchEvent(ev);
        }else{

            touchX = ev.getX();
            touchY = ev.getY();

            parentView.getTop();

            switch (action){
                case MotionEvent.ACTION_DOWN:{
                    startLeft = senceView.getLeft();
                    startBottom = senceView.getBottom();
                    viewWidth = getWidth();
                    viewHeight = getHeight();
                    originalHeight = senceView.getHeight();
                    downX = touchX;
                    downY = touchY;

                    pathCalculator = new PathCalculator(senceView.getLeft(),senceView.getBottom(),senceView.getLeft(),senceView.getBottom()+200);
                    break;
                }

                case MotionEvent.ACTION_MOVE:{


                    // Distance since the previous event, not since the down event; a touch at 250
                    // after one at 240 gives 10.
                    int deltaY = (int)(touchY - lastTouchY);

                    if (callback != null) {
                        callback.onScroll(App.dip2px(context,deltaY));
                    }

                    if (parentView.isShown() && parentView.getTop() >= 0) {

                        if (pathCalculator != null){
                            // The drag is damped by 2.5: with the scene bottom at 300, a 100 pixel
                            // drag gives height 340 and a center top margin of 40. An upward drag
                            // gives y below startBottom and is ignored, as is any height past 200
                            // below the parent's bottom.
                            int y = pathCalculator.computeY(touchY-downY);
                            if(y>=startBottom && y <= parentView.getBottom()+200){
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,y);
                                senceView.setLayoutParams(params);

                                int pos = pathCalculator.computeOffset(touchY-downY);

                                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
                                // Gravity 0 with a topMargin places the center view from the top,
                                // pushed down by the damped drag.
                                params2.gravity = 0;
                                params2.topMargin = pos;
                                centerView.setLayoutParams(params2);

                            }
                        }

                        isReleased = false;
                    }

                    break;
                }

                case MotionEvent.ACTION_UP:{
                    if (callback != null) {
                        // Release reports the value App.dip2px returns for a fixed -140 instead of
                        // a drag delta.
                        callback.onScroll(App.dip2px(context,-140.0F));
                    }
                    isReleased = true;
                    // Animates from the scene's current bottom back to originalHeight over 200 ms;
                    // a bottom of 340 with an original height of 300 gives dy = -40. The x part is
                    // not used by computeScroll.
                    scroller.startScroll(senceView.getLeft(),senceView.getBottom(),0-senceView.getLeft(),originalHeight-senceView.getBottom(),200);
                    // The draw this schedules calls computeScroll, which steps the Scroller.
                    invalidate();
                    break;
                }
            }

            // Recorded for every action, including down, so the first move's delta is measured
            // from the down point.
            lastTouchY = ev.getY();
            // The event still reaches ScrollView and its children, so normal scrolling and clicks
            // keep working alongside the stretch.
            response = super.dispatchTouchEvent(ev);
        }

        return response;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            scroller.getCurrX();
            //Get the currentY position from the computation
            int currY = scroller.getCurrY();
            // Each frame lays the scene out from the top to the interpolated bottom.
            senceView.layout(0, 0, viewWidth, currY);
            centerView.setLayoutParams(centerParams);
            if (!scroller.isFinished() && isReleased) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,originalHeight);
                senceView.setLayoutParams(params);
            }
            // Requesting another draw keeps computeScroll running until the Scroller finishes.
            invalidate();
        }

    }

    /**
     * Receives the value App.dip2px returns for each move's Y delta, and for -140 on release.
     */
    public interface ScrollChangeCallback{
        public void onScroll(int deltaY);
    }

}
