/*
 * Static helpers that set the image, colour, text and visibility of the badge views handed in from
 * a user's raw values; each call is independent and touches only those views. Levels map to
 * drawables through the two index tables, capped at the last entry. Sex is compared with the exact
 * string "male", and any other value, null included, takes the female look.
 */
package com.elvavan.cnmeach.common.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.R;

/**
 * Shows a user's badges (VIP, verification, stars, god level, sex and age) on list rows and cards.
 */
public class DataUtils {

    /**
     * A level picks index level - 1, capped at the last slot: level 1 gives vip_icon_1, and level
     * 5 gives min(5, 3) - 1 = 2, which is vip_icon_3. STAR_ICONS is indexed the same way.
     */
    static final int[] VIP_ICONS = { R.drawable.vip_icon_1, R.drawable.vip_icon_2, R.drawable.vip_icon_3 };
    static final int[] STAR_ICONS = { R.drawable.star_mini_1, R.drawable.star_mini_2, R.drawable.star_mini_3 };

    /**
     * VIP levels 1 to 3 show their badge (higher levels the top one); other levels hide the view,
     * keeping its room when keepSpace is set.
     */
    public static void setVip(int vipLevel, ImageView view, boolean keepSpace) {
        if (view == null) {
            return;
        }
        // Zero and negative levels both land here.
        if (vipLevel < 1) {
            view.setVisibility(keepSpace ? View.INVISIBLE : View.GONE);
            return;
        }
        // Level 2 gives index 1, which is vip_icon_2.
        view.setImageResource(VIP_ICONS[Math.min(vipLevel, VIP_ICONS.length) - 1]);
        view.setVisibility(View.VISIBLE);
    }

    /** A verified user (vauthed 1 or more) shows the verification badge, others none. */
    public static void setHeadVerification(int vauthed, ImageView view) {
        if (view == null) {
            return;
        }
        // Any positive value counts, so 2 shows the same badge as 1.
        if (vauthed > 0) {
            view.setImageResource(R.drawable.vauth_icon);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /** As setHeadVerification, for the value as text; a missing or non-number value is 0. */
    public static void setVauthed(String vauthed, ImageView view) {
        // For example "1" shows the badge.
        setHeadVerification(NumberParser.parseIntOr(vauthed, 0), view);
    }

    /** Star levels 1 to 3 show their mini star (higher levels the top one); others hide it. */
    public static void setStarMiniImg(int starLevel, ImageView view) {
        if (starLevel < 1) {
            view.setVisibility(View.GONE);
            return;
        }
        // Level 2 gives index 1, which is star_mini_2; level 7 is capped to index 2.
        view.setImageResource(STAR_ICONS[Math.min(starLevel, STAR_ICONS.length) - 1]);
        view.setVisibility(View.VISIBLE);
    }

    /** The god ("male") or goddess badge and the level as text on the sex's colour. */
    public static void setShenLevelorBG(Context context, ImageView icon, TextView text, String sex, String shenLevel) {
        // The literal goes first, so a null sex gives false and the goddess look instead of an
        // exception.
        boolean male = "male".equals(sex);
        // Sets the background rather than the image source, so an image already set on the view is
        // still drawn on top of it.
        icon.setBackgroundResource(male ? R.drawable.shen_icon_god : R.drawable.shen_icon_goddess);
        icon.setVisibility(View.VISIBLE);
        text.setText(shenLevel);
        text.setBackgroundColor(context.getResources().getColor(male ? R.color.sex_male_bg : R.color.sex_female_bg));
        text.setVisibility(View.VISIBLE);
    }

    /** The small sex icon, and the age tag on the sex's colour. */
    public static void setFaxianFragmentSex(Context context, String sex, ImageView genderIcon, TextView ageText) {
        boolean male = "male".equals(sex);
        genderIcon.setImageResource(GenderIconUtil.getSmallAvatarResId(sex));
        // Only the colour of the age tag is set here; its text and visibility are left to setAge.
        ageText.setBackgroundColor(context.getResources().getColor(male ? R.color.sex_male_bg : R.color.sex_female_bg));
    }

    /** The age as text; no age hides the tag. */
    public static void setAge(TextView ageText, String age) {
        if (TextUtils.isEmpty(age)) {
            ageText.setVisibility(View.GONE);
        } else {
            ageText.setText(age);
            ageText.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the new-message hint and makes it blink three times. */
    public static void setNewMessageHintAnim(Activity activity, View hint) {
        // Nothing starts when the activity is already finishing.
        if (hint == null || activity == null || activity.isFinishing()) {
            return;
        }
        hint.setVisibility(View.VISIBLE);
        // Fades from full opacity down to 20%.
        AlphaAnimation blink = new AlphaAnimation(1f, 0.2f);
        blink.setDuration(300);
        blink.setRepeatMode(Animation.REVERSE);
        // The first run plus five repeats make six 300 ms passes, about 1.8 s. With REVERSE they
        // alternate out, in, out, in, out, in, which gives three blinks ending at full opacity.
        blink.setRepeatCount(5);
        hint.startAnimation(blink);
    }

    /** Limits the nick's width to maxWidth pixels; 0 or less lifts the limit. */
    public static void setNickMaxWidth(TextView nickView, int maxWidth) {
        // Integer.MAX_VALUE works as no limit, so 0 or a negative width removes an earlier cap
        // instead of shrinking the view to nothing.
        nickView.setMaxWidth(maxWidth > 0 ? maxWidth : Integer.MAX_VALUE);
    }

    /** Members of the hall of fame (a level other than empty or "0") get the celebrity colour. */
    public static void setMemberOfFameTextViewColor(String hallOfFame, TextView view) {
        // Only members get a colour; for anyone else the view's current text colour is left as it
        // is.
        if (!TextUtils.isEmpty(hallOfFame) && !"0".equals(hallOfFame)) {
            view.setTextColor(view.getResources().getColor(R.color.fame_name_color));
        }
    }
}
