/*
 * Carries one XMPP event as a mutable bag of values: a type, credentials, a token, a chat message,
 * a response code, an error text and numbered generic string, int and object slots whose meaning
 * producer and consumer must agree on per event type. Each setter stores its argument as given and
 * each getter returns it, with no checks. Unset slots keep Java defaults (null, 0, false), except
 * responseCode, which starts at RESPONSE_OK, and errorMessage, which starts empty.
 */
package net.calnovan;

import net.dalrira.Message;

public class ALXmppEvent {

	/**
	 * Stays null after the no-arg constructor until setType is called.
	 */
	private ALXmppEventType type;
	
	private  boolean booleanValue = false;
	private  boolean booleanValue2 = false;
	
	/**
	 * Starts at RESPONSE_OK (0), so an event reads as successful unless a producer sets another
	 * code.
	 */
	private int responseCode = RESPONSE_OK;
	
	private  String jid = null;
	private  String pwd = null;
	
	private  String token = null;
	
	/**
	 * Starts empty and setErrorMessage skips null, so getErrorMessage never returns null.
	 */
	private  String errorMessage = "";
	
	private  Message message;
	
	public static final int RESPONSE_OK = 0;
	
	 /**
	  * The slots from here on carry no fixed meaning; what each holds depends on the event type,
	  * so read them only for types whose producer is known to fill them.
	  */
	 private  String conflictId;
	 private  String curXmppSessionId;
	 private  Object data;
	 private  int intData;
	 private  String strData1;
	 private  String strData2;
	 private  String strData3;
	 private  String strData4;
	 private  String strData5;
	    
	    private  int intData1;
	    private  Object data1;
	    
	    private  int intData2;
	    private  Object data2;
	    
	    private Object data3;
	    
	    private Object data4;
	    
	    /**
	     * Public field read and written directly, with no accessor; false unless a caller sets it.
	     */
	    public boolean isGet = false;
	
	public ALXmppEvent(ALXmppEventType t) {
		this.type = t;
	}
	
	/**
	 * Leaves type null, so setType must be called before getType gives a usable value.
	 */
	public ALXmppEvent() {
		// left blank intentionally
	}
	
	public void setType(ALXmppEventType t) {
		this.type = t;
	}
	public ALXmppEventType getType() {
		return this.type;
	}
	
	public void setBoolean(boolean b) {
		this.booleanValue = b;
	}
	
	public boolean getBoolean() {
		return this.booleanValue;
	}
	
	public boolean getBoolean2() {
		return this.booleanValue2;
	}
	
	public void setBoolean2(boolean b) {
		this.booleanValue2 = b;
	}
	
	public void setResponseCode(int code) {
		this.responseCode = code;
	}
	
	public int getResponseCode() {
		return this.responseCode;
	}
	
	public void setJid(String s) {
		this.jid = s;
	}
	
	public String getJid() {
		return this.jid;
	}
	
	public void setPwd (String s) {
		this.pwd = s;
	}
	
	public String getPwd() {
		return this.pwd;
	}
	
	public void setToken(String s) {
		this.token = s;
	}
	
	public String getToken() {
		return this.token;
	}
	
	public void setErrorMessage(String s) {
		// Null is ignored and the previous text is kept: setErrorMessage("x") then
		// setErrorMessage(null) still yields "x".
		if (s != null) {
			this.errorMessage = s;
		}
	}
	
	public String getErrorMessage() {
		return this.errorMessage;
		
	}
	
	public void setMessage(Message msg) {
		this.message = msg;
	}
	
	public Message getMessage() {
		return this.message;
	}

	

	public void setConflictId(String conflictId) {
		this.conflictId = conflictId;
	}

	public String getConflictId() {
		return conflictId;
	}

	public void setCurXmppSessionId(String curXmppSessionId) {
		this.curXmppSessionId = curXmppSessionId;
	}

	public String getCurXmppSessionId() {
		return curXmppSessionId;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Object getData() {
		return data;
	}

	public int getIntData() {
		return intData;
	}

	public void setIntData(int intData) {
		this.intData = intData;
	}

	public String getStrData1() {
		return strData1;
	}

	public void setStrData1(String strData1) {
		this.strData1 = strData1;
	}

	public String getStrData2() {
		return strData2;
	}

	public void setStrData2(String strData2) {
		this.strData2 = strData2;
	}

	public void setStrData3(String strData3) {
		this.strData3 = strData3;
	}

	public String getStrData3() {
		return strData3;
	}

	public String getStrData4() {
		return strData4;
	}

	public void setStrData4(String strData4) {
		this.strData4 = strData4;
	}

	public String getStrData5() {
		return strData5;
	}

	public void setStrData5(String strData5) {
		this.strData5 = strData5;
	}

	public int getIntData1() {
		return intData1;
	}

	public void setIntData1(int intData1) {
		this.intData1 = intData1;
	}

	public Object getData1() {
		return data1;
	}

	public void setData1(Object data1) {
		this.data1 = data1;
	}

	public void setIntData2(int intData2) {
		this.intData2 = intData2;
	}

	public int getIntData2() {
		return intData2;
	}

	public Object getData2() {
		return data2;
	}

	public void setData2(Object data2) {
		this.data2 = data2;
	}

	public Object getData3() {
		return data3;
	}

	public void setData3(Object data3) {
		this.data3 = data3;
	}

	public Object getData4() {
		return data4;
	}

	public void setData4(Object data4) {
		this.data4 = data4;
	}
	
	
}
