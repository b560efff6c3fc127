/*
 * Runs HttpDataHelper.requestUploadLbsInfo on its own thread. The result goes to onResult, and any
 * exception goes to onError instead; a null callback silently drops both.
 */
package net.calnovan;

import net.dalrira.UploadLbsInfoHttpWrap;
import net.dalrira.UploadLbsInfoResult;

final class UploadLbsInfoThread extends Thread
{
	final UploadLbsInfoHttpWrap rw;
	final HttpDataAsynHelper.ResultCallback rc;
  UploadLbsInfoThread(UploadLbsInfoHttpWrap rw,HttpDataAsynHelper.ResultCallback rc)
  {
	super();
	this.rw = rw;
	this.rc = rc;
  }

@Override
public void run() {
	 UploadLbsInfoResult rs;
	try {
		rs = HttpDataHelper.requestUploadLbsInfo(rw);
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
