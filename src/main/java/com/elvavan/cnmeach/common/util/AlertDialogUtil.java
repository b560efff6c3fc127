/*
 * Collects the settings for a dialog in fields and builds the real Dialog only when showDialog is
 * called. The view references are null until then, so setTitle, setMessage and setCancelable
 * update the screen only once the dialog exists. showDialog fills in the title, message, content,
 * list and buttons, wires the clicks and keeps App.isUIDialogShowing in step with whether the
 * dialog is shown. Button clicks go through setupButton, which tries the view listener, then the
 * dialog listener, then falls back to closing the dialog.
 */
package com.elvavan.cnmeach.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.dialog.DialogListItem;

/**
 * The older alert dialog (used when App.isUseNewDialog is off): a title, a message, an optional
 * content view or item list, and up to three buttons. Positive/left buttons sit on the left,
 * central in the middle, negative/right on the right; a button shows only once it has a name.
 * A button without a listener closes the dialog; one with a listener leaves closing to it.
 */
public class AlertDialogUtil {

    protected Dialog dialog;
    protected Context mContext;
    /** Whether back closes the dialog. */
    protected boolean isCancelable;
    /** Whether a tap outside closes the dialog. */
    protected boolean cancelOnTouchOutside;

    private String title;
    private String message;
    private View contentView;
    private String[] items;
    private boolean showItemBox;

    private String leftName;
    private String centralName;
    private String rightName;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private View.OnClickListener leftKeyListener;
    private View.OnClickListener rightKeyListener;
    private DialogInterface.OnClickListener itemListener;
    private int rightKeySelector;

    private TextView titleView;
    private TextView messageView;

    public AlertDialogUtil(Context context, boolean cancelable, boolean cancelOnTouchOutside, String title, String message) {
        // The cast to View picks the six-argument constructor, so the dialog has no content view.
        this(context, cancelable, cancelOnTouchOutside, title, message, (View) null);
    }

    public AlertDialogUtil(Context context, boolean cancelable, boolean cancelOnTouchOutside, String title, String message, View content) {
        this.mContext = context;
        this.isCancelable = cancelable;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        this.title = title;
        this.message = message;
        this.contentView = content;
    }

    public AlertDialogUtil(Context context, boolean cancelable, boolean cancelOnTouchOutside, String title, String[] items) {
        this(context, cancelable, cancelOnTouchOutside, title, items, false);
    }

    /** showItemBox shows a check box on each row. */
    public AlertDialogUtil(Context context, boolean cancelable, boolean cancelOnTouchOutside, String title, String[] items, boolean showItemBox) {
        // The cast to String picks the message constructor, so a list dialog has no message.
        this(context, cancelable, cancelOnTouchOutside, title, (String) null);
        this.items = items;
        this.showItemBox = showItemBox;
    }

    public void setTitle(String title) {
        this.title = title;
        // Before showDialog only the field is stored, and showDialog reads it later.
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
        isCancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    /**
     * The positive name and the left name share one field, so whichever setter runs last decides
     * the left button's label.
     */
    public void setPostiveButtonName(String name) {
        leftName = name;
    }

    public void setPostiveButtonListener(DialogInterface.OnClickListener listener) {
        positiveListener = listener;
    }

    /**
     * The negative name and the right name likewise share rightName.
     */
    public void setNegativeButtonName(String name) {
        rightName = name;
    }

    public void setNegativeButtonListener(DialogInterface.OnClickListener listener) {
        negativeListener = listener;
    }

    public void setLeftButtonName(String name) {
        leftName = name;
    }

    /**
     * If a view listener is set, it wins over positiveListener on the same left button.
     */
    public void setLeftKeyListener(View.OnClickListener listener) {
        leftKeyListener = listener;
    }

    public void setRightButtonName(String name) {
        rightName = name;
    }

    public void setRightKeyListener(View.OnClickListener listener) {
        rightKeyListener = listener;
    }

    /** Background drawable of the right button. */
    public void setRightKeySelector(int drawable) {
        rightKeySelector = drawable;
    }

    public void setCentralButtonName(String name) {
        centralName = name;
    }

    /** Told the row index (as which) when a list row is tapped. */
    public void setItemListener(DialogInterface.OnClickListener listener) {
        itemListener = listener;
    }

    public void showDialog() {
        // Every call builds a new Dialog and replaces the one held before, together with the view
        // references.
        dialog = new Dialog(mContext, R.style.mydialog);
        View root = View.inflate(mContext, R.layout.alert_dialog_layout, null);
        titleView = (TextView) root.findViewById(R.id.dialog_title);
        messageView = (TextView) root.findViewById(R.id.dialog_message);
        // An empty or null title or message hides its view instead of leaving a blank gap.
        setText(titleView, title);
        setText(messageView, message);
        FrameLayout content = (FrameLayout) root.findViewById(R.id.dialog_content);
        if (contentView != null) {
            content.addView(contentView);
        } else {
            content.setVisibility(View.GONE);
        }
        ListView list = (ListView) root.findViewById(R.id.dialog_list);
        if (items != null) {
            list.setAdapter(new ItemAdapter());
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (itemListener != null) {
                        // The listener is told the row index and is then responsible for closing
                        // the dialog; only without a listener does a tap close it.
                        itemListener.onClick(dialog, position);
                    } else {
                        dismissDialog();
                    }
                }
            });
        } else {
            list.setVisibility(View.GONE);
        }
        Button left = (Button) root.findViewById(R.id.dialog_left_button);
        Button central = (Button) root.findViewById(R.id.dialog_central_button);
        Button right = (Button) root.findViewById(R.id.dialog_right_button);
        setupButton(left, leftName, leftKeyListener, positiveListener, DialogInterface.BUTTON_POSITIVE);
        // The central button never gets a listener, so it only ever closes the dialog.
        setupButton(central, centralName, null, null, DialogInterface.BUTTON_NEUTRAL);
        setupButton(right, rightName, rightKeyListener, negativeListener, DialogInterface.BUTTON_NEGATIVE);
        // Zero means no drawable was set, so the layout's own background stays.
        if (rightKeySelector != 0) {
            right.setBackgroundResource(rightKeySelector);
        }
        // When all three buttons are hidden, their row is hidden too.
        if (leftName == null && centralName == null && rightName == null) {
            root.findViewById(R.id.dialog_buttons).setVisibility(View.GONE);
        }
        dialog.setContentView(root);
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // This dismiss may come from an older dialog after showDialog has been called
                // again. The check stops such a stale dismiss from clearing the flag while the
                // newer dialog is still shown.
                if (d == dialog) {
                    App.isUIDialogShowing = false;
                }
            }
        });
        dialog.show();
        App.isUIDialogShowing = true;
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The flag is cleared even when no dialog is showing.
        App.isUIDialogShowing = false;
    }

    private void setupButton(Button button, String name, final View.OnClickListener keyListener,
            final DialogInterface.OnClickListener listener, final int which) {
        // With no name the button stays hidden, so any listener set for it is never used.
        if (name == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(name);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view listener gets only the View and no dialog, so it has to close the
                // dialog itself if that is wanted.
                if (keyListener != null) {
                    keyListener.onClick(v);
                } else if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dismissDialog();
                }
            }
        });
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // Both null and "" count as empty here.
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused only when it is already a DialogListItem; otherwise a new
            // row is made.
            DialogListItem row = convertView instanceof DialogListItem ? (DialogListItem) convertView : new DialogListItem(mContext);
            row.mItemName.setText(items[position]);
            row.mItemBox.setVisibility(showItemBox ? View.VISIBLE : View.GONE);
            return row;
        }
    }
}
