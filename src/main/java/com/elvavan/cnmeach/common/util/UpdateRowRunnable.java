/*
 * Asks msgUtil's chat adapter to refresh only the row showing the given message in the list view.
 * The message is fixed at construction and used when the runnable runs.
 */
package com.elvavan.cnmeach.common.util;

import net.dalrira.Message;

class UpdateRowRunnable implements Runnable {
        final ChatMsgUtil msgUtil;
        final Message message;

        UpdateRowRunnable(ChatMsgUtil chatMsgUtil, Message message) {
            msgUtil = chatMsgUtil;
            this.message = message;
        }

        @Override
        public void run() {
            msgUtil.chatAdapte.updateSingleRow(msgUtil.mListView,
                    message);
        }
    }
