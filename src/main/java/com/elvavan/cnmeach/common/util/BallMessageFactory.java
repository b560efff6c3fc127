/*
 * Turns a received Ball into a chat Message and, when asked, also records it in the local history.
 * The returned message takes the ball's sender as its conversation jid and the current user from
 * App.myVcard as recipient. With saveHistory set, a second message of type 19 that carries the
 * ball is built and stored, along with the ball history entry and the returned message.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.App;

import java.util.Date;

import net.dalrira.Ball;
import net.dalrira.Message;

public class BallMessageFactory {
	
	public static Message buildMessageFromBall(Ball ball, boolean saveHistory) {
		Message own = null;
		if (ball != null) {
			own = new Message();
			own.setDate(ball.getTime());
			own.setFrom(ball.getFromJid());
			own.setFromNick(ball.getFromNick());
			own.setTo(App.myVcard.getJid());
			own.setFromAvatar(ball.getFromAvatar());
			own.setJid(ball.getFromJid());
			own.setDate(new Date());
			// Text wins over voice: a ball with both becomes a type 0 text message. A ball whose
			// sender jid is empty gets neither a body nor a type.
			if (!StringUtil.isEmpty(ball.getFromJid())) {
				if (!StringUtil.isEmpty(ball.getText())) {
					own.setBody((ball.getText()));
					own.setType(0);
				} else {
					if (!StringUtil.isEmpty(ball.getVoice())) {
						own.setType(1);
						own.setFileId(ball.getVoice());
						own.setRecLen((ball.getRecLen()));
					}
				}
			}

			if(saveHistory)
			{
				Message other = new Message();
				other.setType(19);
				other.setMsgId(ball.getMsgId());
				other.setJid(ball.getJid());
				other.setFrom(ball.getJid());
				other.setFromNick(ball.getFromNick());
				other.setFromAvatar(ball.getFromAvatar());
				// This clears the sender jid on the caller's own Ball object, so the caller sees
				// it changed after the call.
				ball.setFromJid(null);
				ball.setMsgId(other.getMsgId());
				other.setBall(ball);
				other.setJid(other.getFrom());
				other.setTo(App.myVcard.getJid());
				other.setToNick(App.myVcard.getNick());
				other.setFromNick(other.getFromNick());
				other.setChatFace(other.getChatFace());
				App.dbUtil.setDateRecordMsgStatus(other.getFrom(), true);
				App.dbUtil.saveDateRecordMessage(other);
				App.setDatingTaskUnreadMsg(other.getFrom(), true);
				other.getBall().setMsgId(other.getMsgId());
				App.dbUtil.saveMyDatingBallHistory(other.getBall());

				App.dbUtil.saveDateRecordMessage(other);

				// The returned message is stored only on this path; with saveHistory false nothing
				// is written.
				App.dbUtil.saveDateRecordMessage(own);

			}
		}
		return own;
	}
}
