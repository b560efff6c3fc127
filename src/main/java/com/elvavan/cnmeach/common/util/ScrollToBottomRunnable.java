/*
 * Scrolls msgUtil's list to its last adapter row. The count is read when the runnable runs, so
 * rows added after it was posted are included.
 */
package com.elvavan.cnmeach.common.util;

class ScrollToBottomRunnable implements Runnable {
        final ChatMsgUtil msgUtil;

        ScrollToBottomRunnable(ChatMsgUtil chatMsgUtil) {
            msgUtil = chatMsgUtil;
        }

        @Override
        public void run() {

            msgUtil.mListView.setSelection(msgUtil.mListView
                    .getAdapter().getCount() - 1);
        }
    }
