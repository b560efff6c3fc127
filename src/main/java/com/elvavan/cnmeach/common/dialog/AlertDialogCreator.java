/*
 * Builds its Dialog lazily. The factories and setters only store the title, message, items, button
 * names and listeners; showDialog then inflates alert_dialog_layout, fills it, and chooses the
 * buttons by DialogStyle. Setters called after showDialog also update the live views, because they
 * check the view fields that showDialog filled. A shown dialog sets App.isUIDialogShowing to true,
 * and both the dismiss listener and dismissDialog set it back to false. The listener wrappers of
 * this package receive this instance and reach its package-private fields.
 */
package com.elvavan.cnmeach.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.dialog.callback.BackPressListener;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;
import com.elvavan.cnmeach.common.dialog.callback.ItemCheckListener;
import com.elvavan.cnmeach.common.dialog.callback.ItemSelectListener;

import net.dalrira.GameLoveHeart;

import java.util.ArrayList;
import java.util.List;

/**
 * The newer alert dialog (App.isUseNewDialog): built by the static factories in one DialogStyle,
 * with a title, a message, an optional item list and the buttons of its style. Its buttons,
 * rows and keys are handled by the listener classes of this package, which read the fields below.
 */
public class AlertDialogCreator {

    /** A row of the item list. */
    public static class CheckableItem {
        public String name;
        /**
         * Defaults to false; ItemAdapter copies it onto each row's hidden check box.
         */
        public boolean isChecked;

        public CheckableItem(String name) {
            this.name = name;
        }
    }

    /** Told which row of the list was chosen. */
    public interface DialogItemListener extends ItemSelectListener {
    }

    /** Told which item (the clicked view's tag) was chosen. */
    public interface ItemObjectListener<T> {
        void onClick(T item);
    }

    /** Told when the wedding button is tapped, with the state of the dialog's check box. */
    public interface WeddingButtonListener {
        void onWeddingButtonClick(boolean checked);
    }

    /**
     * Null until showDialog builds it, which is why setCancelable and dismissDialog check for null
     * first.
     */
    Dialog dialog;
    Context mContext;
    DialogStyle mStyle;
    ListView mListView;
    BaseAdapter mListItemAdapter;
    BaseAdapter mListItemTitleCloseAdapter;
    ItemSelectListener mItemClickListener;
    ItemSelectListener mSingleChoiceListener;
    ItemSelectListener invateOrgCheckClickListener;
    ItemSelectListener invateTaskClickListener;
    ItemCheckListener mMultiChoiceListener;
    ConfirmListener mLeftKeyListener;
    ConfirmListener mRightKeyListener;
    ConfirmListener mCentralKeyListener;
    BackPressListener mAlertDialogEventsListener;
    /** Tapped CacheItem rows of the delete-cache style. */
    ItemObjectListener<Object> deleteCacheListener;
    ItemObjectListener<GameLoveHeart> listener;
    WeddingButtonListener weddingBtnListen;
    boolean isCheck;
    int singleChoiceCurSelect;
    int checkedItem;

    /**
     * Fixed by the factory; showDialog applies it when the dialog is built.
     */
    private final boolean cancelOnTouchOutside;
    private boolean cancelable = true;
    private String title;
    private String message;
    /**
     * Filled only by the list factories. When it is empty, showDialog hides the list view.
     */
    private final List<CheckableItem> items = new ArrayList<CheckableItem>();
    private String leftName;
    private String rightName;
    private String centralName;
    private AlButton leftButton;
    private AlButton rightButton;
    private AlButton centralButton;
    private TextView titleView;
    private TextView messageView;

    private AlertDialogCreator(Context context, DialogStyle style, boolean cancelOnTouchOutside) {
        this.mContext = context;
        this.mStyle = style;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        // With these defaults, a two-button dialog shows the ok text on the left and the cancel
        // text on the right, and a one-button dialog shows ok in the middle.
        this.centralName = context.getString(R.string.dialog_ok);
        this.leftName = context.getString(R.string.dialog_ok);
        this.rightName = context.getString(R.string.dialog_cancel);
    }

    public static AlertDialogCreator createOneButtonNormalDialog(Activity activity, boolean cancelOnTouchOutside) {
        return new AlertDialogCreator(activity, DialogStyle.STYLE_ONE_BUTTON_DIALOG_NORMAL, cancelOnTouchOutside);
    }

    public static AlertDialogCreator createOneButtonNormalForBallDialog(Activity activity, boolean cancelOnTouchOutside) {
        return new AlertDialogCreator(activity, DialogStyle.STYLE_ONE_BUTTON_DIALOG_NORMAL_FOR_BALL, cancelOnTouchOutside);
    }

    public static AlertDialogCreator createTwoButtonNormalDialog(Activity activity, boolean cancelOnTouchOutside) {
        return new AlertDialogCreator(activity, DialogStyle.STYLE_TWO_BUTTON_DIALOG_NORMAL, cancelOnTouchOutside);
    }

    /** A one-button message dialog; the third argument is not used by this build. */
    public static AlertDialogCreator createRechargeHelpDialog(Activity activity, boolean cancelOnTouchOutside, boolean unused) {
        return new AlertDialogCreator(activity, DialogStyle.STYLE_RECHARGE_HELP, cancelOnTouchOutside);
    }

    /** A list of items with no buttons; a tap is reported to the item click listener. */
    public static AlertDialogCreator createNoButtonWithListItemDialog(Context context, boolean cancelOnTouchOutside, String[] names) {
        // names must not be null, because addItems iterates over it directly.
        AlertDialogCreator creator = new AlertDialogCreator(context, DialogStyle.STYLE_NO_BUTTON_DIALOG_WITH_LIST_ITEM, cancelOnTouchOutside);
        creator.addItems(names);
        return creator;
    }

    /** A titled list of items with no buttons; any tap closes it. */
    public static AlertDialogCreator createOrgInvateCheckDialog(Activity activity, boolean cancelOnTouchOutside, String title,
            String[] names, DialogItemListener itemListener) {
        AlertDialogCreator creator = new AlertDialogCreator(activity, DialogStyle.STYLE_ORG_INVATE_CHECK, cancelOnTouchOutside);
        // Assigned directly because no views exist yet; showDialog applies it later.
        creator.title = title;
        creator.addItems(names);
        // The invite-org click handler is wired for this style, so the listener goes into this
        // field rather than mItemClickListener.
        creator.invateOrgCheckClickListener = itemListener;
        return creator;
    }

    private void addItems(String[] names) {
        // Rows keep the array's order and its duplicates, so a row's position equals its index in
        // names.
        for (String name : names) {
            items.add(new CheckableItem(name));
        }
    }

    public void setTitle(String title) {
        this.title = title;
        // Before showDialog, titleView is null: the title is only stored and is applied when the
        // dialog is shown.
        if (titleView != null) {
            setText(titleView, title);
        }
    }

    public void setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            setText(messageView, message);
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void setLeftButtonName(String name) {
        // Button names are read only when showDialog binds the buttons, so they must be set before
        // the dialog is shown.
        leftName = name;
    }

    public void setRightButtonName(String name) {
        rightName = name;
    }

    public void setCentralButtonName(String name) {
        centralName = name;
    }

    public void setLeftKeyListener(ConfirmListener l) {
        mLeftKeyListener = l;
        // Stored for a later showDialog and also pushed to a button that is already bound.
        if (leftButton != null) {
            leftButton.setAlOnClickListener(l);
        }
    }

    public void setRightKeyListener(ConfirmListener l) {
        mRightKeyListener = l;
        if (rightButton != null) {
            rightButton.setAlOnClickListener(l);
        }
    }

    public void setCenterKeyListener(ConfirmListener l) {
        mCentralKeyListener = l;
        if (centralButton != null) {
            centralButton.setAlOnClickListener(l);
        }
    }

    public void setItemClickListener(ItemSelectListener l) {
        mItemClickListener = l;
    }

    /** Told of back presses, and when the dialog shows and goes. */
    public void setDialogEventsListener(BackPressListener l) {
        mAlertDialogEventsListener = l;
    }

    public void showDialog() {
        dialog = new Dialog(mContext, R.style.mydialog);
        // Inflating with no parent is fine here, because the dialog takes the root as its whole
        // content view.
        View root = View.inflate(mContext, R.layout.alert_dialog_layout, null);
        titleView = (TextView) root.findViewById(R.id.dialog_title);
        messageView = (TextView) root.findViewById(R.id.dialog_message);
        setText(titleView, title);
        setText(messageView, message);
        // The generic content area is always hidden; every style uses the title, message, list and
        // buttons instead.
        root.findViewById(R.id.dialog_content).setVisibility(View.GONE);
        mListView = (ListView) root.findViewById(R.id.dialog_list);
        if (items.isEmpty()) {
            mListView.setVisibility(View.GONE);
        } else {
            mListItemAdapter = new ItemAdapter();
            mListView.setAdapter(mListItemAdapter);
            // The org-invite style gets its own row handler, and every other style with items gets
            // ItemClickDismisser. The cast gives both conditional branches one common type.
            mListView.setOnItemClickListener(mStyle == DialogStyle.STYLE_ORG_INVATE_CHECK
                    ? new AlertDialogCreatorInviteOrgListener(this)
                    : (AdapterView.OnItemClickListener) new ItemClickDismisser(this));
        }
        Button left = (Button) root.findViewById(R.id.dialog_left_button);
        Button central = (Button) root.findViewById(R.id.dialog_central_button);
        Button right = (Button) root.findViewById(R.id.dialog_right_button);
        // One-button styles use the central button, and the two-button style uses left and right.
        // Every other style, such as the one from createNoButtonWithListItemDialog, falls to
        // default and hides the whole button row.
        switch (mStyle) {
        case STYLE_ONE_BUTTON_DIALOG_NORMAL:
        case STYLE_ONE_BUTTON_DIALOG_NORMAL_FOR_BALL:
        case STYLE_RECHARGE_HELP:
            // The returned AlButton is kept so that a key-listener setter called after showing can
            // still reach it.
            centralButton = bindButton(central, centralName, mCentralKeyListener);
            left.setVisibility(View.GONE);
            right.setVisibility(View.GONE);
            break;
        case STYLE_TWO_BUTTON_DIALOG_NORMAL:
            leftButton = bindButton(left, leftName, mLeftKeyListener);
            rightButton = bindButton(right, rightName, mRightKeyListener);
            central.setVisibility(View.GONE);
            break;
        default:
            root.findViewById(R.id.dialog_buttons).setVisibility(View.GONE);
            break;
        }
        dialog.setContentView(root);
        // Applies the stored value now that the dialog exists; later setCancelable calls change it
        // directly.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setOnKeyListener(new AlertDialogCreatorKeyListener(this));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Runs however the dialog closes (button, back key or an outside tap), so the
                // global flag is always cleared.
                App.isUIDialogShowing = false;
                if (mAlertDialogEventsListener != null) {
                    mAlertDialogEventsListener.onDismiss();
                }
            }
        });
        dialog.show();
        // Set only after show returns; onShow on the next lines fires after both.
        App.isUIDialogShowing = true;
        if (mAlertDialogEventsListener != null) {
            mAlertDialogEventsListener.onShow();
        }
    }

    public void dismissDialog() {
        // Before showDialog, or once the dialog has closed, the dialog itself is left alone but
        // the flag is still cleared.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        App.isUIDialogShowing = false;
    }

    private AlButton bindButton(Button button, String name, ConfirmListener l) {
        AlButton alButton = new AlButton(button, l);
        alButton.setButtonName(name);
        // AlButtonClick receives both this creator and the wrapper, so a click can reach the
        // stored listener.
        button.setOnClickListener(new AlButtonClick(this, alButton));
        return alButton;
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // A null or zero-length text hides the view; for example, a dialog with no message shows
        // only its title and buttons.
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // An out-of-range position returns null instead of throwing.
            return position >= 0 && position < items.size() ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused only when it is a DialogListItem; otherwise a new row is
            // built.
            DialogListItem row = convertView instanceof DialogListItem ? (DialogListItem) convertView : new DialogListItem(mContext);
            CheckableItem item = items.get(position);
            row.mItemName.setText(item.name);
            // The check box stays hidden, but its state still follows the item, so rows show only
            // names.
            row.mItemBox.setVisibility(View.GONE);
            row.mItemBox.setChecked(item.isChecked);
            return row;
        }
    }
}
