package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.blur.image.BitmapBlurrer;

public class BlurBuilder {
    /**
     * The blur radius of blur(Context, Bitmap); shared static state, set by the three-argument
     * overload.
     */
    public static float radius = 25.0f;

    /**
     * Capture a View and return a scaled-down copy of it
     *
     * @param view The View to capture
     * @return the scaled Bitmap
     */
    public static Bitmap blur(View view) {
        Bitmap bitmap = captureView(view);

        return blur(view.getContext(), bitmap);
    }


    /**
     * Set the radius and return a scaled-down copy of the Bitmap
     *
     * @param context The view Context
     * @param bitmap  The Bitmap to scale
     * @return the scaled Bitmap
     */
    public static Bitmap blur(Context context, Bitmap bitmap, float radius) {
        BlurBuilder.radius = radius;
        return blur(context, bitmap);
    }

    /**
     * Return a scaled-down copy of the Bitmap, blurred by radius
     *
     * @param context The view Context
     * @param bitmap  The Bitmap to scale
     * @return the scaled, blurred Bitmap
     */
    public static Bitmap blur(Context context, Bitmap bitmap) {
        // With a factor of 0.4, a 1000x500 bitmap becomes 400x200.
        float scaleFactor = 1 / 2.5f;
        Bitmap out = Bitmap.createScaledBitmap(bitmap,
                Math.round(bitmap.getWidth() * scaleFactor),
                Math.round(bitmap.getHeight() * scaleFactor), false);
        return blur(out, Math.round(radius));
    }

    private static BitmapBlurrer blurTool;

    // 按给定半径模糊图片
    public static Bitmap blur(Bitmap bitmapOld, int blur) {
        // The static field is replaced on every call, so concurrent calls share it.
        blurTool = new BitmapBlurrer(bitmapOld);
        blurTool.applyBlur(blur);
        return blurTool.getBlurredBitmap();
    }


    /**
     * 截图
     *
     * @param view 需要截图的view
     * @return Bitmap
     */
    private static Bitmap captureView(View view) {
        // Throws if the view has not been laid out yet, since its width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
