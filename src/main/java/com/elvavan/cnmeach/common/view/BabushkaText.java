/*
 * Styled text view that joins an ordered list of StyledSpan pieces into one string, each piece
 * with its own formatting. addSpan only queues a piece, and nothing is displayed until buildText
 * runs. buildText concatenates the texts and then applies each piece's styles over its own
 * character range. Builder defaults read a static text size that each constructed view overwrites,
 * so that state is shared by all instances.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *         Class for building a text view with multiple styled spans.
 *         Just create a bunch if Spans via the nested Builder
 *         call BabushkaText.addSpan(myspan) for each span
 *         and call BabushkaText.buildText() to display
 */
public class BabushkaText extends TextView {

    private List<StyledSpan> spans;

    /**
     * This is static, and every constructor overwrites it. A Builder created afterwards takes the
     * size of the most recently constructed view.
     */
    private static int defaultTextSize;
    /**
     * A value of 1.0 means a RelativeSizeSpan that leaves the size unchanged.
     */
    private static float defaultRelativeSize = 1.0f;

    public BabushkaText(Context context) {
        super(context);
        initSpans();
    }

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSpans();
    }

    public BabushkaText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSpans();
    }

    private void initSpans() {
        this.spans = new ArrayList<StyledSpan>();
        // getTextSize returns pixels and the cast truncates them, for example 42.5 becomes 42.
        // AbsoluteSizeSpan(int) also reads the value as pixels.
        this.defaultTextSize = (int) this.getTextSize();
    }

    public void addSpan(StyledSpan span) {
        this.spans.add(span);
    }

    /**
     * The spans list is kept afterwards, so adding more spans and calling this again rebuilds the
     * whole text from the start.
     */
    public void buildText() {
        StringBuilder spanTexts = new StringBuilder();
        for (StyledSpan span : this.spans) {
            spanTexts.append(span.text);
        }

        SpannableString sb = new SpannableString(spanTexts.toString());

        // The ranges follow concatenation order. For example, "ab" then "cde" get [0,2) and [2,5).
        int start = 0;
        for (StyledSpan span : this.spans) {
            applySpan(span, sb, start, start + span.text.length());
            start += span.text.length();
        }

        this.setText(sb);
    }

    /**
     * EXCLUSIVE_EXCLUSIVE means text inserted at a range edge does not take on that range's style.
     */
    private void applySpan(StyledSpan span, SpannableString sb, int start, int end) {
        if (span.subscript) {
            sb.setSpan(new SubscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (span.superscript) {
            sb.setSpan(new SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (span.strikethrough) {
            sb.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (span.underline) {
            sb.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Style, size, relative size and colour are always applied. The boolean effects and the
        // background are applied only when set.
        sb.setSpan(new StyleSpan(span.style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new AbsoluteSizeSpan(span.textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This multiplies the absolute size above. For example, 40 px with 1.5 displays at 60 px.
        sb.setSpan(new RelativeSizeSpan(span.relativeSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(span.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Opaque white is the "no background" marker, so a span cannot get an explicit opaque
        // white background.
        if (span.backgroundColor != 0xFFFFFFFF) {
            sb.setSpan(new BackgroundColorSpan(span.backgroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * This replaces the list rather than clearing it, and empties the displayed text.
     */
    public void clearSpans() {
        this.spans = new ArrayList<StyledSpan>();
        this.setText("");
    }

    /**
     * This is immutable apart from text, and copies every value from its Builder.
     */
    public static class StyledSpan {
        private final int textSize;
        private final int textColor;
        private final int backgroundColor;
        private final float relativeSize;
        private final int style;
        private final boolean underline;
        private final boolean superscript;
        private final boolean subscript;
        private final boolean strikethrough;
        private String text;

        public StyledSpan(Builder b) {
            this.text = b.text;
            this.textSize = b.textSize;
            this.textColor = b.color;
            this.backgroundColor = b.backgroundColor;
            this.relativeSize = b.relativeSize;
            this.style = b.style;
            this.underline = b.underline;
            this.superscript = b.superscript;
            this.subscript = b.subscript;
            this.strikethrough = b.strikethrough;
        }

        public static class Builder {
            private final String text;
            /**
             * The shared static size is read when the Builder is created, not when build() is
             * called.
             */
            private int textSize = defaultTextSize;
            private int color = 0xFF000000; // Default Black
            private int backgroundColor = 0xFFFFFFFF; // Default: no background
            private float relativeSize = defaultRelativeSize;
            private int style = 0;
            private boolean underline = false;
            private boolean strikethrough = false;
            private boolean superscript = false;
            private boolean subscript = false;

            /**
             * text must not be null, because buildText calls length() on it.
             */
            public Builder(String text) {
                this.text = text;
            }

            public Builder setColor(int color) {
                this.color = color;
                return this;
            }

            /**
             * Later changes to this Builder do not affect spans already built.
             */
            public StyledSpan build() {
                return new StyledSpan(this);
            }
        }

    }
}
