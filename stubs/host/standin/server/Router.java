// Part of the backend stand-in (not part of the app): the router. Each area's handler class adds
// its paths here (method + path pattern, "{name}" for a path segment); a call runs with the state
// locked (a long poll waits on the state's monitor, which lets others in), and every call is
// logged. The host is not looked at: the app's paths mean the same thing on each placeholder host.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Router implements HttpHandler {

    interface Action {
        Reply run(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Action action;

        Route(String method, String pattern, Action action) {
            this.method = method;
            this.segments = split(pattern);
            this.action = action;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    vars.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final State state;

    Router(State state) {
        this.state = state;
    }

    void add(String method, String pattern, Action action) {
        routes.add(new Route(method, pattern, action));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        Reply reply = null;
        try {
            String[] segments = split(path);
            for (Route r : routes) {
                Map<String, String> vars = r.match(method, segments);
                if (vars != null) {
                    Call call = new Call(ex, path, vars, bytes(ex.getRequestBody()), state);
                    synchronized (state) {
                        reply = r.action.run(call);
                    }
                    break;
                }
            }
            if (reply == null) {
                reply = Reply.text(404, "Not Found");
            }
        } catch (Exception e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            state.log("[server] error in " + method + " " + path + ": " + trace);
            reply = Reply.text(500, "Server Error");
        }
        if (!path.startsWith("/nim/poll") && !path.startsWith("/admin/log")) {
            state.log("[server] " + method + " " + ex.getRequestHeaders().getFirst("Host") + path + " -> " + reply.code);
        }
        byte[] body = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        if (!reply.headers.isEmpty()) {
            // Headers would write "Etag"; the storage SDK looks its reply headers up by their
            // exact names, so these go into the header map as given.
            try {
                java.lang.reflect.Field map = com.sun.net.httpserver.Headers.class.getDeclaredField("map");
                map.setAccessible(true);
                @SuppressWarnings("unchecked")
                Map<String, List<String>> raw = (Map<String, List<String>>) map.get(ex.getResponseHeaders());
                reply.headers.forEach((k, v) -> raw.put(k, new ArrayList<>(Collections.singletonList(v))));
            } catch (ReflectiveOperationException | RuntimeException e) {
                reply.headers.forEach(ex.getResponseHeaders()::set);
            }
        }
        ex.sendResponseHeaders(reply.code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/+");
    }

    static String read(InputStream in) throws IOException {
        return new String(bytes(in), StandardCharsets.UTF_8);
    }

    static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }
}
