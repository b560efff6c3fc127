/*
 * Binds a request namespace, the IQ set type, a success event and the two extra names to the
 * ServiceRequest base, and overrides only the handling of the reply.
 */
package com.elvavan.cnmeach.module.evaluate;

import android.content.Intent;

import com.elvavan.cnmeach.common.entity.Events;

import net.calnovan.ALIQType;
import net.calnovan.IqPacket;
import net.calnovan.ServiceRequest;
import net.calnovan.TalreraService;

/**
 * ACTION_REQUEST_PRAISE_USER (extras jid, content) as an IQ set; a reply without error answers
 * NOTIFY_UI_PRAISE_USER_SUCCESS, one with an error NOTIFY_UI_PRAISE_USER_FAIL.
 */
public class PraiseUserRequest extends ServiceRequest {

	public PraiseUserRequest() {
		super("jabber:moblove:praise:user", ALIQType.set, Events.NOTIFY_UI_PRAISE_USER_SUCCESS, "jid", "content");
	}

	@Override
	public void onReply(TalreraService service, IqPacket packet, String xml) throws Exception {
		// The test is a plain substring search on the raw XML, so "<error" anywhere in the reply,
		// not only as a top element, selects the failure event.
		service.sendBroadcast(new Intent(xml.contains("<error") ? Events.NOTIFY_UI_PRAISE_USER_FAIL
				: Events.NOTIFY_UI_PRAISE_USER_SUCCESS));
	}
}
