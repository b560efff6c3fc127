/*
 * One conversation or date contact, holding identity, display, presence, voice-connection, ranking
 * and UI-state fields for a single peer jid. Identity rests on the jid alone: setJid strips any
 * "/resource" suffix into res, and hashCode and equals use only jid. createType says why the entry
 * exists and can be set directly or derived from a dating-type string through datingTypeConvert.
 * Every constructor builds a fresh Relation and Saddle, and since neither has a setter, those two
 * getters never return null.
 */
package net.dalrira;

import android.text.TextUtils;

import com.elvavan.cnmeach.common.util.StringUtil;

import java.io.Serializable;

/**
 * 最近商务约会信息
 * 
 */
public class DateRecords implements Serializable{
    
    /* 普通创建 */
    public static final int CREATE_NORMAL = 0;
    /* 邂逅创建的联系人 */
    public static final int CREATE_ENCOUNTER = 1;
    /* 花球创建 */
    public static final int CREATE_BY_LOVE_BALL = 2;
    /* 系统通告 */
    public static final int CREATE_BY_SYSTEM = 3;
    /* 男神女神榜 */
    public static final int CREATE_BY_PRAISE = 4;
    /* 谁@我 */
    public static final int CREATE_BY_AT = 5;
    /* 访客列表 */
    public static final int CREATE_BY_VISIT = 6;
    /* 更换家族（竖状） */
    public static final int CREATE_BY_ORG = 7;

    /**
     * Codes 8 through 13 continue the createType values started above. Each value is distinct, and
     * 11 belongs to the hall entry below.
     */
    public static final int CREATE_BY_SECETARY = 8;
    
    //大厅
    public static final String HALL_CHAT_HISTORY_JID = "hall";
    public static final int CREATE_BY_HALL = 11;
    
    public static final int CREATE_BY_NOTICE= 9;

    public static final int CREATE_BY_TASK = 10;

    public static final int CREATE_BY_ACTIVITY = 12;

    public static final int CREATE_BY_READ_MSG = 13;
    
    /* 无共同好友 */
    public static final int NO_COMMON_MASTER = 0;
    /* 有共同好友 */
    public static final int HAVE_COMMON_MASTER = 1;
    /* 我的师傅 */
    public static final int MY_MASTER = 2;
    /* 我的徒弟*/
    public static final int MY_APPRENTICE = 3;

    /* 特殊的私聊会话的JID */
    /** 指令会话 */
    public static final String SYSTEM_CHAT_HISTORY_JID = "system";
    /** 访客会话 */
    public static final String VISIT_CHAT_HISTORY_JID = "visit";
    /** 男神女神榜-我的赞 */
    public static final String PRAISE_CHAT_HISTORY_JID = "praise";
    /** 谁@我 */
    public static final String AT_CHAT_HISTORY_JID = "at";
    /**提示消息对应的会话JID(自己是谁,谁进入房间时提示)*/
    public static final String TIPS_CHAT_HISTORY_JID="tips";
    /**家族变更提示*/
    public static final String ORG_CHAT_HISTORY_JID="org";
    
    
    
	/**
	 * Java serialization writes every non-transient field with the record. The AventurePackage,
	 * Gifts, Ball, Relation and Saddle objects it references must therefore be serializable
	 * whenever they are non-null.
	 */
	private static final long serialVersionUID = 8151116410030183937L;
	
	/**
	 * Public counter with no accessor. It is stored apart from isExistUnreadMsg, and nothing in
	 * this class keeps the two in step.
	 */
	public int unreadMsgCount;
	/**
	 * Null until setAventurePackage is called; this class only stores it.
	 */
	private  AventurePackage aventurePackage;
	
	/**最后一条消息 */
	private String lastMsg;
	
	/**
	 * Read and written only through getChatsences and setChatsences, and it defaults to 0.
	 */
	private int chatsences;
	/**id*/
    private String index="";
    /**用户jid*/
    private String jid="";
    /**用户昵称*/
    private String nick="";
    /**是否会员*/
    private boolean isVip=false;
    /**用户头像Fileid*/
    private String imageFileid="";
    /**见面地点*/
    private String place="";
    /**约会的时间*/
    private long time=0;
    /**时长*/
    private String duration="0";
    /**私聊或商务约会的场景Id*/
    private String scene="";
    /**商务场景名称*/
    private String sceneName="";
    /**悦聊台号*/
    private String desk="";
    /**约会会话id*/
    private String sessionId="";
    /**性别*/
    private String sex="";
    /**距离*/
    private String distance="";
    /**魅力*/
    private String userPopularity="";
    /**我对对方的魅力*/
    private String myPopularity="";
    /** 用户是否设置自动回复状态(推送使用) */
    private boolean isBusy=false;
    /** 用户是否设置不接收普通消息状态(推送使用) */
    private boolean isSetDnd=false;
    /** 用户是否设置在线状态(推送使用) */
    private boolean isOnline=false;
    /**用户UI使用：邀请日期的时间*/
    private long inviteTime=0;
    /**用户UI使用：对方的JID*/
    private String partnerJid="";
    /**用户UI使用：对方的昵称*/
    private String partnerNick="";
    /**用户UI使用：对方的头像*/
    private String partnerAvatar="";
    
    /**自己对对方的状态*/
    private String myKickState="off";
    /**自己对对方的VIP状态*/
    private boolean myVipState=false;
    /**自己对对方的免打扰状态*/
    private String myDndState="0";
    /**用户是否在线*/
    private boolean available=false;
    /**显示在最近约会时间*/
    private String displayDateText=null;
    /**用户头像Fileid*/
    private String largePicFileid="";
    /**个性签名*/
    private String signature="";
    /**资源:anm:mail*/
    private String res="";
    /**已约次数*/
    private int dateCount=0;
    /**控制tcp端口*/
    private String ctlPort = "";
    /**音频udp端口*/
    private String aduPort = "";
    /**语音连接服务器IP*/
    private String pocIp = "";
    /**约会时，服务器返回，用来取音频地址*/
    private String nodeid = "";
    /**加这个人的原因*/
    private String postscript = "";
    /**约遇对象状态*/
    private int status = -1;
    /**生日*/
    private String birthDay="";
    /**正在约会状态*/
    private boolean isAppointting=false;
    /**随机约会中的排序*/
    private String id="";
    /**随机约会中的排序*/
    private boolean state=false;
    /**
     * Stored and returned as is, defaulting to false; nothing here acts on it.
     */
    private boolean isNeedReorder = false;
    /**会话是否存在未读消息*/
    private boolean isExistUnreadMsg=false;
    /**会话列表用：最后消息时间*/
    private long lastMsgTime=0;
    /**额外的字段：用户的vip等级，暂时给：谁@我*/
    private String viplevel="";
    /**额外的字段：用户是否验证过得到的认证信息，暂时给：谁@我*/
    private String vauthed="";
    /**是否 是好友。服务器给的。1是0不是*/
    private String isfriend;
    /**消费记录服务器给的，例如：取回的值为：连续访问7天*/
    private String halloffame;
    
    
    /**
     * Returns null until setBorder is called, because border has no initial value.
     */
    public String getBorder() {
		return border;
	}

	public void setBorder(String border) {
		this.border = border;
	}

	private  String border;
    
    /**给 谁@我 用，消费记录服务器给的，例如：取回的值为：连续访问7天*/
    private String customScene;
    
    /**
     * Unlike most string fields here, famname starts as null rather than "".
     */
    private String famname;
    
    public String getFamname() {
		return famname;
	}

	public void setFamname(String famname) {
		this.famname = famname;
	}

    /**
     * Public with no accessors and no initial value, so age, zodiac, shenlevel and famlev stay
     * null until assigned from outside.
     */
    public String age;
	/** 有绑定的守护天使*/
    public String zodiac;
    /** 守护天使等级*/
    public String shenlevel;
    public String famlev;
    
    
    /**邂逅更新守护天使服务器给的拿来显示*/
    public Gifts mGifts;
    
    /**谁@我 特有自己给定的*/
    private String orgName;
    
    public boolean isGiftTimerRequest = false;//是否为Gift类型的时间点
    
    public boolean isGiftTimerWait = false;//是不显示为黑白收赠中
    
    /**直播相关：对视频主播(女性)的介绍文本*/
    private String intro="";
    
    /** 随机约会,邂逅中从最近联系人中取出,是我媳妇或者兄弟*/
    private int brotherType=0;
    
    /** 快速邂逅*/
    private boolean isFast=false;
    
    /**是否只显示正面照*/
    private boolean isEvenShowPhotoType=false;
    
    /**暂时给 谁@我 的消息的  最后一条记录：内容*/
    private String lastRerordContact="";
    
    /**根据消息条数去服务器取的数据是否成功，默认true,只有调完接口设置false*/
    private boolean isResponsed=true;
    
    /** 创建原因*/
    private int createType = CREATE_NORMAL;
    
    /** 区域游魅力*/
    private int areaGlobalGlmour = 0;
    
    /** 区域游打招呼*/
    private int areaGlobalGreet = 0;
    
    /** 星游魅力*/
    private int globalGlmour = 0;
    
    /** 星游打招呼*/
    private int globalGreet = 0;
    
    /**主播等级*/
    private int starState = 0;
    /** 主播是否已关注 1&0*/
    private boolean favour = false;
    /** 是否为不受限用户，用于控制是否显示用户赠送信息 */
    public int undisturbed;
    /**是否显示礼品金币限制*/
    public int isNotShowMoneyLimit = 0;
    /** nameCard**/
    private Relation relation;
    /**
     * Public flags that start as false and are never changed by this class.
     */
    public boolean inblacklist = false;
    public boolean blackme = false;
    /**
     * Created by every constructor and never reassigned, since no setter exists.
     */
    private Saddle saddle;
    /**
     * Relation and Saddle are built here so that getRelation and getSaddle are non-null even
     * before any other field is set.
     */
    public DateRecords() {
        relation = new Relation();
        saddle = new Saddle();
	}
    /**
     * The jid goes through setJid, so a "/resource" suffix is split off. The nick is stored
     * directly.
     */
    public DateRecords(String jid,String nick) {
        relation = new Relation();
        saddle = new Saddle();
        this.setJid(jid);
        this.nick=nick;
    }
 /**
  * Same as the two-argument form without a nick, which keeps its "" default.
  */
 public DateRecords(String jid) {
        relation = new Relation();
        saddle = new Saddle();
        this.setJid(jid);
    }
 public String getLastRerordContact() {
     return lastRerordContact;
 }
 public void setLastRerordContact(String lastRerordContact) {
     this.lastRerordContact = lastRerordContact;
 }
 public int getBrotherType() {
     return brotherType;
 }
 public void setBrotherType(int brotherType) {
     this.brotherType = brotherType;
 }
	/**
	设置会话id
	@param id id號
	*/
	public void setId(String id){
		this.id=id;
	}
	/**
	设置会话id
	@return id
	*/
	public String getId(){
		return this.id;
	}
    public String getIndex(){
        return index;
    }
    public void setIndex(String value){
        index=value;
    }
	
    /** 带资源的jid拆成jid和资源 */
    public void setJid(String value){
        // Empty input leaves jid and res unchanged. A value without "/" replaces jid but keeps the
        // previous res.
        if(!StringUtil.isEmpty(value)){
            if(value.indexOf("/")!=-1){
                // Everything from the first "/" onward, slash included, becomes res. For example,
                // "abc/res1" gives jid "abc" and res "/res1".
                setRes(value.substring(value.indexOf("/"), value.length()));
                value=value.substring(0, value.indexOf("/"));
            }
            jid=value;
        }
    }
    
    /**
     * Puts the resource back on the jid: "abc" with "/res1" gives "abc/res1". When res is still
     * "", the result is the bare jid.
     */
    public String getFullJid(){
    	return jid+res;
    }
    
    public String getJid(){
        return jid;
    }
    public void setNick(String value){
        nick=value;
    }
    public String getNick(){
        return nick;
    }
    public void setIsVip(boolean value){
        isVip=value;
    }
    public boolean isVip(){
        return isVip;
    }
    public void setImageFileId(String value){
        imageFileid=value;
    }
    public String getImageFileId(){
        return imageFileid;
    }
    public void setDatePlace(String value){
        place=value;
    }
    public String getDatePlace(){
        return place;
    }
    public void setDateTime(long value){
        time=value;
    }
    public long getDateTime(){
        return time;
    }
    public void setDuration(String value){
        duration=value;
    }
    public String getDuration(){
        return duration;
    }
    public void setScene(String value){
        scene=value;
    }
    public String getScene(){
        return scene;
    }
    public void setDesk(String value){
        desk=value;
    }
    public String getDesk(){
        return desk;
    }
    public void setSessionId(String value){
        sessionId=value;
    }
    public String getSessionId(){
        return sessionId;
    }
    public void setSex(String value){
        sex=value;
    }
    public String getSex(){
        return sex;
    }
    public void setsceneName(String value){
        sceneName=value;
    }
    public String getSceneName(){
        return sceneName;
    }
    public void setDistance(String value){
        distance=value;
    }
    public String getDistance(){
        return distance;
    }
    public void setUserPopularity(String value){
        userPopularity=value;
    }
    public String getUserPopularity(){
        return userPopularity;
    }
    public void setMyPopularty(String value){
        myPopularity=value;
    }
    public String getMyPopularity(){
        return myPopularity;
    }
    public void setIsBusy(boolean value){
        isBusy=value;
    }
    public boolean isBusy(){
        return isBusy;
    }
    public void setIsDnd(boolean value){
        isSetDnd=value;
    }
    public boolean isDnd(){
        return isSetDnd;
    }
    public void setIsOnline(boolean value){
        isOnline=value;
    }
    public boolean isOnline(){
        return isOnline;
    }
    /**
     * The only display string that defaults to null, not "", so callers comparing it must allow
     * for null.
     */
    public String getDisplayDateText(){
        return displayDateText;
    }
    public void setDisplayDateText(String value){
        displayDateText=value;
    }
    public void setPartnerJid(String value){
        partnerJid=value;
    }
    public String getPartnerJid(){
        return partnerJid;
    }
    public void setPartnerNick(String value){
        partnerNick=value;
    }
    public String getPartnerNick(){
        return partnerNick;
    }
    public void setPartnerAvatar(String value){
        partnerAvatar=value;
    }
    public String getPartnerAvatar(){
        return partnerAvatar;
    }
    public void setInviteTime(long value){
        inviteTime=value;
    }
    public long getInviteTime(){
        return inviteTime;
    }
    /**
     * Defaults to "off", while myDndState defaults to "0". Both are stored as text, not as
     * booleans or numbers.
     */
    public void setMyKickState(String value){
        myKickState=value;
    }
    public String getMyKickState(){
        return myKickState;
    }
    public void setMyVipState(boolean value){
        myVipState=value;
    }
    public boolean getMyVipState(){
        return myVipState;
    }
    public void setMyDndState(String value){
        myDndState=value;
    }
    public String getMyDndState(){
        return myDndState;
    }
    public void setAvailable(boolean value){
        available=value;
    }
    public boolean isAvailable(){
        return available;
    }
    public void setLargePicFileid(String value){
        largePicFileid=value;
    }
    public String getLargePicFileid(){
        return largePicFileid;
    }
    public void setSig(String value){
        signature=value;
    }
    public String getSig(){
        return signature;
    }
    
    public void setPostscript(String value){
    	postscript = value;
    }
    
    public String getPostscript(){
    	return postscript;
    }
    
    public String getRes() {
		return res;
	}
	public void setRes(String res) {
		this.res = res;
	}
	public void setDateCount(int dateCount) {
		this.dateCount = dateCount;
	}
	public int getDateCount() {
		return dateCount;
	}
	public void setCtlPort(String ctlPort) {
		this.ctlPort = ctlPort;
	}
	public String getCtlPort() {
		return ctlPort;
	}
	/**
	 * The accessor names differ from the fields they touch: the audio-port methods use aduPort,
	 * the server-ip methods use pocIp, and the node methods use nodeid.
	 */
	public void setAudioPort(String aduPort) {
		this.aduPort = aduPort;
	}
	public String getAudioPort() {
		return aduPort;
	}
	public void setServerIp(String pocIp) {
		this.pocIp = pocIp;
	}
	public String getServerIp() {
		return pocIp;
	}
	public void setNode(String nodeid) {
		this.nodeid = nodeid;
	}
	public String getNode() {
		return nodeid;
	}
	
	
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	@Override
	public int hashCode(){
        return jid.hashCode();
    }
	
	/**
	 * These accessors read isPocsupport, which is declared further down and defaults to false.
	 */
	public boolean isPocsupport() {
		return isPocsupport;
	}
	public void setPocsupport(boolean isPocsupport) {
		this.isPocsupport = isPocsupport;
	}
	
	
	private boolean isPocsupport=false;
	public void setAventurePackage(AventurePackage aventurePackage){
		this.aventurePackage=aventurePackage;
	}

	public AventurePackage getAventurePackage(){
		return aventurePackage;
	}
	
	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}
	public String getBirthDay() {
		return birthDay;
	}
	public void setAppointtingState(boolean isAppointting) {
	}
	public boolean isAppointting() {
		return isAppointting;
	}
	/**
	 * state is separate from id even though both fields carry the same field comment. state starts
	 * false, and getState returns it.
	 */
	public void setState(boolean state) {
		this.state = state;
	}
	public void setIsNeedReorder(boolean value){
		isNeedReorder=value;
	}
	public boolean isNeedReorder(){
		return isNeedReorder;
	}
	public boolean getState() {
		return state;
	}
	
	public boolean isEvenShowPhotoType() {
		return isEvenShowPhotoType;
	}
	public void setEvenShowPhotoType(boolean isEvenShowPhotoType) {
		this.isEvenShowPhotoType = isEvenShowPhotoType;
	}
	
	@Override
	public boolean equals(Object o){
        // Two records are equal when they are the same object, or when both are DateRecords with
        // equal jid hash codes. All other fields are ignored, so records that differ only in nick
        // or time compare equal.
        return this==o || o instanceof DateRecords && hashCode()==o.hashCode();
    }
	/**
	 * 设置是否有未读消息
	 * @param value
	 */
	public void setIsExistUnreadMsg(boolean value){
		isExistUnreadMsg=value;
	}
	/**
	 * 判断是否有未读消息
	 * @return
	 */
	public boolean isExistUnreadMsg(){
		return isExistUnreadMsg;
	}
	/**
	 * 会话列表用:设置最后一条消息的时间
	 * @param lastMsgTime
	 */
	public void setLastMsgTime(long lastMsgTime) {
		this.lastMsgTime = lastMsgTime;
	}
	/**
	 * 会话列表用:获取最后一条消息的时间
	 * @return 最后一条消息的时间
	 */
	public long getLastMsgTime() {
		return lastMsgTime;
	}
	public String getViplevel() {
		return viplevel;
	}
	public void setViplevel(String viplevel) {
		this.viplevel = viplevel;
	}
	public String getVauthed() {
		return vauthed;
	}
	public void setVauthed(String vauthed) {
		this.vauthed = vauthed;
	}
	public String getIsfriend() {
		return isfriend;
	}
	public void setIsfriend(String isfriend) {
		this.isfriend = isfriend;
	}
	
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public String getIntro() {
		return intro;
	}
	public boolean isFast() {
		return isFast;
	}
	public void setFast(boolean isFast) {
		this.isFast = isFast;
	}
	/**
	 * Null until set, like isfriend and customScene, which also have no initial value.
	 */
	public String getHalloffame() {
		return halloffame;
	}
	public void setHalloffame(String halloffame) {
		this.halloffame = halloffame;
	}
	public String getLastMsg() {
		return lastMsg;
	}
	public void setLastMsg(String lastMsg) {
		this.lastMsg = lastMsg;
	}
	
	public void setCustomScene(String customScene) {
		this.customScene=customScene;
	}
	
	public String getCustomScene(){
		return customScene;
	}
	/** 花球本身*/
	private Ball ball;
	/** 设置花球本身*/
	public void setBall( Ball  b){
		// Null until set; getBall returns whatever was last stored.
		this.ball=b;
	}
	public  Ball  getBall(){
		return ball;
	}
	public boolean isResponsed() {
		return isResponsed;
	}
	public void setResponsed(boolean isResponsed) {
		this.isResponsed = isResponsed;
	}
	/**
	 * A later setDatingType call overwrites this when its string is empty, "fast" or "flowerball".
	 */
	public void setCreateType(int value) {
		this.createType = value;
	}
	public int getCreateType() {
		return createType;
	}
	public void setOrgName(String value) {
		this.orgName = value;
	}
	public String getOrgName() {
		return orgName;
	}
	public void setDatingType(String value) {
		// Stores the raw string and then derives createType from it right away, so the two stay
		// consistent until setCreateType is called again.
		this.datingType = value;
		datingTypeConvert();
	}
	public String getDatingType() {
		return datingType;
	}
	
	/**
	 * The dating-type strings that datingTypeConvert recognises. Any other non-empty string leaves
	 * createType as it was.
	 */
	private final String DATING_TYPE_FAST = "fast";
	private final String DATING_TYPE_FLOWER_BALL = "flowerball";
	private String datingType;
	
	/**
	 * Maps the string to a code: empty or null gives CREATE_NORMAL 0, "flowerball" gives
	 * CREATE_BY_LOVE_BALL 2, and "fast" gives CREATE_ENCOUNTER 1. An unknown value such as "x"
	 * keeps the earlier code, for example 10 from setCreateType. It returns the resulting
	 * createType.
	 */
	public int datingTypeConvert() {
		if(TextUtils.isEmpty(datingType)) {
			createType = CREATE_NORMAL;
		} else if(DATING_TYPE_FLOWER_BALL.equals(datingType)) {
			createType = CREATE_BY_LOVE_BALL;
		} else if(DATING_TYPE_FAST.equals(datingType)) {
			createType = CREATE_ENCOUNTER;
		} 
		return createType;
	}
	public int getAreaGlobalGlmour() {
		return areaGlobalGlmour;
	}
	public void setAreaGlobalGlmour(int areaGlobalGlmour) {
		this.areaGlobalGlmour = areaGlobalGlmour;
	}
	public int getAreaGlobalGreet() {
		return areaGlobalGreet;
	}
	public void setAreaGlobalGreet(int areaGlobalGreet) {
		this.areaGlobalGreet = areaGlobalGreet;
	}
	public int getGlobalGlmour() {
		return globalGlmour;
	}
	public void setGlobalGlmour(int globalGlmour) {
		this.globalGlmour = globalGlmour;
	}
	public int getGlobalGreet() {
		return globalGreet;
	}
	public void setGlobalGreet(int globalGreet) {
		this.globalGreet = globalGreet;
	}
	public int getStarState() {
		return starState;
	}
	public void setStarState(int starState) {
		this.starState = starState;
	}
	public boolean isFavour() {
		return favour;
	}
	public void setFavour(boolean favour) {
		this.favour = favour;
	}

    /**
     * Never null, because every constructor assigns it and there is no setter.
     */
    public Relation getRelation() {
        return relation;
    }

    public Saddle getSaddle() {
        return saddle;
    }
    public int getChatsences() {
        return chatsences;
    }
    public void setChatsences(int chatsences) {
        this.chatsences = chatsences;
    }
    /**
     * The three robot-chat strings start null and are only stored and returned.
     */
    private String robotSessionId;
    private String robotChatIndex;
    private String robotChatResp;
    public String getRobotSessionId() {
    	return robotSessionId;
    }
    
    public void setRobotSessionId(String value) {
    	this.robotSessionId = value;
    }
    public String getRobotChatIndex() {
    	return robotChatIndex;
    }
    
    public void setRobotChatIndex(String value) {
    	this.robotChatIndex = value;
    }
    
    public String getRobotChatResp() {
    	return robotChatResp;
    }
    
    public void setRobotChatResp(String value) {
    	this.robotChatResp = value;
    }
}
