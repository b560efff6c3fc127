/*
 * Adapts list item clicks to a View.OnClickListener by passing on only the clicked row's view.
 */
package com.elvavan.cnmeach.common.util;

import android.view.View;
import android.widget.AdapterView;

class ChatItemClickListener implements AdapterView.OnItemClickListener {
        final ChatMsgUtil msgUtil;

        final View.OnClickListener listener;

        ChatItemClickListener(ChatMsgUtil msgUtil,
                              View.OnClickListener listener) {
            this.msgUtil = msgUtil;
            this.listener = listener;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // The listener receives the row view alone, so it must work out which item was clicked
            // from the view itself.
            listener.onClick(view);
        }
    }
