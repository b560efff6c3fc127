/*
 * Wraps every subclass screen in a fixed title-bar layout. onCreate inflates title_bar_activity,
 * finds the bar's views and content frame, wires all four title buttons to this activity's
 * onClick, then calls onTitleBarReady. Content goes into the frame through setTitleBarContentView,
 * and setContentRes is rerouted there so the base helpers also place layouts under the bar. Each
 * side has a text button and an image button; the leftImage and rightImage flags decide which one
 * updateButtons shows. A click goes to the listener set for its side, and by default the left side
 * finishes the screen.
 */
package com.elvavan.cnmeach.common.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elvavan.cnmeach.R;

/**
 * A screen with the app's title bar: a left (back) button, a centre title and a right button above
 * the content the subclass sets with setTitleBarContentView.
 */
public class TitleBarActivity extends BaseActivity implements View.OnClickListener {

    private View titleBar;
    private Button leftButton;
    private ImageButton leftImageButton;
    private Button rightButton;
    private ImageButton rightImageButton;
    private TextView centerText;
    private FrameLayout contentLayout;
    /**
     * Defaults: the left side shows its image (back) button and the right side shows its text
     * button.
     */
    private boolean leftImage = true;
    private boolean rightImage = false;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;
    /**
     * When this is true and no left listener is set, a left click closes the screen.
     */
    private boolean finishActivityRequest = true;
    /**
     * Stops onActivityFinished from running again when finish is called more than once.
     */
    private boolean activityFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls super.setContentView directly, because this class overrides setContentRes; every
        // findViewById below depends on this layout. A subclass may call setTitleBarContentView
        // only after this onCreate has run, since contentLayout is null before that.
        super.setContentView(R.layout.title_bar_activity);
        titleBar = findViewById(R.id.title_bar);
        leftButton = (Button) findViewById(R.id.title_left_button);
        leftImageButton = (ImageButton) findViewById(R.id.view_back);
        rightButton = (Button) findViewById(R.id.button_right);
        rightImageButton = (ImageButton) findViewById(R.id.title_right_image_button);
        centerText = (TextView) findViewById(R.id.title_center_text);
        contentLayout = (FrameLayout) findViewById(R.id.title_content);
        // All four buttons route to onClick here. The listener fields are read at click time, so a
        // listener set later still takes effect.
        leftButton.setOnClickListener(this);
        leftImageButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        rightImageButton.setOnClickListener(this);
        updateButtons();
        // Called last, once all bar views exist, so an override can adjust the bar freely.
        onTitleBarReady();
    }

    /** Puts the subclass's layout under the title bar. */
    public void setTitleBarContentView(int layoutId) {
        // Clearing first makes a second call replace the content rather than stack a second
        // layout.
        contentLayout.removeAllViews();
        // Passing the frame with false takes its layout params from the frame without attaching
        // yet; addView on the next line attaches it.
        View content = getLayoutInflater().inflate(layoutId, contentLayout, false);
        contentLayout.addView(content);
        initContentView(content);
    }

    @Override
    public void setContentRes(int layoutId) {
        setTitleBarContentView(layoutId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The text and image buttons on the left behave the same.
        if (id == R.id.title_left_button || id == R.id.view_back) {
            if (leftListener != null) {
                // a screen that listens itself handles the click in its own onClick
                if (leftListener != this) {
                    leftListener.onClick(v);
                }
            } else if (finishActivityRequest) {
                finish();
            }
        } else if (id == R.id.button_right || id == R.id.title_right_image_button) {
            // The identity check stops endless recursion when the screen is its own listener. With
            // no right listener, the click does nothing.
            if (rightListener != null && rightListener != this) {
                rightListener.onClick(v);
            }
        }
    }

    private void updateButtons() {
        // Exactly one button of each pair is visible. For example, leftImage true shows the image
        // button and hides the text button.
        leftButton.setVisibility(leftImage ? View.GONE : View.VISIBLE);
        leftImageButton.setVisibility(leftImage ? View.VISIBLE : View.GONE);
        rightButton.setVisibility(rightImage ? View.GONE : View.VISIBLE);
        rightImageButton.setVisibility(rightImage ? View.VISIBLE : View.GONE);
    }

    public void leftUseImageButton(boolean useImage) {
        leftImage = useImage;
        updateButtons();
    }

    public void rightUseImageButton(boolean useImage) {
        rightImage = useImage;
        updateButtons();
    }

    public void hideRightButton(boolean hide) {
        if (hide) {
            rightButton.setVisibility(View.GONE);
            rightImageButton.setVisibility(View.GONE);
        } else {
            // Unhiding restores the pair according to the image flag rather than showing both
            // buttons.
            updateButtons();
        }
    }

    public void hideLeftButton(boolean hide) {
        if (hide) {
            leftButton.setVisibility(View.GONE);
            leftImageButton.setVisibility(View.GONE);
        } else {
            updateButtons();
        }
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    public void showTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
    }

    public void setCenterTextViewMessage(String text) {
        centerText.setText(text);
    }

    public void setCenterTextViewMessage(int resId) {
        centerText.setText(resId);
    }

    public void setLeftButtonName(String text) {
        leftButton.setText(text);
    }

    public void setLeftButtonName(int resId) {
        leftButton.setText(resId);
    }

    public void setRightButtonName(String text) {
        rightButton.setText(text);
    }

    public void setRightButtonName(int resId) {
        rightButton.setText(resId);
    }

    /** Shows the right title button as a text button with the given name. */
    public void showRightButton(String text) {
        // Switches the right side to its text button first, so the name set next is the one on
        // screen.
        rightUseImageButton(false);
        setRightButtonName(text);
    }

    public void setRightButtonImageSrc(int resId) {
        rightImageButton.setImageResource(resId);
    }

    public void setLeftButtonClickListener(View.OnClickListener listener) {
        // Passing null brings back the default left behavior, which finishes the screen when
        // finishActivityRequest is true.
        leftListener = listener;
    }

    public void setRightButtonClickListener(View.OnClickListener listener) {
        rightListener = listener;
    }

    public void setRightBtnClickListener(View.OnClickListener listener) {
        setRightButtonClickListener(listener);
    }

    /** Whether the left button finishes the screen when no listener is set. */
    public void setFinishActivityRequest(boolean finish) {
        finishActivityRequest = finish;
    }

    /** Template hooks that subclasses override. */
    protected void onTitleBarReady() {
    }

    protected void initContentView(View content) {
    }

    protected void setupContent(View view) {
    }

    protected void setListener(View view) {
    }

    /** Another name InputActivity calls for setupContent with its back button. */
    protected void bindBackButton(View view) {
        setupContent(view);
    }

    protected void initView(View view) {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    public void updateView(View view) {
    }

    /** Runs onActivityFinished once, as the screen finishes. */
    @Override
    public void finish() {
        // A second finish still reaches super.finish, but the flag skips the hook.
        super.finish();
        if (!activityFinished) {
            activityFinished = true;
            onActivityFinished();
        }
    }

    /** The hook a screen runs once as it finishes (finish calls it); overrides clean up here. */
    public void onActivityFinished() {
    }

    /** Short names some screens call for setupView, initData and setTitleBarContentView. */
    protected void a(View view) {
        setupView(view);
    }

    protected void a() {
        initData();
    }

    public void g(int layoutId) {
        setTitleBarContentView(layoutId);
    }

    /** Pauses the image loading of a list while it is flung. */
    public void setAbsListViewOnScrollListener(android.widget.AbsListView list) {
        // Universal Image Loader's arguments here are (loader, pauseOnScroll false, pauseOnFling
        // true): loading goes on while the user drags the list and pauses only during a fling.
        // This replaces any scroll listener the list already had.
        list.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(
                com.nostra13.universalimageloader.core.ImageLoader.getInstance(), false, true));
    }

    /** Finishes without the exit transition. */
    public void myNoTranstionFinish() {
        finish();
        // Called right after finish, zero animations suppress the closing transition.
        overridePendingTransition(0, 0);
    }
}
