package com.elvavan.cnmeach.module.discover;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.ArrayIndexUtil;
import com.elvavan.cnmeach.common.util.SmileLayoutInitUtil;
import com.elvavan.cnmeach.common.util.StringUtil;

class SmileImageGetter implements Html.ImageGetter {
    final FaXianFragment2 fragment;

    SmileImageGetter(FaXianFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Drawable getDrawable(String source) {

        Drawable drawable = null;
        if (!StringUtil.isEmpty(source)) {
            // A `sourceId` of 0 means no match, and the method then returns null.
            int sourceId = 0;
            if (!source.contains("http://")) {

                // The pattern `\d*` would also match "", but empty sources are already excluded
                // above.
                if (source.matches("\\d*")) {
                    int index = -1;
                    try {
                        index = Integer.parseInt(source);
                    } catch (NumberFormatException e) {
                        // A digit string too long for an `int` fails to parse, becomes -1 and so
                        // finds no icon.
                        index = -1;
                    }
                    if (index >= 0 && index < SmileLayoutInitUtil.simlepticons.length) {
                        sourceId = SmileLayoutInitUtil.simlepticons[index];
                    }

                } else {
                    // The source "smile", for example, is searched as "{smile}"; the position
                    // found must also be in range for `simleptexts`.
                    int index = ArrayIndexUtil.indexOf(SmileLayoutInitUtil.smilenames, "{" + source + "}");
                    if (index >= 0 && index < SmileLayoutInitUtil.simleptexts.length) {
                        sourceId = SmileLayoutInitUtil.simleptexts[index];
                    }

                }
                {
                    if (sourceId != 0) {

                        drawable = App.ctx.getResources().getDrawable(sourceId);

                        if (drawable != null) {

                            // The drawable is drawn at half its intrinsic size, so a 64×64 image
                            // takes up 32×32.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
                        }
                    }
                }
            }
        }
        return drawable;
    }
}
