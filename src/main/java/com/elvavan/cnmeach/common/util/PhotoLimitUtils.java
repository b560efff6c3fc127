/*
 * Shows upgrade prompts when a user's album reaches its photo cap, or when viewing photos needs a
 * higher membership level. The int constants are the per-level caps and serve as switch keys. Each
 * cap picks a message and a button string, and the dialog is then built with AlertDialogCreator
 * and shown at once. The activity and dialog are kept in static fields, so each call replaces the
 * earlier references. The left button's listener always receives target and the activity.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.LeftButtonListener;

public class PhotoLimitUtils {
    /**
     * Holds the most recent dialog. It is replaced by every call that reaches the dialog-building
     * step.
     */
    static AlertDialogCreator dialog;
    private static BaseActivity activity;
    public static final int NORMAL_MAX_PIC = 20;
    public static final int VIP1_MAX_PIC = 40;
    public static final int VIP2_MAX_PIC = 60;
    public static final int VIP3_MAX_PIC = 80;
    public static final int MINGREN1_MAX_PIC = 120;

    /**
     * target is the cap that was reached. Each cap below MINGREN1_MAX_PIC offers the next level in
     * a two-button dialog. MINGREN1_MAX_PIC is the top, so it gets a one-button notice.
     */
    public static void showAlbumFull(BaseActivity dialigActivit, int target) {
        String info = "";
        String btn = "";
        boolean cancel = false;

        // The activity is stored before the switch, so both the string lookups and the dialog use
        // this activity.
        PhotoLimitUtils.activity = dialigActivit;

        // A target that matches no case leaves info and btn empty, and the two-button dialog is
        // still shown.
        switch (target) {

            case NORMAL_MAX_PIC:
                info = activity.getString(R.string.add_photo_upgrade_to_vip1);
                btn = activity.getString(R.string.button_upgrade_to_vip1);
                break;

            case VIP1_MAX_PIC:
                info = activity.getString(R.string.add_photo_upgrade_to_vip2);
                btn = activity.getString(R.string.button_photo_upgrade_to_vip2);
                break;

            case VIP2_MAX_PIC:
                info = activity.getString(R.string.add_photo_upgrade_to_vip3);
                btn = activity.getString(R.string.button_photo_upgrade_to_vip3);
                break;

            case VIP3_MAX_PIC:
                info = activity.getString(R.string.add_photo_upgrade_to_mingren);
                btn = activity.getString(R.string.button_photo_upgrade_to_mingren);
                break;

            case MINGREN1_MAX_PIC:
                cancel = true;
                info = activity.getString(R.string.add_photo_top);
                btn = activity.getString(R.string.dialog_know);
                break;

        }

        // The one-button path sets no button listener.
        if (cancel) {
            dialog = AlertDialogCreator.createOneButtonNormalDialog(activity, false);
            dialog.setCentralButtonName(btn);
        } else {
            dialog = AlertDialogCreator.createTwoButtonNormalDialog(activity, false);
            dialog.setLeftButtonName(btn);
            dialog.setRightButtonName(activity.getString(R.string.dialog_cancel));
            // Only the left, upgrade button gets a listener here; none is set for the right
            // button.
            dialog.setLeftKeyListener(new PhotoLimitDialogCallback(target, activity));
        }

        // Title and message are set after either builder, so both dialog kinds carry the same
        // reminder title.
        dialog.setTitle(activity.getString(R.string.string_reminder));
        dialog.setMessage(info);

        dialog.showDialog();
    }

    /**
     * current NORMAL_MAX_PIC returns without a dialog. For other values the message is the
     * current level's prefix followed by the text of the level above target; target picks the
     * button. target MINGREN1_MAX_PIC, or an unknown value, leaves only the prefix.
     */
    public static void showCheckAlbumFaild(BaseActivity dialigActivit, int current, int target) {
        String info = "";
        String btn = "";

        PhotoLimitUtils.activity = dialigActivit;

        switch (current) {
            case NORMAL_MAX_PIC:
                info = activity.getString(R.string.add_photo_upgrade_to_vip1);
                btn = activity.getString(R.string.button_upgrade_to_vip1);
                return;
            case VIP1_MAX_PIC:
                info = activity.getString(R.string.view_photo_upgrade_to_vip1_prefix);
                btn = activity.getString(R.string.button_upgrade_to_vip1);
                break;
            case VIP2_MAX_PIC:
                info = activity.getString(R.string.view_photo_upgrade_to_vip2_prefix);
                btn = activity.getString(R.string.button_photo_upgrade_to_vip2);
                break;
            case VIP3_MAX_PIC:
                info = activity.getString(R.string.view_photo_upgrade_to_vip3_prefix);
                btn = activity.getString(R.string.button_photo_upgrade_to_vip3);
                break;
            case MINGREN1_MAX_PIC:
                info = activity.getString(R.string.view_photo_upgrade_to_mingren_prefix);
                btn = activity.getString(R.string.button_photo_upgrade_to_mingren);
                break;
        }

        // For each known target, this switch replaces the button chosen above. The current level's
        // button survives only when target is MINGREN1_MAX_PIC or unknown. For example, current
        // VIP1_MAX_PIC with target VIP2_MAX_PIC gives the vip1 prefix, then
        // view_photo_upgrade_to_vip3 and the vip3 button.
        switch (target) {
            case NORMAL_MAX_PIC:
                info = info + activity.getString(R.string.view_photo_upgrade_to_vip1);
                btn = activity.getString(R.string.button_upgrade_to_vip1);

                break;
            case VIP1_MAX_PIC:
                info = info + activity.getString(R.string.view_photo_upgrade_to_vip2);
                btn = activity.getString(R.string.button_photo_upgrade_to_vip2);
                break;
            case VIP2_MAX_PIC:
                info = info + activity.getString(R.string.view_photo_upgrade_to_vip3);
                btn = activity.getString(R.string.button_photo_upgrade_to_vip3);
                break;
            case VIP3_MAX_PIC:
                info = info + activity.getString(R.string.view_photo_upgrade_to_mingren);
                btn = activity.getString(R.string.button_photo_upgrade_to_mingren);
                break;
        }

        dialog = AlertDialogCreator.createTwoButtonNormalDialog(activity, false);
        dialog.setLeftButtonName(btn);
        dialog.setRightButtonName(activity.getString(R.string.dialog_cancel));

        // The left button uses PhotoLimitDismissCallback here, not the PhotoLimitDialogCallback
        // used by showAlbumFull.
        dialog.setLeftKeyListener(new PhotoLimitDismissCallback(target, activity));
        dialog.setTitle(activity.getString(R.string.string_reminder));
        dialog.setMessage(info);

        dialog.showDialog();
    }

    /**
     * Follows the four-argument version's message and button rules, including the early return for
     * NORMAL_MAX_PIC. run is passed into the left-button callback and is also registered as the
     * dialog's events listener.
     */
    public static void showCheckAlbumFaild(BaseActivity dialigActivit, int current, int target, LeftButtonListener run) {
        String info = "";
        String btn = "";

        PhotoLimitUtils.activity = dialigActivit;

        switch (current) {
            case NORMAL_MAX_PIC:
                info = activity.getString(R.string.add_photo_upgrade_to_vip1);
                btn = activity.getString(R.string.button_upgrade_to_vip1);
                return;

            case VIP1_MAX_PIC:
                info = activity.getString(R.string.view_photo_upgrade_to_vip1_prefix);
                btn = activity.getString(R.string.button_upgrade_to_vip1);
                break;
            case VIP2_MAX_PIC:
                info = activity.getString(R.string.view_photo_upgrade_to_vip2_prefix);
                btn = activity.getString(R.string.button_photo_upgrade_to_vip2);
                break;
            case VIP3_MAX_PIC:
                info = activity.getString(R.string.view_photo_upgrade_to_vip3_prefix);
                btn = activity.getString(R.string.button_photo_upgrade_to_vip3);
                break;
            case MINGREN1_MAX_PIC:
                info = activity.getString(R.string.view_photo_upgrade_to_mingren_prefix);
                btn = activity.getString(R.string.button_photo_upgrade_to_mingren);
                break;
        }

        switch (target) {
            case NORMAL_MAX_PIC:
                info = info + activity.getString(R.string.view_photo_upgrade_to_vip1);
                btn = activity.getString(R.string.button_upgrade_to_vip1);

                break;

            case VIP1_MAX_PIC:
                info = info + activity.getString(R.string.view_photo_upgrade_to_vip2);
                btn = activity.getString(R.string.button_photo_upgrade_to_vip2);

                break;
            case VIP2_MAX_PIC:
                info = info + activity.getString(R.string.view_photo_upgrade_to_vip3);
                btn = activity.getString(R.string.button_photo_upgrade_to_vip3);

                break;
            case VIP3_MAX_PIC:
                info = info + activity.getString(R.string.view_photo_upgrade_to_mingren);
                btn = activity.getString(R.string.button_photo_upgrade_to_mingren);

                break;
        }

        dialog = AlertDialogCreator.createTwoButtonNormalDialog(activity, false);
        dialog.setLeftButtonName(btn);
        dialog.setRightButtonName(activity.getString(R.string.dialog_cancel));

        // PhotoLimitDialogCallbackFull receives run together with target and the activity.
        dialog.setLeftKeyListener(new PhotoLimitDialogCallbackFull(run, target, activity));
        dialog.setTitle(activity.getString(R.string.string_reminder));
        dialog.setMessage(info);

        dialog.setDialogEventsListener(run);

        dialog.showDialog();

    }

}
