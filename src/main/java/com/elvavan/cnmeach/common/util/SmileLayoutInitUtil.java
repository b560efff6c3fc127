/*
 * Holds parallel tables of eight smileys: the entry at index i of each array describes the same
 * smiley.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.R;

/**
 * The smileys that chat text may carry. A smiley is written either as its number ("3") or as its
 * name in braces ("{微笑}"); simlepticons is looked up by number, smilenames by name, and
 * simleptexts holds the image of the name at the same index.
 */
public class SmileLayoutInitUtil {

    /**
     * Index i holds smiley_(i+1), so the number "3" matches smiley_3 at index 2.
     */
    public static final int[] simlepticons = { R.drawable.smiley_1, R.drawable.smiley_2, R.drawable.smiley_3,
            R.drawable.smiley_4, R.drawable.smiley_5, R.drawable.smiley_6, R.drawable.smiley_7, R.drawable.smiley_8 };

    public static final String[] smilenames = { "{微笑}", "{大笑}", "{害羞}", "{流泪}", "{生气}", "{惊讶}", "{爱心}",
            "{再见}" };

    /**
     * Refers to the same array object as simlepticons, so a write to either array shows in both.
     */
    public static final int[] simleptexts = simlepticons;
}
