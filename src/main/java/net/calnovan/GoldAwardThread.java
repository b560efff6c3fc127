/*
 * Runs HttpDataHelper.requestGoldAward on its own thread. An exception goes to onError and the
 * award result goes to onResult; a null callback drops both.
 */
package net.calnovan;

import net.dalrira.GetSystemAwardResult;
import net.dalrira.GoldAwardHttpRqWrap;

final class GoldAwardThread extends Thread
{
	final GoldAwardHttpRqWrap rw;
	final HttpDataAsynHelper.ResultCallback rc;
  GoldAwardThread(GoldAwardHttpRqWrap rw,HttpDataAsynHelper.ResultCallback rc)
  {
	super();
	this.rw = rw;
	this.rc = rc;
  }

@Override
public void run() {
	GetSystemAwardResult awardRs;
	try {
		awardRs = HttpDataHelper.requestGoldAward(rw);
	} catch (Exception e) {
		if(null != rc){
			rc.onError(e);
		}
		return;
	}
	if(rc != null){
		rc.onResult(awardRs);
	}
}
}
