/*
 * Carries one balloon message between two users as a serializable bean. It holds sender and
 * receiver ids, avatars and nicks, the text or voice body, a reply with its own time and voice,
 * gift and cost data, and counters such as experience and glamour. Every string field starts as an
 * empty string and every number as 0, while the two Date fields and myBall start null. copyFrom
 * overwrites this object in place from another Ball, so existing references to this object see the
 * new values.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.Date;

/**
 * 气球信息
 */
public class Ball implements Serializable{
	
	/**
	 * Fixed so that serialized balls stay readable while the field layout remains compatible;
	 * changing it breaks reading ones written earlier.
	 */
	private static final long serialVersionUID = 1025534676353109077L;
	
	/**气球id*/
	private String ballid = "";
	/**气球主人id*/
	private String jid = "";
	/**送气球的人id*/
	private String fromJid = "";
	/**收气球的人id*/
	private String toJid = "";
	/**送气球的人的头像*/
	private String fromAvatar = "";
	/**收气球的人的头像*/
	private String toAvatar = "";
	/**送气球的人的名字*/
	private String fromNick = "";
	/**收气球的人的名字*/
	private String toNick = "";
	/**气球价格*/
	private String cost = "";
	/**消息条数*/
	private int number = 0;
	/**气球的文字描述*/
	private String body = "";
	/**气球的回复时间段*/
	private int seconds = 0;
	/**气球的类型*/
	private String type = "";

	/**回应气球内容*/
	private String response = "";
	/**回应气球时间*/
	private Date responseTime;
	/**回应气球语音fileid*/
	private String responseVoice = "";
	/**回应气球语音时长*/
	private String responseRecLen = "";
	
	private String text = "";
	private String voice = "";
	
	/**气球关联的礼物的id*/
	private String giftid = "";
	/**获取礼物的url*/
	private String giftUrl = "";
	/**获取礼物的名字*/
	private String giftName = "";
	/**气球的金额*/
	private String gold = "";
	
	/**气球时间*/
	private Date time;
	/**气球语音时长*/
	private String recLen = "";
	
	/**气球是否丢出*/
	private boolean isThrowOut = false;
	
	/**气球回复获取的经验值*/
	private int experience = 0;
	
	 /**魅力值*/
    private int glamour = 0;
    
    /**自由线数*/
    private int freeline = 0;
    
    /**性别*/
    private String sex = "";
    
    private String msgId = "";
    
	/**
	 * Refers to another Ball rather than a copy; serializing this ball writes the referenced one
	 * too, and copyFrom leaves this link untouched.
	 */
	private Ball myBall;
	
	/**
	 * Starts at 0 and, unlike glamour and experience, is carried over by copyFrom.
	 */
	private int orgplazafree = 0;
	
	/**当前气球送出的员宝令*/
	private int yuanbao;
	


	/**
	 * Nothing rejects null here, so a null passed in replaces the empty-string default.
	 */
	public void setBallid(String ballid) {
		this.ballid = ballid;
	}

	public String getBallid() {
		return this.ballid;

	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getJid() {
		return jid;
	}

	public void setFromJid(String fromJid) {
		this.fromJid = fromJid;
	}

	public String getFromJid() {
		return fromJid;
	}

	public void setToJid(String toJid) {
		this.toJid = toJid;
	}

	public String getToJid() {
		return toJid;
	}

	public void setFromAvatar(String fromAvatar) {
		this.fromAvatar = fromAvatar;
	}

	public String getFromAvatar() {
		return fromAvatar;
	}

	public void setToAvatar(String toAvatar) {
		this.toAvatar = toAvatar;
	}

	public String getToAvatar() {
		return toAvatar;
	}

	public void setFromNick(String fromNick) {
		this.fromNick = fromNick;
	}

	public String getFromNick() {
		return fromNick;
	}

	public void setToNick(String toNick) {
		this.toNick = toNick;
	}

	public String getToNick() {
		return toNick;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getCost() {
		return cost;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getBody() {
		return body;
	}

	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}

	public int getSeconds() {
		return seconds;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
	
	public void setResponse(String response) {
		this.response = response;
	}

	public String getResponse() {
		return response;
	}
	
	/**
	 * Stores the Date reference handed in, so later changes to that Date object show through
	 * getResponseTime; setTime behaves the same way.
	 */
	public void setResponseTime(Date responseTime) {
		this.responseTime = responseTime;
	}

	public Date getResponseTime() {
		return responseTime;
	}

	public void setResponseVoice(String responseVoice) {
		this.responseVoice = responseVoice;
	}

	public String getResponseVoice() {
		return responseVoice;
	}

	public void setResponseRecLen(String responseRecLen) {
		this.responseRecLen = responseRecLen;
	}

	public String getResponseRecLen() {
		return responseRecLen;
	}
	
	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setVoice(String voice) {
		this.voice = voice;
	}

	public String getVoice() {
		return voice;
	}
	
	public void setRecLen(String recLen) {
		this.recLen = recLen;
	}

	public String getRecLen() {
		return recLen;
	}

	public void setGiftid(String giftid) {
		this.giftid = giftid;
	}

	public String getGiftid() {
		return giftid;
	}

	public void setGiftUrl(String giftUrl) {
		this.giftUrl = giftUrl;
	}

	public String getGiftUrl() {
		return giftUrl;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getGiftName() {
		return giftName;
	}
	
	public void setGold(String gold) {
		this.gold = gold;
	}

	public String getGold() {
		return gold;
	}
	

	public void setTime(Date time) {
		this.time = time;
	}

	public Date getTime() {
		return time;
	}
	
	/**
	 * Declared among the methods and backs setIsDisplay and isDisplay. It defaults to true, so a
	 * new ball reports isDisplay() as true until told otherwise, and copyFrom leaves it as it is.
	 */
	private boolean state=true; 
	public void setIsDisplay(boolean state) {
		this.state = state;
	}

	public boolean isDisplay() {
		return this.state;
	}
	
	public void setIsThrowOut(boolean isThrowOut) {
		this.isThrowOut = isThrowOut;
	}

	public boolean isThrowOut() {
		return this.isThrowOut;
	}

	public void setExperience(int experience) {
		this.experience = experience;
	}

	public int getExperience() {
		return this.experience;
	}

	public void setGlamour(int glamour) {
		this.glamour = glamour;
	}

	public int getGlamour() {
		return this.glamour;
	}

	public void setFreeline(int freeline) {
		this.freeline = freeline;
	}

	public int getFreeline() {
		return this.freeline;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getSex() {
		return this.sex;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getMsgId() {
		return this.msgId;
	}

	public void setMyBall(Ball myBall) {
		this.myBall = myBall;
	}

	public Ball getMyBall() {
		return myBall;
	}
	
	public int getOrgplazafree() {
        return orgplazafree;
    }

    public void setOrgplazafree(int orgplazafree) {
        this.orgplazafree = orgplazafree;
    }
    
	public int getYuanbao() {
		return yuanbao;
	}

	public void setYuanbao(int yuanbao) {
		this.yuanbao = yuanbao;
	}

    /**
     * Copies fields from newBall one by one. Dates and strings are shared references, not clones,
     * so both balls hold the same Date objects. experience, glamour, freeline, sex, msgId, myBall
     * and the display flag are not copied and keep this ball's own values. A null newBall throws
     * NullPointerException on the first assignment.
     */
    public void copyFrom(Ball newBall) {
        this.ballid = newBall.ballid;
        this.jid = newBall.jid;
        this.fromJid = newBall.fromJid;
        this.toJid = newBall.toJid;
        this.fromAvatar = newBall.fromAvatar;
        this.toAvatar = newBall.toAvatar;
        this.fromNick = newBall.fromNick;
        this.toNick = newBall.toNick;
        this.cost = newBall.cost;
        this.number = newBall.number;
        this.body = newBall.body;
        this.seconds = newBall.seconds;
        this.type = newBall.type;
        this.response = newBall.response;
        this.responseTime = newBall.responseTime;
        this.responseVoice = newBall.responseVoice;
        this.responseRecLen = newBall.responseRecLen;
        this.text = newBall.text;
        this.voice = newBall.voice;

        this.giftid = newBall.giftid;
        this.giftUrl = newBall.giftUrl;
        this.giftName = newBall.giftName;
        this.gold = newBall.gold;
        this.time = newBall.time;
        this.recLen = newBall.recLen;
        this.isThrowOut = newBall.isThrowOut;
        this.orgplazafree = newBall.orgplazafree;
        this.yuanbao = newBall.yuanbao;
    }
}
