/*
 * Runs HttpDataHelper.requestUploadChinaUnicomOrder on its own thread. It delivers a thrown
 * exception to onError or the charge result to onResult, and delivers nothing if the callback is
 * null.
 */
package net.calnovan;

import net.dalrira.GoogleChargeHttpResultWrap;
import net.dalrira.GoogleChargeHttpRqWrap;

final class UploadChinaUnicomOrderThread extends Thread
{
	final GoogleChargeHttpRqWrap rw;
	final HttpDataAsynHelper.ResultCallback rc;
  UploadChinaUnicomOrderThread(GoogleChargeHttpRqWrap rw,HttpDataAsynHelper.ResultCallback rc)
  {
	super();
	this.rw = rw;
	this.rc = rc;
  }

@Override
public void run() {
	GoogleChargeHttpResultWrap rs;
	try {
		rs = HttpDataHelper.requestUploadChinaUnicomOrder(rw);
	} catch (Exception e) {
		if(null != rc)
		{
		   rc.onError(e);
		}
		return;
	}
	if(rc != null){
		rc.onResult(rs);
	}

}
 
  
}
