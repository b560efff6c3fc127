/*
 * Sends one key/value pair through HttpDataHelper.transDataRequest on a new thread, reporting
 * nothing back.
 */
package net.calnovan;

final class TransDataThread extends Thread
{
	final String key;
	final String value;
  TransDataThread(String key,String value)
  {
	super();
	this.key = key;
	this.value = value;
  }

@Override
public void run() {
	HttpDataHelper.transDataRequest(key,value);
}

}
