/*
 * Draws expanding, fading concentric circles centered in the view and redraws itself on a timer.
 * Each ring's alpha and radius are kept as decimal strings in two parallel lists, matched by
 * index. Rings only grow after start is called, but the redraw loop begins with the first onDraw.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MyAlarmView extends View {
	/**
	 * Rings stop growing at this radius. A new ring spawns when the newest one reaches a fifth of
	 * it, which is 60.
	 */
	private int maxRadius = 300;
	private int speed;
	private Paint paint;
	private boolean running = false;
	private List<String> alphas = new ArrayList<String>();
	private List<String> radii = new ArrayList<String>();

	public MyAlarmView(Context context) {
		super(context);
		init();
	}

	public MyAlarmView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyAlarmView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		paint = new Paint();
		paint.setColor(0xffc3c3);

		alphas.add("200");
		radii.add("0");
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		setBackgroundColor(Color.TRANSPARENT);
		for (int i = 0; i < alphas.size(); i++) {
			int alpha = Integer.parseInt(alphas.get(i));
			int radius = Integer.parseInt(radii.get(i));
			paint.setAlpha(alpha);
			canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
			// Each frame, a running ring grows by 1 and fades by 1 until alpha reaches 0 or radius
			// reaches maxRadius. Starting from alpha 200, a ring fades out at radius 200, before
			// it reaches 300.
			if (running && alpha > 0 && radius < maxRadius) {
				alphas.set(i, alpha - 1 + "");
				radii.set(i, radius + 1 + "");
			}
		}
		if (running
				&& Integer.parseInt(radii.get(radii.size() - 1)) == maxRadius / 5) {
			alphas.add("200");
			radii.add("0");
		}
		// Caps the rings at five by dropping the oldest as soon as a sixth is added.
		if (running && radii.size() == 6) {
			radii.remove(0);
			alphas.remove(0);
		}
		// Re-posts invalidate after speed milliseconds, so onDraw keeps scheduling itself. With
		// speed 0, its value before setSpeed is called, the next frame is scheduled at once.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				invalidate();
			}
		}, speed);
	}

	public void start() {
		running = true;
	}

	public void setSpeed(int s) {
		// A higher s gives a shorter delay: s = 80 gives 20 ms per frame, and s above 100 gives a
		// negative delay.
		this.speed = 100 - s;
	}
}
