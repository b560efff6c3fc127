/*
 * Shows layout_yes_or_no and its button_next through showLayoutAndButton, at most once. The first
 * run with a non-null yesOrNoContainer sets yesOrNoShown before animating, so later runs do
 * nothing.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.widget.ImageButton;

import com.elvavan.cnmeach.R;

final class YesOrNoLayoutShower implements Runnable {
    public void run() {
        if (!AnimationUtils.yesOrNoShown && AnimationUtils.yesOrNoContainer != null) {
            AnimationUtils.yesOrNoShown = true;
            AnimationUtils.showLayoutAndButton(AnimationUtils.yesOrNoContainer.findViewById(R.id.layout_yes_or_no),
                    AnimationUtils.createLayoutAnimation(false), (ImageButton) AnimationUtils.yesOrNoContainer
                            .findViewById(R.id.button_next),
                    AnimationUtils.createButtonAnimation(true));
        }
    }
}
