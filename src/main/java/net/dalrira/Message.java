/*
 * Serializable chat message whose identity is its msgId: equals and hashCode compare only that
 * field, so two objects for the same message match even when their other fields differ. All other
 * state is plain fields with accessors, plus public fields that callers set directly and that play
 * no part in equality.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A chat message: sender and receiver, text body or attached file, and its read / download state.
 */
public class Message implements Serializable {
    /**
     * These public fields and showTime have no accessors, and equals and hashCode ignore them.
     */
    public boolean voiceIsRead;
    public boolean isDownLoading;
    public boolean isMoneyLimit;
    public int isNotShowMoneyLimit;
    public String showTime;

    private String msgId;
    private String fIleId;
    private String filePath;
    private String from;
    private String fromNick;
    private String fromAvatar;
    private String to;
    private String toNick;
    private String jid;
    private int type;
    /**
     * Stored and returned as the same Date object, not a copy, so changing a returned Date changes
     * this message's time.
     */
    private java.util.Date date;
    private String body;
    private Ball ball;
    private ChatFace chatFace;
    private boolean displayed;
    private String recLen;
    private String title;
    private String push_type_url;
    private String robotSessionId;
    private String robotChatIndex;

    /**
     * Equal only when both sides carry the same non-null msgId; for example, two objects with
     * msgId "m1" match. A null msgId on this side gives false even for the same object, because
     * this overload has no identity check, and a call with a Message-typed argument picks this
     * overload over equals(Object).
     */
    public boolean equals(Message other) {
        return other != null && msgId != null && msgId.equals(other.msgId);
    }

    @Override
    public boolean equals(Object other) {
        // The identity check comes first, so a message with a null msgId still equals itself, as
        // the Object contract requires; any non-Message argument, null included, gives false.
        return other == this || (other instanceof Message && equals((Message) other));
    }

    @Override
    public int hashCode() {
        // Hashes msgId so that equal messages hash alike; without a msgId it uses the identity
        // hash, which matches equals, since that case only matches the same object. Setting msgId
        // changes the hash, so set it before the message goes into a HashSet or serves as a
        // HashMap key.
        return msgId != null ? msgId.hashCode() : System.identityHashCode(this);
    }

    public String getMsgId() {
        return msgId;
    }

    /**
     * Changes both equality and the hash; see hashCode.
     */
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFIleId() {
        return fIleId;
    }

    public void setFIleId(String fIleId) {
        this.fIleId = fIleId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFromNick() {
        return fromNick;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getToNick() {
        return toNick;
    }

    public void setToNick(String toNick) {
        this.toNick = toNick;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Ball getBall() {
        return ball;
    }

    public void setBall(Ball ball) {
        this.ball = ball;
    }

    public ChatFace getChatFace() {
        return chatFace;
    }

    public void setChatFace(ChatFace chatFace) {
        this.chatFace = chatFace;
    }

    public boolean getDisplayed() {
        return displayed;
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }

    /** The file id; the same value as getFIleId(). */
    public void setFileId(String fileId) {
        this.fIleId = fileId;
    }

    /** The time of the message; the same value as getDate(). */
    public java.util.Date getTime() {
        return date;
    }

    public String getRecLen() {
        return recLen;
    }

    public void setRecLen(String recLen) {
        this.recLen = recLen;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPush_type_url() {
        return push_type_url;
    }

    public void setPush_type_url(String push_type_url) {
        this.push_type_url = push_type_url;
    }

    public String getRobotSessionId() {
        return robotSessionId;
    }

    public void setRobotSessionId(String robotSessionId) {
        this.robotSessionId = robotSessionId;
    }

    public String getRobotChatIndex() {
        return robotChatIndex;
    }

    public void setRobotChatIndex(String robotChatIndex) {
        this.robotChatIndex = robotChatIndex;
    }
}
