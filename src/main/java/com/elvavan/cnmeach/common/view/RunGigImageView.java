/*
 * Animates by reposting one Runnable: each run shows the next frame, looping through frames, until
 * shown*frameTime reaches duration, then shows resultPic and stops. init must be called before
 * start.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plays a game's frames in a loop (the rolling dice, the shaking hands) and then stops on the
 * result picture.
 */
public class RunGigImageView extends ImageView {

    private int duration;
    private int frameTime;
    private int[] frames;
    private int resultPic;
    private int shown;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            // Example: duration 1000 and frameTime 100 show ten frames, then the result at about
            // one second.
            if (shown * frameTime >= duration) {
                setImageResource(resultPic);
                return;
            }
            setImageResource(frames[shown % frames.length]);
            shown++;
            postDelayed(this, frameTime);
        }
    };

    public RunGigImageView(Context context) {
        super(context);
    }

    public RunGigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** duration and frameTime are in milliseconds. */
    public void init(int duration, int frameTime, int[] frames, int resultPic) {
        this.duration = duration;
        this.frameTime = frameTime;
        this.frames = frames;
        this.resultPic = resultPic;
    }

    public void start() {
        // Dropping any queued run first keeps a restart from running two chains at once.
        removeCallbacks(nextFrame);
        shown = 0;
        post(nextFrame);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain so it does not keep posting after the view leaves the window.
        removeCallbacks(nextFrame);
        super.onDetachedFromWindow();
    }
}
