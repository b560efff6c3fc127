/*
 * Holds static state shared by the newbie guides: the current tip dialog and the listener waiting
 * for the guide overlay to close. Both fields are plain static references with no synchronisation,
 * and any class can read or replace them.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;

/**
 * Newbie guides: the tip dialog on show (mSendGiftDialog, closed by TipsClickListener and
 * DismissTipsListener) and the guide overlay's dismiss callback (dismissListener, fired once by
 * the overlay's listeners and then cleared).
 */
public class ALNewBieGuideManager {

    /** What a tip leads to when confirmed (see TipsClickListener). */
    public enum TipsType {
        AL_TIPS_TYPE_SUBSCRIBER, AL_TIPS_TYPE_TITLE, AL_TIPS_TYPE_V_AUTH, AL_TIPS_TYPE_VIP, AL_TIPS_TYPE_PLAZA
    }

    /** Hears the guide overlay go away. */
    public interface OnGuideDismissListener {
        void onDismiss();
    }

    /**
     * Stays set until something clears it, so the dialog it refers to outlives the screen that
     * showed it unless it is reset.
     */
    public static AlertDialogCreator mSendGiftDialog;

    public static OnGuideDismissListener dismissListener;
}
