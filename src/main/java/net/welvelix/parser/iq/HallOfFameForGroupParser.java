/*
 * Reads a hall-of-fame reply. Each item tag in a result-type packet becomes an ALCelebrity with
 * its jid, nick, avatar and level, and an error tag's code attribute becomes errorCode. At the end
 * of the document, dispatchResult counts the ZHIZUN_MINGREN and CHAOJI_MINGREN entries into the
 * static counters, on success only. It then broadcasts the code and the list either way.
 */
package net.welvelix.parser.iq;

import android.content.Intent;

import java.util.ArrayList;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.NumberParser;
import net.dalrira.ALCelebrity;
import net.calnovan.IqPacket;
import net.calnovan.XmppEventListener;
import net.welvelix.parser.iq.IQParsers.IQPacketParser;

/**
 * Parses the hall of fame by rank group: "<item jid nick avatar level/>" items, the supreme
 * (level 3) group first, then the super (2) and the ordinary celebrities (1). The group sizes are
 * kept for the list's group titles; the list goes to the screens as
 * NOTIFY_UI_GET_HALL_OF_FAME_FOR_GROUP_LIST (extras "code", "list").
 */
public class HallOfFameForGroupParser extends EventIQParser implements IQPacketParser {

	public static final String NAMESPACE = "jabber:moblove:famous:group";

	/** Celebrities of the supreme and of the super group in the last list. */
	public static int zhiZunNum;
	/**
	 * These are static, so they keep the counts of the last successful list until a later one
	 * replaces them; a reply with an error leaves them as they were.
	 */
	public static int superNum;

	private ArrayList<ALCelebrity> celebrities;

	@Override
	public void parseIQPackage(IqPacket iq, String xmppStr, XmppEventListener listener) throws Exception {
		this.listener = listener;
		// Reset for each packet, so an error code from an earlier reply does not carry into this
		// one.
		errorCode = 0;
		// A new list for each packet: the broadcast hands out the list object, so the next parse
		// must not fill that same one.
		celebrities = new ArrayList<ALCelebrity>();
		parseXml(iq, xmppStr, this);
	}

	@Override
	public void processErrorStartTag(String tag) {
		if ("error".equals(tag)) {
			// A code read as 0 counts as success in dispatchResult.
			errorCode = NumberParser.parseIntOr(getAttValue("code"), 0);
		}
	}

	@Override
	public void processSetStartTag(String tag) {
	}

	@Override
	public void processGetStartTag(String tag) {
	}

	@Override
	public void processResultStartTag(String tag) {
		if ("item".equals(tag)) {
			ALCelebrity celebrity = new ALCelebrity();
			celebrity.setJid(getAttValue("jid"));
			celebrity.setNick(getAttValue("nick"));
			celebrity.setAvatar(getAttValue("avatar"));
			// An item whose level does not come through as a number falls back to
			// ALCelebrity.PUTONG_MINGREN.
			celebrity.setFamouslevel(NumberParser.parseIntOr(getAttValue("level"), ALCelebrity.PUTONG_MINGREN));
			celebrities.add(celebrity);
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
		// For example, two ZHIZUN_MINGREN items and one CHAOJI_MINGREN item give zhiZunNum 2 and
		// superNum 1; any other level adds to neither count.
		if (errorCode == 0) {
			int zhiZun = 0;
			int chaoJi = 0;
			for (ALCelebrity celebrity : celebrities) {
				if (celebrity.getFamouslevel() == ALCelebrity.ZHIZUN_MINGREN) {
					zhiZun++;
				} else if (celebrity.getFamouslevel() == ALCelebrity.CHAOJI_MINGREN) {
					chaoJi++;
				}
			}
			zhiZunNum = zhiZun;
			superNum = chaoJi;
		}
		// Sent on error too, with the error code and whatever items were parsed.
		Intent intent = new Intent(Events.NOTIFY_UI_GET_HALL_OF_FAME_FOR_GROUP_LIST);
		intent.putExtra("code", errorCode);
		intent.putExtra("list", celebrities);
		App.ctx.sendBroadcast(intent);
	}
}
