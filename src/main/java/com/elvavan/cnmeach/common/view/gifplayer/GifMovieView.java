/*
 * Decodes a GIF resource into a Movie and animates it by redrawing without pause. setMovieResource
 * stores the movie and clears the start time, and onMeasure sizes the view from the movie. onDraw
 * picks each frame from the time elapsed since the first draw.
 */
package com.elvavan.cnmeach.common.view.gifplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/** Plays a GIF with android.graphics.Movie, looping, drawn at the view's top left. */
public class GifMovieView extends View {

    private Movie movie;
    private long movieStart;

    public GifMovieView(Context context) {
        super(context);
    }

    public GifMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifMovieView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Starts playing the GIF held in the given raw or drawable resource. */
    public void setMovieResource(int resId) {
        movie = Movie.decodeStream(getResources().openRawResource(resId));
        // Zero marks playback as not started, so the next onDraw takes its own clock reading as
        // the start.
        movieStart = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec),
                resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = movie.duration();
        // Elapsed time wraps modulo the duration, so 2500 ms into a 1000 ms GIF shows the 500 ms
        // frame. A zero duration always shows the first frame.
        movie.setTime(duration > 0 ? (int) ((now - movieStart) % duration) : 0);
        movie.draw(canvas, 0, 0);
        // Asking for the next frame at once keeps the view redrawing for as long as it holds a
        // movie.
        invalidate();
    }
}
