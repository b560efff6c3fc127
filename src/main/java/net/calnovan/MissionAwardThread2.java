/*
 * Runs HttpDataHelper.requestMissonAward on its own thread. A thrown exception is passed to
 * onError and stops the thread before onResult; a null callback silently drops both outcomes.
 */
package net.calnovan;

import net.dalrira.GetMissionAwardResult;
import net.dalrira.MissionAwardHttpRqWrap;

final class MissionAwardThread2 extends Thread
{
	final MissionAwardHttpRqWrap rw;
	final HttpDataAsynHelper.ResultCallback rc;
  MissionAwardThread2(MissionAwardHttpRqWrap rw,HttpDataAsynHelper.ResultCallback rc)
  {
	super();
	this.rw = rw;
	this.rc = rc;
  }

@Override
public void run() {
	GetMissionAwardResult rs;
	try {
		rs = HttpDataHelper.requestMissonAward(rw);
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
