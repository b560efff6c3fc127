package net.dalrira;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.R;

/**
 * Sleeps COUNT seconds in one-second steps, then posts DIALOGUNVISIBLE to the handler passed in, or to its own handler.
 * arg1 is 1 if finish() was called before that.
 */
public class ChatDialogDismissThread extends Thread {
    private final static  int SLEPPTIME = 1000;
    @SuppressWarnings("unused")
	private static final String THIS = "ChatDialogDismissThread";
    private int COUNT = 5 ;
    private Handler mhandler = null;
    public int tdissmiss = 0;
    public  final static   int DIALOGUNVISIBLE = 1;
    
    ViewGroup dialogView;
    /**
     * This constructor posts the message to the thread's own handler, which hides the view.
     */
    public ChatDialogDismissThread(ViewGroup view)
    {
    	dialogView = view;
    	this.mhandler = mHandler;
    }
    
    public ChatDialogDismissThread(ViewGroup view,Handler h,int  countTime)
    {
    	  dialogView = view;
    	  COUNT = countTime;
    	  this.mhandler = h;
    }


    public void run() {
        for(int i = 0 ;  i < COUNT ; i++)
        {
                try {
                        // An interrupt only cuts short the current second. The loop carries on.
                        Thread.sleep(SLEPPTIME);
                } catch (InterruptedException e) {
                        e.printStackTrace();
                }
        }
     
        Message msg = new Message();
        msg.what = DIALOGUNVISIBLE;
        msg.arg1 = tdissmiss;
        msg.obj = dialogView;
        mhandler.sendMessage(msg);
    }
    public void finish()
    {
            // Sets only a flag carried in arg1. It does not stop the sleep or the message.
            tdissmiss = 1;
    }
    
    
    private Handler mHandler = new  Handler() 
	{
		public void handleMessage( Message msg ) 
		{
			switch( msg.what ) {
			
			case DIALOGUNVISIBLE:
			{
				// run() posts here when no handler was passed in. obj carries the view to hide.
				if((dialogView != null) 
						&& msg.obj == dialogView)
				{
					if(dialogView.getId() == R.id.chat_services_in_layout)
					{
						dialogView.setVisibility(View.GONE);
					}
				}
				dialogView  = null;
				break;
			}
			}
		}
	};
}
