/*
 * Moves msgUtil's list selection to position loadCount - 1, read when it runs; loadCount 20
 * selects row 19.
 */
package com.elvavan.cnmeach.common.util;

class ScrollToLastRunnable implements Runnable {
        final ChatMsgUtil msgUtil;

        ScrollToLastRunnable(ChatMsgUtil chatMsgUtil) {
            msgUtil = chatMsgUtil;
        }

        @Override
        public void run() {

            msgUtil.mListView.setSelection(msgUtil.loadCount - 1);
        }
    }
