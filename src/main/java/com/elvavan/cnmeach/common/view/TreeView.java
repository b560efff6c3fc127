/*
 * Animates a strip on a dedicated thread: a background bitmap scrolls left as two copies placed
 * end to end, while a horse sprite moves right and cycles through five drawable frames.
 * surfaceCreated measures the bitmaps and starts the thread. The run loop draws a frame, advances
 * the sprite frame and sleeps. surfaceDestroyed clears the volatile running flag and joins the
 * thread before the surface goes away. The offsets, frame index and bitmaps are written by the
 * drawing thread, and the speeds are set from outside it.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

public class TreeView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	private SurfaceHolder surfaceHolder;
	private Canvas canvas;
	private volatile boolean running = true;
	private Thread drawThread;
	// variables for the tree
	private Bitmap backgroundBitmap;
	private int backgroundOffsetX;
	/**
	 * The second background copy starts one screen width to the right of the first, so together
	 * they cover two widths.
	 */
	private int backgroundOffsetY = App.screen_width;
	private Rect srcBackgroundRect;
	private Rect dstBackgroundRect1;
	private Rect dstBackgroundRect2;

	// variables for the horse
	private Bitmap horseBitmap;
	private Rect srcHorseRect; // for the horse bitmap
	private Rect dstHorseRect; // for the horse SurfaceView
	private int horseOffsetX = 0;

	/**
	 * These placeholder heights are replaced with the real bitmap heights in surfaceCreated.
	 */
	private int backgroundHeight = 86;
	private int horseHeight = 124;
	private int horseFrames[] = { R.drawable.horse_1_0, R.drawable.horse_1_1, R.drawable.horse_1_2, R.drawable.horse_1_3, R.drawable.horse_1_4 };
	private int frameIndex = 0;

	private int horseSpeed;
	private int treeSpeed;

	public TreeView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setFocusable(true); // focusable to handle key events

		surfaceHolder = this.getHolder();
		surfaceHolder.addCallback(this);

		// Drawing above other views on a translucent surface lets cleared pixels show whatever
		// lies behind.
		setZOrderOnTop(true); // put this SurfaceView in front
		surfaceHolder.setFormat(PixelFormat.TRANSLUCENT); // keep alpha

		srcBackgroundRect = new Rect(0, 0, App.screen_width, backgroundHeight);
		dstBackgroundRect1 = new Rect(backgroundOffsetX, 0, App.screen_width + backgroundOffsetX, backgroundHeight);
		dstBackgroundRect2 = new Rect(backgroundOffsetY, 0, App.screen_width + backgroundOffsetY, 0);
		dstHorseRect = new Rect(horseOffsetX, 0, 0, horseHeight);
		srcHorseRect = new Rect(0, 0, App.screen_width, horseHeight);

		backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.horse_cao);
		horseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.horse_1_0);
		
		horseSpeed = 3;
		treeSpeed = 3;
	}
	
	public void setTreeSpeed(int speed){
		this.treeSpeed = speed;
	}
	
	public void setHorseSpeed(int speed){
		this.horseSpeed = speed;
	}
	
	public void run() {

		while (running) {

			// draw the bitmap frame
			drawFrame();

			// draw the horse frame
			if (frameIndex < horseFrames.length) {
				// Frames 0 to 4 are decoded in turn. When the index reaches 5, that pass only
				// resets it to 0, so the previous bitmap is drawn twice.
				horseBitmap = BitmapFactory.decodeResource(getResources(), horseFrames[frameIndex]);
				frameIndex++;
			} else
				frameIndex = 0;

			try {
				// A pause of about 10 ms per pass; each pass moves the images by one step of their
				// speed.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}

	}

	private void drawFrame() {
		try {
			if (surfaceHolder != null) {
				// The canvas stays locked until the finally block posts it, even if drawing
				// throws.
				canvas = surfaceHolder.lockCanvas();
				// clear canvas
				canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

				// change offsets
				backgroundOffsetX -= treeSpeed;
				backgroundOffsetY -= treeSpeed;
				horseOffsetX += horseSpeed;

				// destination rectangles
				dstBackgroundRect1.set(backgroundOffsetX, 0, App.screen_width + backgroundOffsetX, backgroundHeight);
				dstBackgroundRect2.set(backgroundOffsetY, 0, App.screen_width + backgroundOffsetY, backgroundHeight);
				dstHorseRect.set(horseOffsetX, 0, horseOffsetX + App.screen_width, horseHeight);

				// draw
				canvas.drawBitmap(backgroundBitmap, srcBackgroundRect, dstBackgroundRect1, null);
				canvas.drawBitmap(backgroundBitmap, srcBackgroundRect, dstBackgroundRect2, null);
				canvas.drawBitmap(horseBitmap, srcHorseRect, dstHorseRect, null);

				// When a copy has moved a full width off the left edge, it jumps to the right edge
				// and trails the other. For example, with a width of 1080 and a speed of 3,
				// offsetX reaches -1080 after 360 frames and resets to 1080 while offsetY is at 0.
				if (backgroundOffsetX <= -App.screen_width)
					backgroundOffsetX = App.screen_width;
				if (backgroundOffsetY <= -App.screen_width)
					backgroundOffsetY = App.screen_width;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null) {
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}

	// free up some resources
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Setting this first lets the loop exit after its current pass, so that join can return.
		running = false;
		if (drawThread != null) {
			try {
				// Waiting here keeps the thread from locking the canvas after the surface is gone.
				// An interrupt is re-asserted rather than swallowed.
				drawThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		frameIndex = 0;
	}

	// initialize the tree and horse and the thread
	public void surfaceCreated(SurfaceHolder holder) {
		// Source rects are sized to the decoded bitmaps so that each draw copies a full-height
		// strip one screen wide.
		backgroundHeight = backgroundBitmap.getHeight();
		horseHeight = horseBitmap.getHeight();
		srcBackgroundRect.set(0, 0, App.screen_width, backgroundHeight);
		srcHorseRect.set(0, 0, App.screen_width, horseHeight);
		running = true;
		drawThread = new Thread(this);
		drawThread.start();
	}

	// not interested in this
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	// stop the drawing loop on back key
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Stops the loop without joining; surfaceCreated sets running back to true and starts
			// a new thread.
			running = false;
		}
		return super.onKeyDown(keyCode, msg);
	}

	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

}
