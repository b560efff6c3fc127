/*
 * Runs HttpDataHelper.forgotPasswordMail for the address on its own thread. It always answers
 * through onBundle, putting the boolean outcome under "isfind", so the callback must not be null.
 */
package net.calnovan;

import android.os.Bundle;

final class ForgotPasswordThread extends Thread
{
   final String mail;
   final HttpDataAsynHelper.ResultCallback callback;
  
  ForgotPasswordThread(String mail,HttpDataAsynHelper.ResultCallback callback)
  {
	super();
	this.mail = mail;
	this.callback = callback;
  }

@Override
public void run() {
	boolean success = HttpDataHelper.forgotPasswordMail(mail);
	Bundle data = new Bundle();
	data.putBoolean("isfind", success);
	callback.onBundle(data);
}
 
  
}
