package net.calnovan;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * What the app's code calls to reach the IM server (TalreraService.adapter): sends stanzas
 * through the Jxa engine and reports its login state. host, port and cookie are used by the
 * register helper threads for their HTTP calls; their answers go to listener.
 */
public class XmppAdapter {

	/** Told of the answers of the register helper threads. */
	public interface HttpEventListener {
		void onHttpCheckVerificationEvent(int status, String result);

		void onHttpGetCheckCodeValidEvent(int status);

		void onHttpGetVerificationImageEvent(int status, Bitmap image);

		void onHttpGetCheckEmailValidEvent(int status);
	}

	public String cookie = "";
	public String host;
	public String port;
	public HttpEventListener listener;
	final Jxa jxa;

	public XmppAdapter(Jxa jxa, HttpEventListener listener) {
		this.jxa = jxa;
		this.listener = listener;
		this.host = Jxa.imHost();
		this.port = com.elvavan.cnmeach.App.serverInfo.getHttpPort();
	}

	public void xmppSendXml(String xml) {
		jxa.send(xml);
	}

	/** Sends a chat <message> stanza with the given id and text body. */
	public void sendChatMessage(String to, String id, String body) {
		jxa.send("<message to='" + Jxa.escape(to) + "' id='" + Jxa.escape(id) + "' type='chat'><body>" + Jxa.escape(body)
				+ "</body></message>");
	}

	/** The login state; 5 is logged in. */
	public int xmppCheckLoginState() {
		return jxa.state;
	}

	/** Reads the text of the element whose start tag the reader stands on, up to its end tag. */
	public String readTagText(XmlReader reader) throws IOException {
		StringBuilder sb = new StringBuilder();
		int depth = 1;
		while (depth > 0) {
			int type = reader.next();
			if (type == XmlReader.START_TAG) {
				depth++;
			} else if (type == XmlReader.END_TAG) {
				depth--;
			} else if (type == XmlReader.TEXT) {
				sb.append(reader.getText());
			} else {
				break;
			}
		}
		return sb.toString();
	}
}
