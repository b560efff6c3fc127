/*
 * Parses a ball reply for the event type given at construction, GET_THROWBALL by default. Result
 * start tags fill three beans: balltype goes to the PickThrowBallBean, reward tags to the
 * SystemThrowBallBean and profile tags to the UserThrowBallBean, and the system_ball and user_ball
 * end tags attach the latter two to the pick bean. The error element supplies the response code
 * and the distance, vip_num and open_num attributes. At document end one event of that type is
 * sent, carrying the response code and, depending on the type, the pick bean and counts.
 */
package net.welvelix.parser.iq;

import android.text.TextUtils;

import com.elvavan.cnmeach.common.util.NumberParser;
import net.dalrira.PickThrowBallBean;
import net.dalrira.SystemThrowBallBean;
import net.dalrira.UserThrowBallBean;
import net.dalrira.Voiceintro;
import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;
import net.calnovan.IqPacket;
import net.calnovan.XmppEventListener;
import net.welvelix.parser.iq.IQParsers.IQPacketParser;

/**
 * Handles the ball replies. A pick reply (PICK_THROWBALL) is parsed into one PickThrowBallBean and
 * dispatched once the document ends; the throwball reply (GET_THROWBALL) carries data only inside
 * its error element.
 */
public class ThrowballParser extends EventIQParser implements IQPacketParser
{
	/**
	 * Fixed per instance; dispatchResult compares it with PICK_THROWBALL to decide whether the
	 * pick bean and open_num are attached.
	 */
	private final ALXmppEventType eventType;

	private String distance;
	private String vipNum;
	private String openNum;
	/**
	 * Holds the name of the outermost result tag still open: it is set only while empty and
	 * cleared when a tag of the same name ends.
	 */
	private String currentTag = "";
	private PickThrowBallBean pickThrowBall;
	private SystemThrowBallBean systemThrowBall;
	private UserThrowBallBean userThrowBall;

	public ThrowballParser() {
		this(ALXmppEventType.GET_THROWBALL);
	}

	public ThrowballParser(ALXmppEventType eventType) {
		this.eventType = eventType;
	}
	
	@Override
	public void parseIQPackage(IqPacket pkt, String from, XmppEventListener callback)
			throws Exception {
		// Per-packet state is reset here because one parser instance handles many packets;
		// currentTag is not reset here.
		responseCode = 0;
		distance = null;
		vipNum = null;
		openNum = null;
		listener = callback;
		// New beans per packet keep fields from an earlier ball out of this reply.
		this.pickThrowBall = new PickThrowBallBean();
		this.systemThrowBall = new SystemThrowBallBean();
		this.userThrowBall= new UserThrowBallBean();
		parseXml(pkt, from, this);
	}

	@Override
	public void processErrorStartTag(String tagName) {
		if(tagName.equals("error")){
			responseCode = NumberParser.parseIntOr(getAttValue("code"), 0);
			distance = getAttValue("distance");
			vipNum = getAttValue("vip_num");
			openNum = getAttValue("open_num");
		}
	}

	@Override
	public void processSetStartTag(String tagName) {
	}

	@Override
	public void processGetStartTag(String tagName) {
	}

	@Override
	public void processResultStartTag(String tagName) {
		// Because currentTag is only set while empty, nested tags leave it at the outer name;
		// opening user_ball and then nick keeps user_ball until user_ball ends.
		if(TextUtils.isEmpty(currentTag)){
			currentTag = tagName;
		}
		if("balltype".equals(tagName)){
			pickThrowBall.setBalltype(NumberParser.parseIntOr(getText(), 0));
		}else if("fileid".equals(tagName)){
			systemThrowBall.setFileid(getText());
		}else if("award_value".equals(tagName)){
			systemThrowBall.setAward_value(getText());
		}else if("award_type".equals(tagName)){
			systemThrowBall.setAward_type(getText());
		}else if("prop_time".equals(tagName)){
			systemThrowBall.setProp_time(getText());
		}else if("award_msg".equals(tagName)){
			systemThrowBall.setAward_msg(getText());
		}else if("username".equals(tagName)){
			String username = getText();
			// bare usernames get the server suffix appended
			if (!username.contains("@mk")) {
				// For example u100 becomes u100@mk, while a value already containing @mk anywhere
				// is left as it is.
				username += "@mk";
			}
			userThrowBall.setUsername(username);
		}else if("nick".equals(tagName)){
			userThrowBall.setNick(getText());
		}else if("avatar".equals(tagName)){
			userThrowBall.setAvatar(getText());
		}else if("age".equals(tagName)){
			userThrowBall.setAge(NumberParser.parseIntOr(getText(), 0));
		}else if("sex".equals(tagName)){
			userThrowBall.setSex(getText());
		}else if("vauthed".equals(tagName)){
			userThrowBall.setVauthed(NumberParser.parseIntOr(getText(), 0));
		}else if("viplevel".equals(tagName)){
			userThrowBall.setViplevel(NumberParser.parseIntOr(getText(), 0));
		}else if("address".equals(tagName)){
			userThrowBall.setAddress(getText());
		}else if("carname".equals(tagName)){
			userThrowBall.setCarName(getText());
		}else if("zodiac".equals(tagName)){
			userThrowBall.setZodiac(getText());
		}else if("famous".equals(tagName)){
			userThrowBall.setFamousLevel(getAttValue("level"));
			userThrowBall.setFamousName(getAttValue("name"));
			userThrowBall.setFamousFileid(getAttValue("fileid"));
		}else if("voiceintro".equals(tagName)){
			// A non-empty newurl wins over url; url is read only when newurl is empty or missing.
			String newurl = getAttValue("newurl");
			String url = "";
			if(TextUtils.isEmpty(newurl)){
				url = getAttValue("url");
			}else{
				url = newurl;
			}
			String score = getAttValue("score");
			String audioLen = getAttValue("len");
			int voiceScore = 0;
			// Each numeric voice attribute is parsed only when it is non-empty and all digits, so
			// "85" gives 85, while "8.5" or "-3" leave the value at 0.
			if (score != null && score.length() > 0) {
				if (score.matches("\\d*")) {
					voiceScore = NumberParser.parseIntOr(score, 0);
				}
			}
			String freq = getAttValue("freq");
			int voiceFreq = 0;
			if (freq != null && freq.length() > 0) {
				if (freq.matches("\\d*")) {
					voiceFreq = NumberParser.parseIntOr(freq, 0);
				}
			}
			String vol = getAttValue("vol");
			int voiceVol = 0;
			if (vol != null && vol.length() > 0) {
				if (vol.matches("\\d*")) {
					voiceVol = NumberParser.parseIntOr(vol, 0);
				}
			}
			String timbre = getAttValue("timbre");
			int voiceTimbre = 0;
			if (timbre != null && timbre.length() > 0) {
				if (timbre.matches("\\d*")) {
					voiceTimbre = NumberParser.parseIntOr(timbre, 0);
				}
			}
			String tone = getAttValue("tone");
			int voiceTone = 0;
			if (tone != null && tone.length() > 0) {
				if (tone.matches("\\d*")) {
					voiceTone = NumberParser.parseIntOr(tone, 0);
				}
			}

			Voiceintro vi = new Voiceintro();
			vi.setVoiceFileUrl(url);
			vi.setVoiceScore(voiceScore);
			vi.setVoiceFreq(voiceFreq);
			vi.setVoiceVol(voiceVol);
			vi.setVoiceTimbre(voiceTimbre);
			vi.setVoiceTone(voiceTone);
			// len is parsed without the digit check used for the other voice fields.
			vi.setAudioLen(NumberParser.parseIntOr(audioLen, 0));
			userThrowBall.setVoiceintro(vi);
		}
	}

	@Override
	public void processEndTag(String tagName) {
		// Ending the outermost open tag clears currentTag so the next top-level result tag can be
		// recorded.
		if(currentTag.equals(tagName)){
			currentTag = "";
		}
		// Beans are attached only when their wrapper closes, so a reply lacking system_ball or
		// user_ball leaves that bean unattached.
		if("system_ball".equals(tagName)){
			pickThrowBall.setSystemThrowBallBean(systemThrowBall);
		}else if("user_ball".equals(tagName)){
			pickThrowBall.setUserThrowBallBean(userThrowBall);
		}
	}

	@Override
	public void processStartDocument() {
	}

	@Override
	public void processEndDocument() {
		dispatchResult();

	}
	
	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			ALXmppEvent event = new ALXmppEvent(eventType);
			event.setResponseCode(responseCode);
			// Only PICK_THROWBALL events carry the pick bean as data and open_num as data2;
			// vip_num goes into data1 for every type when it is present.
			if (eventType == ALXmppEventType.PICK_THROWBALL) {
				event.setData(pickThrowBall);
				if(!TextUtils.isEmpty(openNum)){
					event.setData2(openNum);
				}
			}
			if(!TextUtils.isEmpty(vipNum)){
				event.setData1(vipNum);
			}
			listener.onEvent(event);
		}
	}

}
