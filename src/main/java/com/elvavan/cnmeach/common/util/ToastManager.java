/*
 * Shows short toasts placed at the top, middle or bottom of the screen, or built from custom
 * layouts. It uses one shared instance and the application context App.ctx. Each method builds a
 * fresh Toast, sets its gravity and content, and shows it. Any exception is printed rather than
 * passed to the caller.
 */
package com.elvavan.cnmeach.common.util;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

public class ToastManager {

    private static ToastManager instance = null;

    public static ToastManager getInstance() {

        // Lazy creation: the first getInstance call builds the instance and later calls return it.
        if (instance == null) {
            instance = new ToastManager();
        }

        return instance;
    }

    public ToastManager() {
        // Constructing a ToastManager directly also replaces the shared instance that getInstance
        // returns.
        instance = this;
    }

    //提示语显示在屏幕的上方
    public void showTopToast(String text) {
        try {
            // makeText is given empty text so the toast exists first, and setText then supplies
            // the message.
            Toast toast = Toast.makeText(App.ctx, "", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.setText(text);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //提示语水平居中显示
    public void showCenterToast(String text) {
        try {
            Toast toast = Toast.makeText(App.ctx, "", Toast.LENGTH_SHORT);
            // CENTER_HORIZONTAL sets only the horizontal placement and leaves vertical placement
            // to the system default.
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.setText(text);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //提示语显示在屏幕的下方
    public void showBottomToast(String text) {
        try {
            Toast toast = Toast.makeText(App.ctx, "", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.setText(text);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showCustomToast(String text) {
        try {
            // Inflating with a null parent gives the custom_toast root no layout params from a
            // container; the layout must contain a TextView with id text.
            View view = App.layoutinflater.inflate(R.layout.custom_toast, null);
            TextView txtMsg = (TextView) view.findViewById(R.id.text);
            txtMsg.setText(text);
            Toast toast = Toast.makeText(App.ctx, "", Toast.LENGTH_SHORT);
            // setView replaces the default text view, so the message appears only through txtMsg
            // and not through the empty makeText text.
            toast.setView(view);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showCenterCustomToast(String text) {
        try {
            // Same steps as showCustomToast, but with the center_toast layout, which also needs a
            // TextView with id text.
            View view = App.layoutinflater.inflate(R.layout.center_toast, null);
            TextView txtMsg = (TextView) view.findViewById(R.id.text);
            txtMsg.setText(text);

            Toast toast = Toast.makeText(App.ctx, "", Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
