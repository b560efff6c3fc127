/*
 * Runnable that calls MyPushService.sendPushRequest on whichever thread runs it.
 */
package com.elvavan.cnmeach.push;

class PushRunnable implements Runnable{
	final MyPushService service;

	PushRunnable(MyPushService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.sendPushRequest();
		
	}

}
