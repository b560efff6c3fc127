/*
 * Base stage for vehicle and pick-ball entrances. The constructor stacks three children in drawing
 * order: a full-size flash view, the vehicle picture centred, and a small frame image that starts
 * GONE. Subclasses choose the picture through vehicleImage and return a fresh Runnable from
 * starter. startAnim stores the end listener, shows the stage, and posts that Runnable, which then
 * drives the views through the common/anim animators. The three view fields are final and public,
 * so starters use these same instances.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvavan.cnmeach.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * The stage of a vehicle or pick-ball entrance: the vehicle picture (vehicleView), a flash behind
 * it (effectView) and a frame image (image, whose background is a frame animation). startAnim
 * shows the stage and posts the subclass's starter, which runs the entrance with the common/anim
 * animators; endCallback is told when the entrance ends.
 */
public abstract class VehicleAnimView extends FrameLayout {

	public final ImageView vehicleView;
	public final View effectView;
	public final ImageView image;
	/**
	 * Starts as an empty adapter, so it is never null even when startAnim gets no listener.
	 */
	Animator.AnimatorListener endCallback = new AnimatorListenerAdapter() {
	};

	public VehicleAnimView(Context context) {
		this(context, null);
	}

	public VehicleAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
		effectView = new View(context);
		effectView.setBackgroundColor(0x66FFD54F);
		effectView.setVisibility(View.INVISIBLE);
		addView(effectView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		vehicleView = new ImageView(context);
		// Called during construction, before a subclass's own fields are assigned, so overrides
		// must not read them. SUVAnimView's wheels, for example, do not exist yet at this point.
		vehicleView.setImageResource(vehicleImage());
		addView(vehicleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		image = new ImageView(context);
		AnimationDrawable frames = new AnimationDrawable();
		// Two 150 ms frames that alternate yellow and red; the drawable is only attached as a
		// background here, and nothing in this class starts it.
		frames.addFrame(new ColorDrawable(Color.YELLOW), 150);
		frames.addFrame(new ColorDrawable(Color.RED), 150);
		image.setBackgroundDrawable(frames);
		image.setVisibility(View.GONE);
		// A fixed 60 by 60 pixel box in the centre, independent of the size of the vehicle
		// picture.
		addView(image, new LayoutParams(60, 60, Gravity.CENTER));
	}

	/** The picture of the vehicle. */
	int vehicleImage() {
		return R.drawable.car_sportscar_1;
	}

	/** The runnable that plays this entrance. */
	abstract Runnable starter();

	/** Shows the stage and plays the entrance; callback (may be null) hears its end. */
	public void startAnim(Animator.AnimatorListener callback) {
		// A null callback keeps the earlier listener, so a later startAnim(null) still reports to
		// the listener from a previous call.
		if (callback != null) {
			endCallback = callback;
		}
		setVisibility(View.VISIBLE);
		// starter() is called now, so subclass setup such as showing the image happens at this
		// moment, while the Runnable itself runs on a later turn of the UI thread, after the
		// visibility change.
		post(starter());
	}
}
