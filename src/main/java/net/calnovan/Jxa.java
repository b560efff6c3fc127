/*
 * Keeps one IM connection. openStream connects a socket, writes the stream header and starts a
 * daemon reader thread that runs run. login sends a jabber:iq:auth set with a fixed id, then waits
 * on this object's monitor up to 30 seconds while the reader records the reply's type. The state
 * goes from OFFLINE through CONNECTED and LOGGING_IN to LOGGED_IN, and send queues stanzas in
 * pendingTask until login succeeds and flushes them. The reader splits the stream into stanzas,
 * routes iq replies and messages, and calls onConnectionLost when the stream ends without close.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;

import net.welvelix.parser.iq.IQParsers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

/**
 * The IM client engine: one socket carrying an XML stream to the IM server, login with
 * jabber:iq:auth, a reader thread that hands each iq reply to the parser of its namespace, and
 * the stanzas sent before login that wait for runPendingTask.
 *
 * The address is the server info's IM address and socket port; the Java system properties
 * meach.im.host and meach.im.port take its place when set.
 */
public class Jxa implements Runnable {
	public static final int STATE_OFFLINE = 0;
	public static final int STATE_CONNECTED = 1;
	public static final int STATE_LOGGING_IN = 2;
	public static final int STATE_LOGGED_IN = 5;

	private static final String AUTH_ID = "auth_1";

	/**
	 * volatile because send and login read it outside the monitor, and the reader thread writes
	 * it.
	 */
	volatile int state = STATE_OFFLINE;
	private Socket socket;
	private XmlWriter writer;
	private XmlReader reader;
	/**
	 * Set by close, so the ending reader thread can tell a requested close from a lost connection.
	 */
	private boolean closing;
	/**
	 * The type attribute of the auth reply; null while login is still waiting.
	 */
	private String authResult;
	private final XmppEventListener listener;
	private final Runnable onConnectionLost;
	/**
	 * Guarded by synchronizing on the list itself, not on this, so queueing never waits on the
	 * connection's monitor.
	 */
	private final ArrayList<String> pendingTask = new ArrayList<String>();

	public Jxa(XmppEventListener listener, Runnable onConnectionLost) {
		this.listener = listener;
		this.onConnectionLost = onConnectionLost;
	}

	static String imHost() {
		return System.getProperty("meach.im.host", App.serverInfo.getIMServerIP());
	}

	static int imPort() {
		// A system property takes precedence over the server info. Text that is not a number gives
		// -1, and InetSocketAddress rejects that in openStream with IllegalArgumentException.
		String port = System.getProperty("meach.im.port", App.serverInfo.getIMSocketPort());
		try {
			return Integer.parseInt(port.trim());
		} catch (Exception e) {
			return -1;
		}
	}

	/** Connects and opens the stream unless it is open already. */
	public synchronized void openStream() throws IOException {
		// Connects only when offline or when the socket is missing or closed; a call on a live
		// stream returns without starting a second reader.
		if (state != STATE_OFFLINE && socket != null && !socket.isClosed()) {
			return;
		}
		closing = false;
		socket = new Socket();
		// The connect gives up after 30000 ms with an IOException.
		socket.connect(new InetSocketAddress(imHost(), imPort()), 30000);
		writer = new XmlWriter(socket.getOutputStream());
		reader = new XmlReader(socket.getInputStream());
		state = STATE_CONNECTED;
		write("<?xml version='1.0'?><stream:stream to='" + App.serverInfo.getServerName()
				+ "' xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' version='1.0'>");
		Thread t = new Thread(this, "jxa-reader");
		// A daemon thread, so the reader does not keep the JVM alive.
		t.setDaemon(true);
		t.start();
	}

	/** Opens the stream and logs in; returns true when the server accepted the login. */
	public boolean login(String user, String pwd, String resource) {
		try {
			openStream();
			synchronized (this) {
				state = STATE_LOGGING_IN;
				// Cleared so that a reply left from an earlier attempt is not taken as this one's.
				authResult = null;
				write("<iq type='set' id='" + AUTH_ID + "'><query xmlns='jabber:iq:auth'><username>" + escape(user)
						+ "</username><password>" + escape(pwd) + "</password><resource>" + escape(resource)
						+ "</resource></query></iq>");
				// Deadline 30 s ahead. The loop rechecks after each wake-up because wait can
				// return early. It leaves when the reply type arrives, when the state leaves
				// LOGGING_IN (close or a lost stream sets OFFLINE), or when time runs out.
				long end = System.currentTimeMillis() + 30000;
				while (authResult == null && state == STATE_LOGGING_IN && System.currentTimeMillis() < end) {
					wait(end - System.currentTimeMillis());
				}
				// Only a "result" reply logs in. An error reply or a timeout drops back to
				// CONNECTED, but only if nothing else moved the state meanwhile.
				if ("result".equals(authResult)) {
					state = STATE_LOGGED_IN;
				} else if (state == STATE_LOGGING_IN) {
					state = STATE_CONNECTED;
				}
			}
		} catch (Exception e) {
			// Any failure, the connect included, is printed, and the method then returns false
			// below.
			e.printStackTrace();
		}
		if (state == STATE_LOGGED_IN) {
			// The queued stanzas are flushed outside the monitor, once the state already reads
			// LOGGED_IN.
			runPendingTask();
			return true;
		}
		return false;
	}

	/** Sends a stanza at once when logged in; else keeps it for runPendingTask. */
	public void send(String xml) {
		if (state == STATE_LOGGED_IN) {
			write(xml);
		} else {
			synchronized (pendingTask) {
				pendingTask.add(xml);
			}
		}
	}

	/** Sends on the open stream whatever the login state. */
	void write(String xml) {
		try {
			// The writer is copied to a local. Before the first openStream it is null and the
			// stanza is silently dropped.
			XmlWriter w = writer;
			if (w != null) {
				w.send(xml);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Sends the stanzas kept while not logged in. */
	public void runPendingTask() {
		ArrayList<String> tasks;
		synchronized (pendingTask) {
			// Copies and clears under the lock, then writes outside it; the stanzas go out in the
			// order they were queued.
			tasks = new ArrayList<String>(pendingTask);
			pendingTask.clear();
		}
		for (String xml : tasks) {
			write(xml);
		}
	}

	public synchronized void close() {
		// Set first, so the reader thread, which ends when the socket closes, does not report a
		// lost connection.
		closing = true;
		if (writer != null) {
			write("</stream:stream>");
		}
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
		}
		state = STATE_OFFLINE;
		// Wakes a login still waiting; its loop ends because the state is no longer LOGGING_IN.
		notifyAll();
	}

	@Override
	public void run() {
		// The thread keeps the reader it started with. Comparing it with the field later tells
		// whether a newer openStream has replaced it.
		XmlReader r = reader;
		try {
			while (true) {
				// Cleared before each top-level element, so that r.buf.toString() below covers
				// this stanza only.
				r.buf.setLength(0);
				int type = r.next();
				if (type == XmlReader.END_DOCUMENT
						|| (type == XmlReader.END_TAG && "stream:stream".equals(r.getName()))) {
					break;
				}
				// Text and end tags between stanzas, and the stream's own opening tag, are
				// skipped.
				if (type != XmlReader.START_TAG || "stream:stream".equals(r.getName())) {
					continue;
				}
				String name = r.getName();
				String id = r.getAttribute("id");
				String iqType = r.getAttribute("type");
				String to = r.getAttribute("to");
				String from = r.getAttribute("from");
				String namespace = null;
				// depth counts open elements inside the stanza. For
				// <iq><query><item/></query></iq> it goes 1, 2 (query's xmlns taken), 3, 2, 1, 0,
				// and only the first child element supplies the namespace.
				int depth = 1;
				while (depth > 0) {
					type = r.next();
					if (type == XmlReader.START_TAG) {
						if (depth == 1 && namespace == null) {
							namespace = r.getAttribute("xmlns");
						}
						depth++;
					} else if (type == XmlReader.END_TAG) {
						depth--;
					} else if (type == XmlReader.END_DOCUMENT) {
						// A stream cut off mid-stanza ends the loop the same way a lost connection
						// does.
						throw new IOException("stream ended");
					}
				}
				if ("iq".equals(name)) {
					handleIq(id, iqType, to, from, namespace, r.buf.toString());
				} else if ("message".equals(name) && listener instanceof TalreraService) {
					handleMessage((TalreraService) listener, id, iqType, from, to, r.buf.toString());
				}
			}
		} catch (IOException e) {
			// the connection is gone
		}
		boolean lost;
		synchronized (this) {
			// lost holds only when close was not asked for and no newer stream has replaced this
			// reader. A stale reader neither resets the state nor reports a loss.
			lost = !closing && r == reader;
			if (r == reader) {
				state = STATE_OFFLINE;
			}
			notifyAll();
		}
		if (lost && onConnectionLost != null) {
			// The callback runs outside the monitor, on the reader thread.
			onConnectionLost.run();
		}
	}

	private void handleIq(String id, String type, String to, String from, String namespace, String xml) {
		// The auth reply is recognised by its fixed id, whatever its type, and never reaches the
		// parsers.
		if (AUTH_ID.equals(id)) {
			synchronized (this) {
				authResult = type;
				notifyAll();
			}
			return;
		}
		// Only result and error replies go on; get and set iqs from the server are dropped, so
		// valueOf below only ever sees these two.
		if (!"result".equals(type) && !"error".equals(type)) {
			return;
		}
		IqPacket packet = new IqPacket(id, to, from);
		packet.setType(IQType.valueOf(type));
		packet.setNamespace(namespace);
		try {
			// dispatch returns false when no parser takes the namespace; the service's onIqReply
			// then gets the packet and its raw xml.
			if (!IQParsers.dispatch(packet, xml, listener) && listener instanceof TalreraService) {
				((TalreraService) listener).onIqReply(packet, xml);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A message stanza: one holding a tweet element is a new plaza post; a chat (or normal)
	 * message with a body goes to the service as a chat message of its sender (with an attach
	 * element, a file message: its type, file id and length).
	 */
	private void handleMessage(TalreraService service, String id, String type, String from, String to, String xml) {
		try {
			ArrayList<com.elvavan.cnmeach.module.piazza.Tweet> tweets = XmppAdapter.readTweets(xml);
			// A message that carries tweets is handled as plaza posts only, never also as a chat
			// message.
			if (!tweets.isEmpty()) {
				for (com.elvavan.cnmeach.module.piazza.Tweet tweet : tweets) {
					service.handlePlazaTweet(tweet, true);
				}
				return;
			}
			// A message with no type attribute counts as chat.
			if (type != null && !"chat".equals(type) && !"normal".equals(type)) {
				return;
			}
			org.xmlpull.v1.XmlPullParser pull = android.util.Xml.newPullParser();
			pull.setInput(new java.io.StringReader(xml));
			net.dalrira.Message message = new net.dalrira.Message();
			while (pull.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
				if (pull.getEventType() == org.xmlpull.v1.XmlPullParser.START_TAG) {
					if ("body".equals(pull.getName())) {
						message.setBody(pull.nextText());
					} else if ("nick".equals(pull.getName())) {
						message.setFromNick(pull.nextText());
					} else if ("attach".equals(pull.getName())) {
						// The attach type must be an integer; any other text throws, and the catch
						// below drops the whole message.
						message.setType(Integer.parseInt(pull.getAttributeValue(null, "type")));
						message.setFileId(pull.getAttributeValue(null, "fileid"));
						message.setRecLen(pull.getAttributeValue(null, "reclen"));
					}
				}
			}
			// Messages with no body, or with no sender, are ignored.
			if (message.getBody() == null || from == null) {
				return;
			}
			// Cuts the resource after the first '/': "a@mk/phone" becomes "a@mk", which serves as
			// both the sender and the conversation jid.
			String bare = from.indexOf('/') > 0 ? from.substring(0, from.indexOf('/')) : from;
			message.setMsgId(id);
			message.setFrom(bare);
			message.setTo(to);
			message.setJid(bare);
			// The date is the time of receipt on this device.
			message.setDate(new java.util.Date());
			service.onChatMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * null becomes empty text. "&" is replaced first so the entities added later are not escaped
	 * again: "a<b" becomes "a&lt;b", not "a&amp;lt;b".
	 */
	static String escape(String s) {
		if (s == null) {
			return "";
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;")
				.replace("\"", "&quot;");
	}
}
