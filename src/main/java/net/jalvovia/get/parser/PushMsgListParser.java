/*
 * Collects push messages from XML into a list and passes them, with a status code, to
 * onGetPushMsgList when the document ends. Each msg_item start tag begins a new Message, the
 * url_type, subject and body tags fill it, and the closing msg_item appends it.
 */
package net.jalvovia.get.parser;

import com.elvavan.cnmeach.common.util.NumberParser;

import java.util.ArrayList;

import net.dorroria.XmlPullReader;
import net.jalvovia.get.parser.base.BaseXmlParser;
import net.jalvovia.get.parser.base.ResultListener;
import net.dalrira.Message;

public class PushMsgListParser extends BaseXmlParser implements XmlPullReader.ResultCallback{
	

	private ArrayList<Message> messages;
    private Message currentMessage;

	@Override
    public void parseXmlPackage(String response, ResultListener resultListener) throws Exception {
        this.setListener(resultListener);
        currentMessage = new Message();
        messages = new ArrayList<Message>();
        // Starts at 0 rather than 200, so the listener sees 0 unless an error tag sets a value;
        // error text that cannot be parsed also gives 0.
        statusCode = 0;
        this.parseStream(response, this);
    }

	
	@Override
    public void onTagStart(String tag) {
		if ("msg_item".equals(tag)){
			currentMessage = new Message();
		}else if ("url_type".equals(tag)){
			currentMessage.setPush_type_url(readText());
		}else if ("subject".equals(tag)){
			currentMessage.setTitle(readText());
		}else if ("body".equals(tag)){
			currentMessage.setBody(readText());
		}else if("error".equals(tag)){
			this.statusCode = NumberParser.parseIntOr(readText(), 0);
		}
	}

	@Override
    public void onTagEnd(String tag) {
		// Appends the object currently held in currentMessage; a new one is created only at the
		// next msg_item start.
		if ("msg_item".equals(tag)){
			messages.add(currentMessage);
		}
	}

	@Override
    public void onDocumentStart() {

	}

	@Override
    public void onDocumentEnd() {
		deliverResult();
	}
	 @Override
    protected void deliverResult(){
	        super.deliverResult();
	        if (this.listener != null){
	            this.listener.onGetPushMsgList(this.messages, this.statusCode);
	        }
	    }



}
