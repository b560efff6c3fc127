package com.elvavan.cnmeach.common.util.animation;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.SmileLayoutInitUtil;
import com.elvavan.cnmeach.common.util.ArrayIndexUtil;
import com.elvavan.cnmeach.common.util.StringUtil;

final class SmileImageGetter implements Html.ImageGetter {
    @Override
    public Drawable getDrawable(String name) {
        Drawable drawable = null;
        if (!(StringUtil.isEmpty(name) || name.contains("http://"))) {
            String realname = name;
            int res = 0;
            // Digit strings shorter than 10 characters fit in an int, so parseInt cannot overflow.
            // For example, "7" uses simlepticons[7] when the array has more than 7 entries, and
            // longer digit strings give 0.
            if (realname.matches("\\d*")) {
                res = realname.length() < 10
                        && Integer.parseInt(realname) < SmileLayoutInitUtil.simlepticons.length
                        ? SmileLayoutInitUtil.simlepticons[Integer.parseInt(realname)] : 0;
            } else {
                // Entries in smilenames are matched with braces included, so "abc" is searched for
                // as "{abc}".
                realname = "{" + realname + "}";
                int position = ArrayIndexUtil.indexOf(SmileLayoutInitUtil.smilenames,
                        realname);
                // An unknown name gives an index outside simleptexts, which yields no image.
                res = position >= 0 && position < SmileLayoutInitUtil.simleptexts.length
                        ? SmileLayoutInitUtil.simleptexts[position] : 0;
            }
            if (res != 0) {
                drawable = App.ctx.getResources().getDrawable(res);
                System.out.println("我是表情：" + drawable);
                // For example, a 48 by 48 drawable is drawn at 24 by 24.
                if (drawable != null)
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2,
                            drawable.getIntrinsicHeight() / 2);

            }
        }
        return drawable;
    }
}
