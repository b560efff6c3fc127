/*
 * Joins a list of text pieces into one TextView text. Each piece with a non-null intent at the
 * same index becomes an ActivityLinkSpan, and link movement is turned on so the spans receive
 * taps.
 */
package com.elvavan.cnmeach.common.util.e;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.elvavan.cnmeach.common.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextLinkBuilder {
    private static Map<String, String> faceMap;

    static {
        faceMap = new HashMap<String, String>();
        faceMap.put("[哭]", "face_1");
        faceMap.put("[怒]", "face_2");
    }

    public static void setLinkedText(BaseActivity activity, TextView view, List<String> texts, List<Intent> intents, int color) {
        // If either list is null the view is left unchanged; otherwise intents needs at least as
        // many entries as texts, because each text index is looked up there.
        if (texts == null || intents == null) {
            return;
        }
        SpannableStringBuilder styled = new SpannableStringBuilder();
        int i = 0;
        int size = texts.size();
        while (i < size) {
            // Empty or null pieces are skipped entirely, with no space and no intent lookup.
            if (!TextUtils.isEmpty(texts.get(i))) {
                styled.append(texts.get(i));
                Intent intent = intents.get(i);
                if (intent != null) {
                    // The span covers only the piece just appended: for "Tom" then "likes you",
                    // the second ends at 13 and is spanned 13-9=4 to 13.
                    int end = styled.length();
                    int length = texts.get(i).length();
                    if (color != -1) {
                        styled.setSpan(createColoredSpan(activity, intent, color), end - length, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        styled.setSpan(createSpan(activity, intent), end - length, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                styled.append(" ");
            }
            i++;
        }
        view.setText(styled);
        view.setFocusable(true);
        // LinkMovementMethod routes taps to ClickableSpan.onClick; without it the links show but
        // do nothing.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static ActivityLinkSpan createSpan(BaseActivity activity, Intent intent) {
        return new ActivityLinkSpan(activity, intent);
    }

    public static ActivityLinkSpan createColoredSpan(BaseActivity activity, Intent intent, int color) {
        return new ActivityLinkSpan(color, activity, intent);
    }
}
