// Part of the backend stand-in (not part of the app): the websocket ("comet") that im/comet offers
// (seed "im": comet_host, comet_open). A small RFC 6455 server on port 8107 of the stand-in's
// address: a client registers with the token im/comet gave it (protocolType 1), sends heartbeats
// (3) and messages (2: content.to is a user id or "app:klass:<id>"); messages go out as
// {"content", "userId" (sender), "traceId", "isSample"} to the addressed user's sockets, or for a
// klass to every other registered socket. POST /admin/comet/send {to, content} plays the other
// side (e.g. a teacher's "kpl://refresh?type=report"). Whiteboard data sent to a klass ("1:x,y,rgb;...")
// is passed on to WhiteboardHandler, which also sends the teacher's board data through sendAs.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class CometHandler {

    static final int PORT = 8107;
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    static CometHandler current;

    private final State s;
    private final List<Conn> conns = new ArrayList<>();

    private CometHandler(State s) {
        this.s = s;
    }

    static void register(Router r, State s, InetAddress ip) throws IOException {
        CometHandler h = new CometHandler(s);
        current = h;
        ServerSocket server = new ServerSocket(PORT, 50, ip);
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread t = new Thread(() -> h.serve(socket), "standin-comet");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "standin-comet-accept");
        accept.setDaemon(true);
        accept.start();
        r.add("POST", "/admin/comet/send", h::adminSend);
    }

    private final class Conn {
        final Socket socket;
        final OutputStream out;
        String accountId;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(int opcode, byte[] payload) throws IOException {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xff);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) {
                    out.write((int) ((long) payload.length >> (8 * i)) & 0xff);
                }
            }
            out.write(payload);
            out.flush();
        }
    }

    private void serve(Socket socket) {
        Conn conn = null;
        try {
            InputStream in = socket.getInputStream();
            String key = null;
            String line;
            String request = readLine(in);
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Sec-WebSocket-Key")) {
                    key = line.substring(colon + 1).trim();
                }
            }
            OutputStream out = socket.getOutputStream();
            // Only the request line and the Sec-WebSocket-Key header are checked. RFC 6455 has a
            // server answer 400 when Upgrade, Connection or "Sec-WebSocket-Version: 13" is
            // missing, but this server accepts such a request.
            if (request == null || key == null || !request.startsWith("GET /comet")) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                socket.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            conn = new Conn(socket);
            while (true) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) {
                    break;
                }
                long len = b1 & 0x7f;
                if (len == 126) {
                    len = (in.read() << 8) | in.read();
                } else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) {
                        len = (len << 8) | in.read();
                    }
                }
                byte[] mask = new byte[4];
                // A client frame without a mask is read as it is. RFC 6455 instead has the server
                // close the connection when a client frame is unmasked.
                if ((b1 & 0x80) != 0) {
                    readFully(in, mask);
                }
                byte[] payload = new byte[(int) len];
                readFully(in, payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                // Each frame is handled on its own and its FIN bit is not read. A text message
                // split over continuation frames reaches receive with only its first fragment, and
                // continuation (0) and binary (2) frames are dropped, whereas RFC 6455 joins the
                // fragments into one message.
                int opcode = b0 & 0x0f;
                if (opcode == 8) {
                    conn.send(8, payload);
                    break;
                } else if (opcode == 9) {
                    conn.send(10, payload);
                } else if (opcode == 1) {
                    receive(conn, new String(payload, StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            s.log("[server] comet connection ended: " + e);
        } finally {
            if (conn != null) {
                synchronized (conns) {
                    conns.remove(conn);
                }
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void receive(Conn conn, String text) throws IOException {
        JsonObject m = new JsonParser().parse(text).getAsJsonObject();
        int type = m.has("protocolType") ? m.get("protocolType").getAsInt() : 0;
        if (type == 1) {
            String token = m.has("token") ? m.get("token").getAsString() : null;
            String accountId = token == null ? null : s.cometTokens.get(token);
            if (accountId == null) {
                s.log("[server] comet register refused for " + text);
                conn.send(8, new byte[0]);
                return;
            }
            conn.accountId = accountId;
            synchronized (conns) {
                conns.add(conn);
            }
            s.log("[server] comet register " + m.get("userId").getAsString() + " (account " + accountId + ")");
        } else if (type == 2 && conn.accountId != null) {
            JsonObject content = m.getAsJsonObject("content");
            String to = content.get("to").getAsString();
            JsonObject out = new JsonObject();
            out.addProperty("content", content.get("msgContent").isJsonPrimitive()
                    ? content.get("msgContent").getAsString() : content.get("msgContent").toString());
            out.addProperty("userId", conn.accountId);
            if (m.has("traceId")) {
                out.addProperty("traceId", m.get("traceId").getAsString());
                out.addProperty("isSample", 0);
            }
            s.event("comet", m);
            if (to.startsWith("app:klass:") && out.get("content").getAsString().matches("\\d+:[\\s\\S]*") && WhiteboardHandler.current != null) {
                WhiteboardHandler.current.received(to.substring("app:klass:".length()), conn.accountId, out.get("content").getAsString());
            }
            int n = deliver(to.startsWith("app:klass:") ? null : to, conn, out.toString());
            s.log("[server] comet message " + conn.accountId + " -> " + to + " (" + n + " sockets)");
        }
    }

    /** Sends text to the sockets of account to (every other socket when to is null). */
    private int deliver(String to, Conn from, String text) throws IOException {
        List<Conn> targets = new ArrayList<>();
        synchronized (conns) {
            for (Conn c : conns) {
                if (c != from && (to == null || to.equals(c.accountId))) {
                    targets.add(c);
                }
            }
        }
        for (Conn c : targets) {
            c.send(1, text.getBytes(StandardCharsets.UTF_8));
        }
        return targets.size();
    }

    /** Sends content to the sockets of account to, as from user from; answers how many got it. */
    int sendAs(String from, String to, String content) {
        JsonObject out = new JsonObject();
        out.addProperty("content", content);
        out.addProperty("userId", from);
        try {
            return deliver(to, null, out.toString());
        } catch (IOException e) {
            s.log("[server] comet send to " + to + " failed: " + e);
            return 0;
        }
    }

    private Reply adminSend(Call c) throws IOException {
        String to = c.str("to");
        String content = c.str("content");
        if (to == null || content == null) {
            return Reply.json(400, new JsonParser().parse("{\"code\":414}"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("content", content);
        out.addProperty("userId", "admin");
        int n = deliver(to, null, out.toString());
        s.log("[server] comet admin -> " + to + " (" + n + " sockets): " + content);
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("sockets", n);
        return Reply.json(200, o);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') {
            if (c != '\r') {
                b.write(c);
            }
        }
        return c < 0 && b.size() == 0 ? null : new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void readFully(InputStream in, byte[] into) throws IOException {
        int off = 0;
        while (off < into.length) {
            int n = in.read(into, off, into.length - off);
            if (n < 0) {
                throw new IOException("closed");
            }
            off += n;
        }
    }
}
