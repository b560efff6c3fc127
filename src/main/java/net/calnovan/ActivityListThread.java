/*
 * Runs HttpDataHelper.requestActivityList on its own thread. Any exception goes to onError and a
 * response goes to onResult, and the return after the error path makes sure only one of the two is
 * called; with a null callback both are dropped.
 */
package net.calnovan;

import net.dalrira.GetActivitysResult;
import net.dalrira.MissionHttpRqWrap;

final class ActivityListThread extends Thread
{
	final MissionHttpRqWrap rw;
	final HttpDataAsynHelper.ResultCallback rc;
  ActivityListThread(MissionHttpRqWrap rw,HttpDataAsynHelper.ResultCallback rc)
  {
	super();
	this.rw = rw;
	this.rc = rc;
  }

@Override
public void run() {
	GetActivitysResult rs;
	try {
		rs = HttpDataHelper.requestActivityList(rw);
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
