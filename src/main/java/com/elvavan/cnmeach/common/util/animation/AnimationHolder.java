package com.elvavan.cnmeach.common.util.animation;

/**
 * Owner of a HideViewRunnable; the runnable itself works on AnimationUtils' shared views.
 */
class AnimationHolder {
}
