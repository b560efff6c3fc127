/*
 * Turns every message it receives, whatever its code, into an XMPP_REORDER_CHAT_HISTORY event on
 * the default EventBus, posted from this handler's looper thread.
 */
package com.elvavan.cnmeach.common.util;

import android.os.Handler;
import android.os.Message;

import de.greenrobot.event.EventBus;

import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;

class ReorderHandler extends Handler {
		final DatingNotifyManager manager;

		ReorderHandler(DatingNotifyManager manager) {
			this.manager = manager;
		}

		@Override
		public void handleMessage(Message msg) {
			EventBus.getDefault().post(new ALXmppEvent(ALXmppEventType.XMPP_REORDER_CHAT_HISTORY));
		}
	}
