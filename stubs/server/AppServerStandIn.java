/*
 * Accepts connections on a background thread and serves each one on its own thread, peeking at the
 * first byte with mark and reset so the chosen handler still reads it. An IM session feeds each
 * piece from StanzaSplitter to answer, holding the writer's lock, which the push thread also
 * takes, so a pushed stanza never lands inside a reply. The push thread starts only after the
 * first auth iq whose reply file is not an error, and is interrupted when the session ends. A
 * CONNECT request wraps the same socket in server-mode TLS and recurses into serveHttp for the one
 * request inside. The log is written under a lock shared by all clients.
 */
package server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the app's own servers (dispatcher, IM server and the HTTP APIs). Those servers
 * can't be had, so this small program lets the app's code run against this machine. It holds no
 * answers of its own: every reply comes from files in the reply folder it is given.
 *
 * It listens on 127.0.0.1 only, on one port, and tells the two protocols apart by the first byte
 * a client sends:
 * - '<' : the IM stream the app's Jxa speaks. The client opens
 *   {@code <stream:stream to='mk' ...>}; the stand-in answers with its own stream head. Each
 *   stanza then gets its answer: an {@code <iq>} (login, {@code jabber:iq:auth}, included) is
 *   answered with an iq of the same id; {@code <message>} and {@code <presence>} are only logged.
 *   {@code </stream:stream>} ends the session.
 * - anything else: HTTP/1.x. Requests come as a proxy gets them (absolute URI, the app sets
 *   http.proxyHost/http.proxyPort to this port); a plain path is taken with the Host header.
 *   {@code CONNECT host:443} (https.proxyHost/https.proxyPort) opens a tunnel in which the
 *   stand-in speaks TLS with its own key, from the key store {@link #KEY_STORE} (made once with the
 *   JDK's keytool; the client trusts it through javax.net.ssl.trustStore), and answers the request
 *   inside as a plain HTTP one for that host.
 *
 * Reply files (in the reply folder):
 * - IQ: {@code <namespace with every ':' and '/' turned into '_'>.<type>.xml}, e.g.
 *   {@code jabber_moblove_ball_ranking.get.xml} for a get in {@code jabber:moblove:ball:ranking},
 *   {@code jabber_iq_auth.set.xml} for the login. The file holds the reply's XML child, the
 *   element(s) put inside the answering {@code <iq>}, e.g.
 *   {@code <query xmlns='jabber:moblove:ball:ranking'><user>..</user></query>}. The answer's type
 *   is "error" when the file holds an {@code <error} element, else "result". With no file the
 *   answer is an empty result: {@code <iq type='result' id='..'><query xmlns='ns'/></iq>}.
 * - HTTP: {@code http/<host>/<path>} (the query string is left out; a path that ends in '/' reads
 *   {@code index} in that folder), e.g. {@code http/api.example/code/main/checkcode}. The file is
 *   the body of a 200 answer; with no file the answer is a 200 with an empty body.
 *
 * - Pushed stanzas: a file put into {@code push/} in the reply folder (write it elsewhere, then
 *   move it there, so it is read whole) while a client is logged
 *   in is sent to that client as it is (e.g. {@code <message from='u7@mk/android' id='m1'
 *   type='chat'><body>hello</body></message>}), then deleted; each logged-in client is sent each
 *   file once, the first client to see it taking it.
 *
 * Every request received is appended to the log file, one line each
 * ({@code IQ <type> <namespace> <stanza>}, {@code STANZA <stanza>}, {@code HTTP <method> <url>};
 * a request in a TLS tunnel is logged with its https URL).
 *
 * Start: {@code java -cp <classes> server.AppServerStandIn <port> <replyDir> <logFile>}, or
 * {@link #start(int, File, File)} in-process (port 0 picks a free port; see {@link #getPort()}).
 */
public class AppServerStandIn {

    /** The stand-in's own TLS key (PKCS12, made with keytool), relative to the project folder. */
    public static final String KEY_STORE = "stubs/server/standin.p12";
    public static final String KEY_STORE_PASSWORD = "standin";

    private static SSLContext tls;

    private static final Pattern NS = Pattern.compile("xmlns\\s*=\\s*['\"]([^'\"]*)['\"]");

    private final ServerSocket serverSocket;
    private final File replyDir;
    private final File log;

    private AppServerStandIn(ServerSocket serverSocket, File replyDir, File log) {
        this.serverSocket = serverSocket;
        this.replyDir = replyDir;
        this.log = log;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 3) {
            System.err.println("usage: AppServerStandIn <port> <replyDir> <logFile>");
            System.exit(2);
        }
        AppServerStandIn s = start(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]));
        System.out.println("app-server stand-in on 127.0.0.1:" + s.getPort() + ", replies from " + args[1]);
    }

    /** Starts listening on 127.0.0.1:port in a background thread and returns at once. */
    public static AppServerStandIn start(int port, File replyDir, File log) throws IOException {
        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        final AppServerStandIn s = new AppServerStandIn(ss, replyDir, log);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                s.acceptLoop();
            }
        }, "app-server-stand-in");
        t.start();
        return s;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException e) {
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                }, "app-server-stand-in-client").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            in.mark(1);
            int first = in.read();
            if (first < 0) {
                return;
            }
            in.reset();
            if (first == '<') {
                serveStream(in, out);
            } else {
                serveHttp(socket, in, out, null);
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }

    // ---- IM stream ----

    private void serveStream(InputStream in, OutputStream out) throws IOException {
        final Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        StanzaSplitter splitter = new StanzaSplitter(in);
        String piece;
        Thread pusher = null;
        try {
            while ((piece = splitter.next()) != null) {
                synchronized (w) {
                    if (answer(piece, w)) {
                        return;
                    }
                }
                if (pusher == null && piece.startsWith("<iq") && piece.contains("jabber:iq:auth") && !refused("jabber_iq_auth.set.xml")) {
                    pusher = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            push(w);
                        }
                    }, "app-server-stand-in-push");
                    pusher.setDaemon(true);
                    pusher.start();
                }
            }
        } finally {
            if (pusher != null) {
                pusher.interrupt();
            }
        }
    }

    /** Whether the reply file answers with an error. */
    private boolean refused(String name) throws IOException {
        File f = new File(replyDir, name);
        return f.isFile() && read(f).contains("<error");
    }

    /** Sends the files dropped into push/ to the client until it goes away. */
    private void push(Writer w) {
        File dir = new File(replyDir, "push");
        try {
            while (!Thread.currentThread().isInterrupted()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    java.util.Arrays.sort(files);
                    for (File f : files) {
                        String stanza = read(f);
                        if (f.delete()) {
                            log("PUSH " + stanza);
                            synchronized (w) {
                                w.write(stanza);
                                w.flush();
                            }
                        }
                    }
                }
                Thread.sleep(50);
            }
        } catch (IOException | InterruptedException e) {
            // the client went away
        }
    }

    /** Answers one piece of the stream; true when the stream ended. */
    private boolean answer(String piece, Writer w) throws IOException {
        if (piece.startsWith("<stream:stream")) {
            log("STREAM " + piece);
            w.write("<?xml version='1.0' encoding='UTF-8'?><stream:stream from='mk' id='"
                    + Long.toHexString(System.nanoTime())
                    + "' xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' version='1.0'>");
        } else if (piece.startsWith("</stream:stream")) {
            log("STREAM " + piece);
            w.write("</stream:stream>");
            w.flush();
            return true;
        } else if (piece.startsWith("<iq")) {
            w.write(answerIq(piece));
        } else {
            log("STANZA " + piece);
        }
        w.flush();
        return false;
    }

    private String answerIq(String stanza) throws IOException {
        String head = stanza.substring(0, stanza.indexOf('>') + 1);
        String id = attr(head, "id");
        String type = attr(head, "type");
        String from = attr(head, "to");
        Matcher m = NS.matcher(stanza.substring(head.length()));
        String ns = m.find() ? m.group(1) : "";
        log("IQ " + type + " " + ns + " " + stanza);
        if ("result".equals(type) || "error".equals(type)) {
            return "";
        }
        File f = new File(replyDir, ns.replace(':', '_').replace('/', '_') + "." + type + ".xml");
        String child = f.isFile() ? read(f).trim() : "<query xmlns='" + ns + "'/>";
        String replyType = child.contains("<error") ? "error" : "result";
        StringBuilder sb = new StringBuilder("<iq type='").append(replyType).append("'");
        if (id != null) {
            sb.append(" id='").append(id).append("'");
        }
        if (from != null) {
            sb.append(" from='").append(from).append("'");
        }
        return sb.append(">").append(child).append("</iq>").toString();
    }

    private static String attr(String tag, String name) {
        Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*['\"]([^'\"]*)['\"]").matcher(tag);
        return m.find() ? m.group(1) : null;
    }

    /** Cuts the incoming stream into the stream head, the stream end and whole stanzas. */
    private static class StanzaSplitter {
        private final InputStream in;

        StanzaSplitter(InputStream in) {
            this.in = in;
        }

        String next() throws IOException {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            int depth = 0;
            while (true) {
                String tag = readTag(buf);
                if (tag == null) {
                    return null;
                }
                if (tag.startsWith("<?")) {
                    buf.reset();
                    continue;
                }
                if (tag.startsWith("<stream:stream") || tag.startsWith("</stream:stream")) {
                    return tag;
                }
                if (tag.startsWith("</")) {
                    depth--;
                } else if (!tag.endsWith("/>")) {
                    depth++;
                }
                if (depth <= 0) {
                    return new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
                }
            }
        }

        /** Reads up to and including the next tag; the text before it goes into buf too. */
        private String readTag(ByteArrayOutputStream buf) throws IOException {
            int c;
            while ((c = in.read()) >= 0 && c != '<') {
                buf.write(c);
            }
            if (c < 0) {
                return null;
            }
            ByteArrayOutputStream tag = new ByteArrayOutputStream();
            tag.write(c);
            char quote = 0;
            while ((c = in.read()) >= 0) {
                tag.write(c);
                if (quote != 0) {
                    if (c == quote) {
                        quote = 0;
                    }
                } else if (c == '\'' || c == '"') {
                    quote = (char) c;
                } else if (c == '>') {
                    break;
                }
            }
            if (c < 0) {
                return null;
            }
            byte[] b = tag.toByteArray();
            buf.write(b, 0, b.length);
            return new String(b, StandardCharsets.UTF_8);
        }
    }

    // ---- HTTP ----

    /** Answers one HTTP request; tunnelHost is the CONNECT target when it came through a TLS tunnel. */
    private void serveHttp(Socket socket, InputStream in, OutputStream out, String tunnelHost) throws IOException {
        String requestLine = readLine(in);
        if (requestLine == null) {
            return;
        }
        String host = null;
        int contentLength = 0;
        String line;
        while ((line = readLine(in)) != null && line.length() > 0) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                String name = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (name.equalsIgnoreCase("Host")) {
                    host = value;
                } else if (name.equalsIgnoreCase("Content-Length")) {
                    contentLength = Integer.parseInt(value);
                }
            }
        }
        byte[] body = new byte[contentLength];
        int off = 0;
        while (off < contentLength) {
            int n = in.read(body, off, contentLength - off);
            if (n < 0) {
                break;
            }
            off += n;
        }
        String[] parts = requestLine.split(" ");
        String method = parts[0];
        String target = parts.length > 1 ? parts[1] : "/";
        if (tunnelHost != null) {
            target = "https://" + tunnelHost + target;
        }
        log("HTTP " + method + " " + target + (contentLength > 0 ? " " + new String(body, 0, off, StandardCharsets.UTF_8) : ""));
        if ("CONNECT".equals(method)) {
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            String tunnel = target.endsWith(":443") ? target.substring(0, target.length() - 4) : target;
            SSLSocket tlsSocket = (SSLSocket) tls().getSocketFactory().createSocket(socket, tunnel, socket.getPort(), true);
            tlsSocket.setUseClientMode(false);
            serveHttp(tlsSocket, new BufferedInputStream(tlsSocket.getInputStream()), tlsSocket.getOutputStream(), tunnel);
            return;
        }
        String path;
        try {
            URI uri = new URI(target);
            if (uri.getHost() != null) {
                host = uri.getHost();
            }
            path = uri.getRawPath();
        } catch (Exception e) {
            path = target;
        }
        if (host != null && host.indexOf(':') > 0) {
            host = host.substring(0, host.indexOf(':'));
        }
        if (path == null || path.length() == 0) {
            path = "/";
        }
        if (path.endsWith("/")) {
            path += "index";
        }
        File f = new File(new File(replyDir, "http/" + host), path);
        byte[] reply = f.isFile() && f.getCanonicalPath().startsWith(replyDir.getCanonicalPath())
                ? Files.readAllBytes(f.toPath()) : new byte[0];
        writeHttp(out, "200 OK", reply);
    }

    private static void writeHttp(OutputStream out, String status, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + "\r\nContent-Length: " + body.length
                + "\r\nContent-Type: application/octet-stream\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') {
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return c < 0 && sb.length() == 0 ? null : sb.toString();
    }

    /** The TLS context with the stand-in's key, read once from {@link #KEY_STORE}. */
    private static synchronized SSLContext tls() throws IOException {
        if (tls == null) {
            try (InputStream in = Files.newInputStream(new File(KEY_STORE).toPath())) {
                KeyStore keys = KeyStore.getInstance("PKCS12");
                keys.load(in, KEY_STORE_PASSWORD.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keys, KEY_STORE_PASSWORD.toCharArray());
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(kmf.getKeyManagers(), null, null);
                tls = context;
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
        return tls;
    }

    // ---- files ----

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private synchronized void log(String line) {
        if (log == null) {
            return;
        }
        try (Writer w = new OutputStreamWriter(new FileOutputStream(log, true), StandardCharsets.UTF_8)) {
            w.write(line.replace('\n', ' ') + "\n");
        } catch (IOException e) {
            // nothing to log to
        }
    }
}
