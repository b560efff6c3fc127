/*
 * Carries what one in-app dialog needs: an int style picked from the STYLE_ constants, the data
 * for that style (date record, gift, praise figures, lottery flag, notice text, chat message,
 * invite jid, apk path), and, once the user acts, which of the three key codes was pressed.
 * Callers fill it through setters and read it back through getters, and because it is Serializable
 * it can be passed whole between components. No setter checks a value against the chosen style, so
 * each field stands on its own.
 */
package net.dalrira;

import java.io.Serializable;

public class DialogParam implements Serializable {
	
	private static final long serialVersionUID = 256108648987623225L;
	
	/**
	 * Style codes run from 0 to 26 with no gaps, and PUSH_MESSAGE belongs to the same sequence
	 * even though it lacks the STYLE_ prefix, so the next free value is 27.
	 */
	public static final int STYLE_RECEIVE_GIFT = 0; //新礼物
    public static final int STYLE_RECEIVE_NEW_INVITATION = 1;//新邀约
    public static final int STYLE_RECEIVE_NEW_PRIASE = 2; //新点赞
    public static final int STYLE_NEW_LOTTERY_CHANCE = 3; //新抽奖机会
    public static final int STYLE_RECEIVE_LOTTERY_RESULT = 4;//抽奖结果
    public static final int STYLE_WAITING_INVITATION_RESPONSE = 5; //等待邀约回复
    public static final int STYLE_RECEIVE_USER_ONLINE_NOTICE = 6; //提醒好友上线喽
    public static final int STYLE_KICK_OUT_BY_USER = 7;//重复登陆踢掉
    public static final int STYLE_SYSTEM_NOTICE = 8; //系统通知&运营
    
    public static final int STYLE_NEW_MESSAGE_NOTICE = 9;//普通新消息通知
    public static final int STYLE_NEW_DATING_TASK_NOTICE = 10; //约见任务新消息通知
    public static final int STYLE_NEW_GIFT_AND_PRAISE_NOTICE = 11; // 礼物&点赞消息通知
    public static final int STYLE_NEW_LEAVE_MESSAGE_NOTICE = 12; // 留言消息通知
    
    public static final int STYLE_DOWNLOAD_NEW_APK_COMPLETED = 13; //新app下载完毕提示更新
    
    public static final int STYLE_RECEIVE_BALL_MESSAGE_NOTICE = 14; //用户收到有A\B\C\D魔法通知(显示，刷卡或者扣油)
    public static final int STYLE_RECEIVE_BALL_IS_PICK_UP_MESSAGE_NOTICE = 15; //用户收到已被接走魔法通知(显示是否刷卡)
    public static final int STYLE_RECEIVE_GAME_INVITE_NOTICE = 16; //接到游戏邀请
    public static final int STYLE_RECEIVE_PROTECTER_NOTICE = 17; //被守护者超越
    public static final int STYLE_RECEIVE_VISIT_NOTICE = 18; //电梯反弹
    public static final int STYLE_RECEIVE_AT_NOTICE = 19; //电梯 @ 通知
    public static final int STYLE_RECEIVE_PRAISE_NOTICE = 20; //电梯 点赞 通知
    
    public static final int STYLE_NEW_SECRETARY_NOTICE = 21; //新Demo1 小秘书的消息
    public static final int STYLE_TIPS_NOTICE = 22; //弹出窗口
    public static final int STYLE_TASK_COMPLETE_NOTICE = 23;//任务完成
    public static final int STYLE_HALL_NOTICE = 24;//电梯消息
    
    public static final int STYLE_RECEIVE_ORG_NOTICE = 25; //组织通知
    public static final int PUSH_MESSAGE = 26; //消息通知
    
    /**
     * Key codes start at 101, so they never collide with a style code from 0 to 26; they are
     * stored through setKeyPressed, not setDialogStyle.
     */
    public static final int LEFT_KEY_PRESSED = 101;
    public static final int RIGHT_KEY_PRESSED = 102;
    public static final int CENTER_KEY_PRESSED = 103;
    
	
	/**
	 * String fields start as empty text rather than null, so getters on an unfilled param return
	 * text; mPriaser, mDate, mGifts and msg have no initial value and return null until set.
	 */
	private String timeLeft = "";
    
    /**
     * These hold the data for the different styles; nothing ties a field to a style, so a reader
     * must know which fields the chosen style fills.
     */
    private DateRecords mDate;
	private Gifts mGifts;
    private String mPriaser;
    private String mPraiseContent = "";
    private String mPraiseCount = "";
    private String mPraiseGold = "";
    private String mSystemNotice = "";
    private String newMessage = "";
    private Message msg;
    private boolean mLotteryStyle = false;
    private String mGiftId = "";
    private String mCount = "";
    private String mScene = "";
    private String inviteJid = "";
    /**
     * -1 matches no style constant, so a param whose style was never set can be told apart from
     * STYLE_RECEIVE_GIFT, which is 0.
     */
    private int dialogStyle = -1;
    /**
     * Starts at 0, which is none of LEFT_KEY_PRESSED, RIGHT_KEY_PRESSED or CENTER_KEY_PRESSED.
     */
    private int which = 0;
    private boolean showRightBtn = true;//消息页面过来的弹窗就把右（取消）按钮取消
    private boolean toChatMain=false;//是否跳转到聊天界面
    private String apkPath = "";
    
    public DialogParam() {
    }
    
    public void setDateRecord(DateRecords date) {
        this.mDate = date;
    }
    
    public DateRecords getDateRecord() {
    	return mDate;
    }
    
    public void setGift(Gifts gift) {
    	mGifts = gift;
    }
    
    public Gifts getGift() {
    	return mGifts;
    }
    
    public void setPriaser(String u) {
    	mPriaser = u;
    }
    
    public String getPriaser() {
    	return mPriaser;
    }
    
    /**
     * A null argument is ignored and the previous content, empty at first, is kept; the other
     * String setters store null as given.
     */
    public void setPraiseContent(String content) {
    	if (content != null) {
    		mPraiseContent = content;
    	}
    }
    public String getPraiseContent() {
		return mPraiseContent;
	}
    
    public void setLotteryStyle(boolean b) {
        mLotteryStyle = b;
    }
    
    public boolean getLotteryStyle() {
        return mLotteryStyle;
    }
    
    public void setGiftId(String id) {
        mGiftId = id;
    }
    
    public String getGiftId() {
        return mGiftId;
    }
    
    public void setCount(String i) {
        mCount = i;
    }
    
    public String getCount() {
        return mCount;
    }
    
    public void setTimeLeft(String i) {
        timeLeft = i;
    }
    
    public String getTimeLeft() {
        return timeLeft;
    }
    
    public void setScene(String i) {
        mScene = i;
    }
    
    public String getScene() {
        return mScene;
    }
    
    /**
     * Stores any int without checking it against the STYLE_ constants or PUSH_MESSAGE.
     */
    public void setDialogStyle(int i) {
        dialogStyle = i;
    }
    
    public int getDialogStyle() {
        return dialogStyle;
    }
    
    /**
     * Takes one of the key codes 101 to 103 but accepts any int unchanged.
     */
    public void setKeyPressed(int i) {
        which = i;
    }
    
    public int getKeyPressed() {
        return which;
    }
    
    public void setInviteJid(String s) {
        inviteJid  = s;
    }
    
    public String getInviteJid() {
        return inviteJid;
    }
    
    public void setPraiseCount(String s) {
        this.mPraiseCount = s;
    }
    
    public String getPraiseCount() {
        return mPraiseCount;
    }
    
    public void setPraiseGold(String s) {
        mPraiseGold = s;
    }
    
    public String getPraiseGold() {
        return mPraiseGold;
    }

    public String getmSystemNotice() {
        return mSystemNotice;
    }

    public void setmSystemNotice(String mSystemNotice) {
        this.mSystemNotice = mSystemNotice;
    }

    public void setNewMessageBody(String text) {
        newMessage = text;
    }
    
    public String getNewMessageBody() {
        return newMessage;
    }
    
    public void setMessage(Message message) {
        this.msg = message;
    }
    
    public Message getMessage() {
        return msg;
    }
    
    public void setToChatMain(boolean toChatMain) {
        this.toChatMain = toChatMain;
    }
    
    public boolean isToChatMain() {
        return toChatMain;
    }

	public void setApkPath(String path) {
		apkPath = path;
	}
	
	public String getApkPath() {
		return apkPath;
	}

	public boolean isShowRightBtn() {
		return showRightBtn;
	}

	/**
	 * Defaults to true; according to the field comment, dialogs opened from the message page set
	 * it to false to drop the right cancel button.
	 */
	public void setShowRightBtn(boolean showRightBtn) {
		this.showRightBtn = showRightBtn;
	}
    
}
