/*
 * DismissCallback declares no methods, so implementing it takes no code, and a holder of one can
 * only pass it on or check its type.
 */
package com.elvavan.cnmeach.common.util;

/**
 * Holds the types the gift popups share. PopupHolder.DismissCallback is the owner that the gift
 * controllers and the received-gifts list are handed with, to hear of the popup going away.
 */
public class PopupHelper {

    public static class PopupHolder {

        public interface DismissCallback {
        }
    }
}
