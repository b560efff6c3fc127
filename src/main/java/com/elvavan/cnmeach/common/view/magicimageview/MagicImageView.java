/*
 * Sets matrix scaling and hands its touch handling to an attacher. Whenever the image or the
 * view's frame changes, it calls the attacher's update so the fit is recomputed.
 */
package com.elvavan.cnmeach.common.view.magicimageview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that zooms with a pinch, pans with a drag and reports taps (see MagicImageViewAttacher). */
public class MagicImageView extends ImageView {
    private final MagicImageViewAttacher attacher;

    public MagicImageView(Context context) {
        this(context, null);
    }

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix, which the attacher relies on, only takes effect with the MATRIX scale
        // type.
        setScaleType(ScaleType.MATRIX);
        attacher = new MagicImageViewAttacher(this);
    }

    public void setOnViewTapListener(MagicImageViewAttacher.OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }

    public void setOnMatrixChangeListener(MagicImageViewAttacher.OnMatrixChangedListener listener) {
        attacher.setOnMatrixChangeListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor can set a drawable from XML before attacher is assigned, so a
        // null attacher is skipped here.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Refits only when the bounds really changed, since the fit depends on the view's size.
        if (changed && attacher != null) {
            attacher.update();
        }
        return changed;
    }
}
