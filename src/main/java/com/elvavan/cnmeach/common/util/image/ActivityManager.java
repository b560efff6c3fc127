/*
 * Tracks activities: a shared stack of added activities, the most recently resumed activity, and
 * that activity's last reported state. Lifecycle events go to one optional listener.
 * notifyLifeCycleStateChanged alone moves the top fields, and only while a listener is set. The
 * stack and listener are static, but the top fields belong to whichever instance receives the
 * notifications.
 */
package com.elvavan.cnmeach.common.util.image;

import com.elvavan.cnmeach.common.base.BaseActivity;

import java.util.Stack;

public class ActivityManager {
    private final String TAG;
    private BaseActivity topActivity;
    private ActivityLifeCycleState topActivityState;
    public static Stack<BaseActivity> activityStack;
    private static ActivityLifeCycleListener lifeCycleListener;
    public static ActivityManager instance;

    public interface ActivityLifeCycleListener {
        void onCreated(BaseActivity baseActivity);

        void onDestroyed(BaseActivity baseActivity);

        void onFinished(BaseActivity baseActivity);

        void onPaused(BaseActivity baseActivity);

        void onResumed(BaseActivity baseActivity);

        void onStarted(BaseActivity baseActivity);

        void onStopped(BaseActivity baseActivity);
    }

    public enum ActivityLifeCycleState {
        CREATE,
        START,
        RESUME,
        PAUSE,
        STOP,
        FINISH,
        DESTROY;
    }

    public ActivityManager() {
        this.TAG = "ActivityManager";
    }

    public static ActivityManager getActivityManager() {
        // Made on the first call and reused, so notifications and top queries must go through this
        // same instance to agree.
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public BaseActivity getCurrentActivity() {
        return topActivity;
    }

    /**
     * The last state notifyLifeCycleStateChanged reported for the top activity; null before any
     * activity has been resumed through it.
     */
    public ActivityLifeCycleState getCurrentActivityState() {
        return this.topActivityState;
    }

    public boolean isActivityOnTop(BaseActivity activity) {
        if (activity != null) {
            // Needs a RESUME notification to have set topActivity first. A null argument throws
            // IllegalArgumentException instead of returning false.
            return this.topActivity.equals(activity);
        }
        throw new IllegalArgumentException("your activity is null!");
    }

    public boolean isActivityOnTop(String activityName) {
        // Compares against the top activity's name field; a null name gives false, but topActivity
        // must already be set.
        return activityName != null && activityName.equals(this.topActivity.name);
    }

    public void addActivity(BaseActivity activity) {
        if (activityStack == null) {
            activityStack = new Stack<BaseActivity>();
        }
        activityStack.add(activity);
    }

    public void deleteActivity(BaseActivity activity) {
        if (activity != null) {
            // Finishes the activity before removing it from the shared stack; a null activity is
            // ignored.
            activity.finish();
            activityStack.remove(activity);
        }
    }

    public void setActivityLifeCycleListener(ActivityLifeCycleListener listener) {
        lifeCycleListener = listener;
    }

    public ActivityLifeCycleListener getActivityLifeCycleListener() {
        return lifeCycleListener;
    }

    public void notifyLifeCycleStateChanged(ActivityLifeCycleState state, BaseActivity activity) {
        if (lifeCycleListener != null) {
            // Each case calls the matching listener method; only RESUME also changes which
            // activity is on top.
            switch (state) {
                case CREATE:
                    lifeCycleListener.onCreated(activity);
                    break;
                case START:
                    lifeCycleListener.onStarted(activity);
                    break;
                case RESUME:
                    lifeCycleListener.onResumed(activity);
                    this.topActivity = activity;
                    break;
                case PAUSE:
                    lifeCycleListener.onPaused(activity);
                    break;
                case STOP:
                    lifeCycleListener.onStopped(activity);
                    break;
                case FINISH:
                    lifeCycleListener.onFinished(activity);
                    break;
                case DESTROY:
                    lifeCycleListener.onDestroyed(activity);
                    break;
            }
            // The state is recorded only for the top activity, so after a RESUME this check passes
            // at once and the state becomes RESUME. Events for other activities leave it
            // unchanged.
            if (activity == this.topActivity) {
                this.topActivityState = state;
            }
        }
    }
}
