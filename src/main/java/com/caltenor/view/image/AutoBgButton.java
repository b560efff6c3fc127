/*
 * Darkens the background while the button is pressed and fades it while the button is disabled.
 * Both effects are worked out again on every drawable-state change, so no separate pressed or
 * disabled image is needed.
 */
package com.caltenor.view.image;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button that needs no pressed image: while pressed, or when disabled, its background is drawn
 * darker, or faded.
 */
public class AutoBgButton extends Button {

    /**
     * The matrix scales red, green and blue by 0.7 and keeps alpha, so a channel of 200 is drawn
     * as 140 and transparency is unchanged.
     */
    private static final ColorMatrixColorFilter PRESSED = new ColorMatrixColorFilter(new ColorMatrix(new float[] {
            0.7f, 0, 0, 0, 0, 0, 0.7f, 0, 0, 0, 0, 0, 0.7f, 0, 0, 0, 0, 0, 1, 0 }));

    public AutoBgButton(Context context) {
        super(context);
    }

    public AutoBgButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoBgButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable background = getBackground();
        if (background != null) {
            // mutate() gives this background its own state, so the filter and alpha do not reach
            // other drawables loaded from the same resource.
            background.mutate();
            background.setColorFilter(isPressed() ? PRESSED : null);
            // 128 of 255 draws a disabled button at about half opacity; enabling it again restores
            // full opacity.
            background.setAlpha(isEnabled() ? 255 : 128);
        }
    }
}
