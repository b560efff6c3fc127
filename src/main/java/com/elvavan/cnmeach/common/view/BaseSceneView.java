/*
 * Abstract frame layout for scene views that show a background image with an overlay, and run
 * animation, a countdown and music. It holds the fields shared by subclasses: the views, the
 * context, a scheduler, a scene index and a gone listener. It also declares the operations they
 * must implement. The constructors here neither assign context nor call initViews, so subclasses
 * must do both.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import java.util.concurrent.ScheduledExecutorService;

public abstract class BaseSceneView extends FrameLayout {
    protected NetworkedCacheableImageView backgroundImage;
    protected ImageView overlayView;
    protected Context context;

    /**
     * Three drawable resources available to subclasses, in the order listed.
     */
    protected int[] sceneDrawables = new int[]{R.drawable.nub_3, R.drawable.nub_2, R.drawable.nub_1};

    protected ScheduledExecutorService scheduler;
    protected int sceneIndex = 0;
    protected SceneGoneListener sceneGoneListener;

    public BaseSceneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaseSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSceneView(Context context) {
        super(context);
    }

    protected abstract void initViews();

    public abstract void loadImage(String path);

    public abstract void startAnimation();

    public abstract void startCountDown();

    public abstract void playSceneMusic(String num);

    public abstract void stopMusic();

    public abstract void pauseMusic();

    public abstract void resumeMusic();

    public abstract void clear();

    public abstract boolean isPause();

    public abstract boolean isPlay();

    public abstract void playMusic();

    public abstract void goneCount();

    /**
     * This returns null until a subclass assigns backgroundImage.
     */
    public ImageView getBackgroundView() {
        return backgroundImage;
    }

    public interface SceneGoneListener {
        public void onSceneGoneCallBack();
    }

    /**
     * Stores the callback used through sceneGoneListener. It stays null until this is called, so
     * subclasses must check it before calling.
     */
    public void setDynamicSceneGone(SceneGoneListener sceneGoneListener) {
        this.sceneGoneListener = sceneGoneListener;
    }
}
