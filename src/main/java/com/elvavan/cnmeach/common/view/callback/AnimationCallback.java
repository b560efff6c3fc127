/*
 * A listener interface with two callbacks, no state and no default behaviour.
 */
package com.elvavan.cnmeach.common.view.callback;

/**
 * Told when an animated tip shows and when it has gone.
 */
public interface AnimationCallback {
    void onShow();

    void onDismiss();
}
