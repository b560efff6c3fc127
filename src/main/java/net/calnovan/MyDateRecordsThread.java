/*
 * Runs HttpDataHelper.requestMyDateRecords on its own thread. It reports an exception through
 * onError or the records through onResult, and ignores a null callback.
 */
package net.calnovan;

import net.dalrira.HttpRqWrap;
import net.dalrira.MyDateRecordDataWrap;

final class MyDateRecordsThread extends Thread
{
	final HttpRqWrap rw;
	final HttpDataAsynHelper.ResultCallback rc;
  MyDateRecordsThread(HttpRqWrap rw,HttpDataAsynHelper.ResultCallback rc)
  {
	super();
	this.rw = rw;
	this.rc = rc;
  }

@Override
public void run() {
	MyDateRecordDataWrap rs;
	try {
		rs = HttpDataHelper.requestMyDateRecords(rw);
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
