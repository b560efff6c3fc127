/*
 * Builds a popup holding a white list of the numbers 1 to max. A tap posts the chosen number's
 * text to the handler and closes the popup. The caller must show the returned window itself.
 */
package com.elvavan.cnmeach.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Pop-up pickers.
 */
public class PopUtil {

    /**
     * A pop-up list of the numbers 1 to max. The picked number goes to handler as message 1 with
     * the number's text in obj, and the pop-up closes.
     */
    public static PopupWindow wheelPopupWindow(final Handler handler, Activity activity, int max) {
        // A max of zero or below gives an empty list instead of a negative array size; max 3 gives
        // "1", "2", "3".
        String[] numbers = new String[Math.max(0, max)];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = String.valueOf(i + 1);
        }
        ListView list = new ListView(activity);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, numbers));
        final PopupWindow window = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT,
                dip(activity, 240), true);
        // Outside taps are allowed to close the popup; on older platforms that only works when a
        // background drawable is set, as here.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // what is always 1, and obj is the list item, a String such as "3", not an
                // Integer.
                Message message = handler.obtainMessage(1);
                message.obj = parent.getItemAtPosition(position);
                handler.sendMessage(message);
                window.dismiss();
            }
        });
        return window;
    }

    private static int dip(Activity activity, int dp) {
        // Converts dp to pixels with rounding: 240 dp at density 2.0 is 480.5, which truncates to
        // 480.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
