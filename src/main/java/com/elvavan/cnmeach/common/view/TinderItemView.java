/*
 * A swipeable user card that shows nick, signature, age, level and sex/vip icons, and can be
 * dragged vertically out of its parent TinderView. Three Rebound springs drive translationY,
 * rotation and alpha through one shared listener. onInterceptTouchEvent takes the gesture once
 * vertical movement passes the touch slop or a downward fling is fast enough; onTouchEvent then
 * feeds the drag to the springs, and settle picks exit or return on release. When the drag spring
 * rests at plus or minus mHeight, the card removes itself from the parent, drops its springs and
 * notifies the parent's listener.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.util.UmengUtils;
import com.elvavan.cnmeach.common.util.image.ActivityManager;
import com.elvavan.cnmeach.module.meet.XieHouActivity;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

public class TinderItemView extends LinearLayout implements View.OnClickListener {

    private LayoutInflater inflater;

    public ImageView icon;
    public TextView nick,sig,age,level;

    public ImageView sex,vip;
    public String fileId;
    private Context context;
    public User mPartner;
    /**
     * The owning stack: the exit path calls removeView on it and reads its mListener and
     * childViews.
     */
    public TinderView parent;

    /**
     * Cleared once the card has left the screen, after which both touch handlers ignore every
     * event.
     */
    private boolean touchEnabled = true;
    /**
     * Vertical finger offset from the down point, positive downward.
     */
    private float dragDistance;
    private final com.facebook.rebound.SpringSystem springSystem = com.facebook.rebound.SpringSystem.create();
    private com.facebook.rebound.Spring dragSpring;
    private com.facebook.rebound.Spring rotateSpring;
    private com.facebook.rebound.Spring fadeSpring;
    private float touchSlop;
    /**
     * Degrees of tilt for a drag equal to the full card height.
     */
    private float rotateFactor = 15.0f;


    /**
     * Fling threshold in pixels per second, the unit produced by computeCurrentVelocity(1000).
     */
    private static float flingVelocity = 500.0f;
    /**
     * mHeight is both the rotation divisor and the distance an exiting card travels.
     */
    public int mWidth, mHeight;
    private float downX;
    private void clearState(){
    }

    public TinderItemView(Context context) {
        super(context);
        initView(context);
    }

    public TinderItemView(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }

    /**
     * Blanks the text fields and creates the three springs, each wired to the one shared listener
     * that maps spring values onto this view.
     */
    private void initView(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.tinder_item, this);
        this.icon = (ImageView) this.findViewById(R.id.icon);

        this.sex = (ImageView) this.findViewById(R.id.sex);
        this.vip = (ImageView) this.findViewById(R.id.vip);

        this.nick = (TextView) this.findViewById(R.id.nick);
        this.age = (TextView) this.findViewById(R.id.age);
        this.sig = (TextView) this.findViewById(R.id.sig);
        this.level = (TextView) this.findViewById(R.id.level);

        nick.setText("");
        sig.setText("");
        age.setText("");
        level.setText("");

        // Minimum movement in pixels before onInterceptTouchEvent treats a vertical move as a
        // drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragSpring = springSystem.createSpring();
        
        rotateSpring = springSystem.createSpring();
        dragSpring.addListener(springListener);
        rotateSpring.addListener(springListener);
        fadeSpring = springSystem.createSpring();
        fadeSpring.addListener(springListener);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon:
            	UmengUtils.buildArgMap(context, "CLICK_TARGET_IMAGE_WHEN_START_APPOINTMENT", null, null);
            	// The intent is built on the current activity from ActivityManager, not this
            	// view's context, and started through its startMyActivity.
            	BaseActivity activity = ActivityManager.getActivityManager().getCurrentActivity();
            	Intent intent = new Intent(activity, NewFriendInfo.class);
            	// The view's tag is cast to User here, so it must hold a User or null.
            	intent.putExtra("user", (User) getTag());
            	activity.startMyActivity(intent);
            	
            	break;
            	
            case R.id.count_down_layout:
            	// buyHeart is called only while XieHouActivity.instance is set.
            	if(XieHouActivity.instance != null){
                	XieHouActivity.instance.buyHeart(v);
                }
                	
            	break;

            default:
                break;
        }
    }

    /**
     * Shared by onInterceptTouchEvent and onTouchEvent: obtained on the first event of a gesture
     * and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private float downY;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled) {
            return false;
        }
        
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        float curY = ev.getY();

        switch (ev.getAction()) {
        
			case MotionEvent.ACTION_DOWN:
			    // Also recorded in onInterceptTouchEvent, so the drag origin is known even when a
			    // child consumed the DOWN and this view took over only on a later MOVE.
			    this.downY = ev.getY();
			    this.downX = ev.getX();
				break;
            case MotionEvent.ACTION_MOVE:
                dragDistance = curY - downY;
                dragSpring.setEndValue(dragDistance);
                // Example: a 300 px drag on a 600 px card gives 15 * 300 / 600 = 7.5 degrees;
                // grabbing the left half negates the sign.
                float rotation = rotateFactor * dragDistance / mHeight;

                // tilt the card away from the side it was grabbed on
                if (downX < mWidth / 2) {
                    rotateSpring.setEndValue(-rotation);
                } else {
                    rotateSpring.setEndValue(rotation);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float yVelocity = velocityTracker.getYVelocity();
                // The raw distance from this event is passed, not the dragDistance field.
                settle(curY - downY, yVelocity);
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        return true;
    }

    /**
     * Drag distance in pixels past which a release exits without a fling, checked as positive
     * downward and negative upward.
     */
    public float OUT_DISTANCE_BOUDARY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchEnabled) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        float curY = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downY = ev.getY();
                this.downX = ev.getX();
                // Only springs already at rest are reset, so a card still animating from the
                // previous gesture is not snapped back.
                resetSprings();
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the gesture from the child views, so later events go to
                // onTouchEvent.
                if (Math.abs(curY - downY) > touchSlop) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                float yVelocity = velocityTracker.getYVelocity();
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                // Only a downward fling is intercepted at release; an upward one leaves the
                // gesture with the children.
                if (yVelocity > flingVelocity) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Chooses the drag spring target: +mHeight to exit below, -mHeight to exit above, or 0 to
     * return. Example with a boundary of 200: velocity 800 exits downward, while velocity -100
     * after a 50 px drag returns.
     */
    private void settle(float dragDistance, float velocity) {
        float finalY = 0;
        // With clamping on, the spring stops the first time it reaches the target instead of
        // oscillating around it. An exit therefore comes to rest at exactly plus or minus mHeight,
        // which the listener's exit check compares against.
        this.dragSpring.setOvershootClampingEnabled(true);
        
        // a fast fling or a drag past the boundary sends the card off screen, otherwise it springs back
        if (velocity > flingVelocity || dragDistance > OUT_DISTANCE_BOUDARY) {
            finalY = mHeight;
            // Freezes the tilt at its current angle while the card slides out.
            rotateSpring.setAtRest();
        } else if (velocity < -flingVelocity || dragDistance < -OUT_DISTANCE_BOUDARY) {
            finalY = -mHeight;
            rotateSpring.setAtRest();
        } else {
            // Clamping is off on return, so the card bounces past 0 before settling.
            this.dragSpring.setOvershootClampingEnabled(false);
            rotateSpring.setEndValue( 0);
            // Brings alpha back to fully opaque.
            fadeSpring.setEndValue(1);
        }

        dragSpring.setEndValue(finalY);
    }

    /**
     * Listeners are detached while the values are forced, so no update fires for the jump, then
     * reattached. The fade spring rests at 1 (opaque), not 0.
     */
    private void resetSprings() {
        if (dragSpring.isAtRest()) {
            dragSpring.removeAllListeners();
            dragSpring.setCurrentValue(0);
            dragSpring.setEndValue(0);
            dragSpring.addListener(springListener);
        }
        if (rotateSpring.isAtRest()) {
            rotateSpring.removeAllListeners();
            rotateSpring.setCurrentValue(0);
            rotateSpring.setEndValue(0);
            rotateSpring.addListener(springListener);
        }

        if (fadeSpring.isAtRest()) {
            fadeSpring.removeAllListeners();
            fadeSpring.setCurrentValue(1);
            fadeSpring.setEndValue(1);
            fadeSpring.addListener(springListener);
        }
    }

    /**
     * Detaches and drops all three springs once the card has left, so they stop driving this view.
     */
    private void destroySprings() {
        if (dragSpring != null) {
            dragSpring.removeAllListeners();
            dragSpring = null;
        }

        if (rotateSpring != null) {
            rotateSpring.removeAllListeners();
            rotateSpring = null;
        }

        if (fadeSpring != null) {
            fadeSpring.removeAllListeners();
            fadeSpring = null;
        }
    }

    /**
     * Tells the three springs apart by comparing ids with the current fields: drag sets
     * translationY, rotate sets rotation, and fade sets alpha.
     */
    private class SpringUpdateListener extends com.facebook.rebound.SimpleSpringListener {

        @Override
        public void onSpringUpdate(com.facebook.rebound.Spring spring) {
            float value = (float) spring.getCurrentValue();
            String id = spring.getId();
            if (id.equals(dragSpring.getId())) {
            	com.nineoldandroids.view.ViewHelper.setTranslationY(TinderItemView.this, value);
                // The exit path runs only when the drag spring rests at or beyond plus or minus
                // mHeight; a return settles at 0 and skips it.
                if (spring.isAtRest()) {
                	if (value >= mHeight) {
                    	// Touch is disabled and the view is removed before the listener is told.
                    	// The tag is dropped from the parent's childViews only when a listener
                    	// exists.
                    	touchEnabled = false;
                        parent.removeView(TinderItemView.this);
                        destroySprings();
                        clearState();
                        if(parent.mListener != null){
                        	parent.mListener.onLeftExit(TinderItemView.this);
                        	parent.childViews.remove(getTag());
                        }
                        
                    } else if (value <= -mHeight) {
                    	touchEnabled = false;
                        parent.removeView(TinderItemView.this);
                        destroySprings();
                        clearState();
                        if(parent.mListener != null){
                        	parent.mListener.onLeftExit(TinderItemView.this);
                        	parent.childViews.remove(getTag());
                        }
                    }
                }
            } else if (id.equals(rotateSpring.getId())) {
            	if(TinderItemView.this!=null){
                	com.nineoldandroids.view.ViewHelper.setRotation(TinderItemView.this, value);
                }

            } else if (id.equals(fadeSpring.getId())) {
            	if(TinderItemView.this!=null){
                	com.nineoldandroids.view.ViewHelper.setAlpha(TinderItemView.this, value);
                }

            }
        }
    }


    private final SpringUpdateListener springListener = new SpringUpdateListener();
}
