/*
 * Holds one page of wedding-room chat history. The minimum message id and the msgType marker
 * travel with the page's list of chat message entries, and all three are null until set.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class WeddingHistoryMsgInfo implements Serializable {

	private static final long serialVersionUID = -3585648461540376831L;

	private String minMsgId;//最小消息id
    private String msgType;//分页标记
    private ArrayList<WeddingChatMsgInfo> weddingChatMsgInfoList;//婚房聊天记录内容明细列表

	public String getMinMsgId() {
		return minMsgId;
	}

	public void setMinMsgId(String minMsgId) {
		this.minMsgId = minMsgId;
	}

	/**
	 * These accessors read and write weddingChatMsgInfoList even though their names differ from
	 * the field's name.
	 */
	public ArrayList<WeddingChatMsgInfo> getWeddingHistoryMsgDetailsInfoList() {
        return weddingChatMsgInfoList;
    }

    public void setWeddingHistoryMsgDetailsInfoList(
            ArrayList<WeddingChatMsgInfo> weddingChatMsgInfoList) {
        this.weddingChatMsgInfoList = weddingChatMsgInfoList;
    }

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}
	
}
