/*
 * Only declares the listener that a popup calls, with no arguments, once it has closed.
 */
package com.elvavan.cnmeach.common.util.popup;

/**
 * Popup windows that tell their opener when they close.
 */
public class PopWindowHelper {

    public interface OnPopWindowClosedListener {
        void onPopWindowClosed();
    }
}
