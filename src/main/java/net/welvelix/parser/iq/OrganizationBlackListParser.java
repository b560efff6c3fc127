/*
 * Turns a result IQ listing blocked members into User objects: the users element's more attribute
 * sets the paging flag, and each item element becomes a User whose avatar is also wrapped as the
 * thumbnail of a one-photo list. An error element's code becomes errorCode. All three values go to
 * the callback's blacklist result method when the document ends.
 */
package net.welvelix.parser.iq;

import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

import net.dalrira.Photo;
import net.calnovan.IqPacket;
import net.calnovan.XmppCallbackListener;
import net.welvelix.parser.iq.IQParsers.IQPacketParser;

public class OrganizationBlackListParser extends EventIQParser implements IQPacketParser {

	private ArrayList<User> users;
	private boolean hasMore;
	private String parserName = "GetOrganizationBlackList";
	private int errorCode = 0;
	private final String errorTag = "error";

	public OrganizationBlackListParser() {
	}

	@Override
	public void parseIQPackage(IqPacket packet, String xmppStr,
			XmppCallbackListener listener) throws Exception {
		callback = listener;

		// Resetting the code, list and flag per packet keeps values from an earlier reply out of
		// this one.
		errorCode = 0;
		users = null;
		users = new ArrayList<User>();
		hasMore = false;
		
		parseXml(packet, xmppStr, this);
	}

	@Override
	public void processErrorStartTag(String tag) {
		if (tag.equals(errorTag)) {
			// Integer.parseInt throws NumberFormatException when the code attribute is not a
			// decimal integer.
			errorCode = Integer.parseInt(getAttValue("code"));
		}
	}

	@Override
	public void processSetStartTag(String tag) {
	}

	@Override
	public void processGetStartTag(String tag) {
	}
	/**
	 *         "<users more='?'>","</users>"
	 *         "<item jid='?' nick='?' sex='?' avatar='?'>", "</item>"
	 */
	@Override
	public void processResultStartTag(String tag) {
		if(tag.equals("users")){
			// Only the exact text "true" sets the flag; any other value clears it.
			hasMore = getAttValue("more").equals("true") ? true : false;
		}
		else if (tag.equals("item")){
			User user = new User();
			user.setJid(getAttValue("jid"));
			user.setNick(getAttValue("nick"));
			user.setSex(getAttValue("sex"));
			user.setmAvatar(getAttValue("avatar"));
			ArrayList<Photo> photos = new ArrayList<Photo>();
			Photo innerPhoto = new Photo();
			innerPhoto.setThumbnailFileid(getAttValue("avatar"));

			photos.add(innerPhoto);
			user.setPhotos(photos);
			
			users.add(user);
		}
		
	}

	@Override
	public void processEndTag(String tag) {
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
		if (callback != null) {
			callback.onJxaGetOrganizationBlackListResult(errorCode, hasMore, users);
		}
	}

}
