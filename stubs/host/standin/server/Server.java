// The backend stand-in (not part of the app): a small working server in place of the app's own
// backend, which can't be had. It binds the one loopback address that <build dir>/hosts gives every
// placeholder host the app names (build/android.sh writes that file; the tests' JVM reads it through
// -Djdk.net.hosts.file), on the ports the URLs use: 80 (http), 443 (https, certificate made here)
// and 8106. Its state is seeded from stubs/server-data.json; SMS codes go to its log.
//
//   Server s = Server.start();   // or start(buildDir); idempotent in a JVM; adopts one already running
//   s.log(); s.lastMatch("sms code for 86-13800000001: (\\d+)"); s.stop();
//   java -cp <test classes>:<gson> standin.server.Server [build dir]   // run it alone
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Server {

    private static Server running;

    private final String address;
    private final List<HttpServer> servers = new ArrayList<>();
    /** Null when this JVM adopted a stand-in that another class loader or process runs. */
    private final State state;

    private Server(String address, State state) {
        this.address = address;
        this.state = state;
    }

    /** The stand-in of the build dir whose hosts file this JVM uses (-Djdk.net.hosts.file). */
    public static Server start() throws IOException {
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts == null) {
            throw new IOException("no -Djdk.net.hosts.file=<build dir>/hosts");
        }
        return start(new File(hosts).getAbsoluteFile().getParentFile());
    }

    /** Starts the stand-in for this build dir, or returns the one already running there. */
    public static synchronized Server start(File buildDir) throws IOException {
        if (running != null) {
            return running;
        }
        File hosts = new File(buildDir, "hosts");
        if (!hosts.isFile()) {
            throw new IOException("no " + hosts + ": build/android.sh writes it during the build");
        }
        String address = null;
        Set<String> names = new LinkedHashSet<>();
        for (String line : Files.readAllLines(hosts.toPath())) {
            String[] f = line.trim().split("\\s+");
            if (f.length == 2 && f[1].endsWith(".example")) {
                address = f[0];
                names.add(f[1]);
            }
        }
        Tls.trust(buildDir, names);
        InetAddress ip = InetAddress.getByName(address);
        try {
            State state = new State(dataFile(buildDir));
            Server s = new Server(address, state);
            Router router = new Router(state);
            UserHandler.register(router, state);
            StartHandler.register(router, state);
            ImHandler.register(router, state);
            MineHandler.register(router, state);
            CometHandler.register(router, state, ip);
            ScheduleHandler.register(router, state);
            ScoreHandler.register(router, state);
            OrderHandler.register(router, state);
            ReportHandler.register(router, state);
            PrepareHandler.register(router, state);
            HomeworkHandler.register(router, state);
            OssHandler.register(router, state);
            RoomHandler.register(router, state);
            WhiteboardHandler.register(router, state);
            router.add("GET", "/admin/ping", c -> Reply.json(200, new JsonParser().parse("{\"standin\":true}")));
            router.add("GET", "/admin/log", c -> Reply.json(200, new Gson().toJsonTree(s.log())));
            router.add("POST", "/admin/reseed", c -> {
                state.reseed();
                return Reply.json(200, new JsonParser().parse("{\"code\":200}"));
            });
            router.add("POST", "/admin/stop", c -> {
                new Thread(() -> {
                    try {
                        Thread.sleep(200); // the reply goes out first
                    } catch (InterruptedException ignored) {
                    }
                    s.stop();
                }).start();
                return Reply.json(200, new JsonParser().parse("{\"code\":200}"));
            });
            s.bind(HttpServer.create(new InetSocketAddress(ip, 80), 50), router);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(Tls.serverContext(buildDir)));
            s.bind(https, router);
            s.bind(HttpServer.create(new InetSocketAddress(ip, 8106), 50), router);
            state.log("[server] backend stand-in on " + address + " (80, 443, 8106) for " + names.size() + " hosts");
            running = s;
        } catch (BindException e) {
            // Another class loader (a second Robolectric sandbox) or process runs it for this build.
            if (!ping(address)) {
                throw e;
            }
            running = new Server(address, null);
        }
        return running;
    }

    private static File dataFile(File buildDir) {
        String p = System.getProperty("standin.data");
        return p != null ? new File(p) : new File(buildDir.getAbsoluteFile().getParentFile(), "stubs/server-data.json");
    }

    private void bind(HttpServer server, Router router) {
        server.createContext("/", router);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        servers.add(server);
    }

    public String address() {
        return address;
    }

    /** The state, or null when this JVM adopted a stand-in run elsewhere (use its HTTP paths). */
    public State state() {
        return state;
    }

    /** Every line the stand-in logged so far (SMS codes, calls). */
    public List<String> log() {
        if (state != null) {
            return state.logLines();
        }
        List<String> lines = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(fetch("GET", "/admin/log")).getAsJsonArray()) {
            lines.add(e.getAsString());
        }
        return lines;
    }

    /** Group 1 of the last log line matching regex, or null. */
    public String lastMatch(String regex) {
        Pattern p = Pattern.compile(regex);
        List<String> lines = log();
        for (int i = lines.size() - 1; i >= 0; i--) {
            Matcher m = p.matcher(lines.get(i));
            if (m.find()) {
                return m.group(1);
            }
        }
        return null;
    }

    public synchronized void stop() {
        if (state == null) {
            fetch("POST", "/admin/stop");
        }
        for (HttpServer s : servers) {
            s.stop(0);
        }
        servers.clear();
        synchronized (Server.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    private static boolean ping(String address) {
        try {
            return fetchFrom(address, "GET", "/admin/ping", "{}").contains("standin");
        } catch (IOException e) {
            return false;
        }
    }

    /** A call from outside the app (a test playing the teacher's or the operator's side); json is the body of a POST. */
    public String call(String method, String path, String json) throws IOException {
        return fetchFrom(address, method, path, json);
    }

    private String fetch(String method, String path) {
        try {
            return fetchFrom(address, method, path, "{}");
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in at " + address + ": " + e);
        }
    }

    private static String fetchFrom(String address, String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + address + path).openConnection();
        c.setRequestMethod(method);
        c.setConnectTimeout(2000);
        if (method.equals("POST")) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return Router.read(in);
        }
    }

    public static void main(String[] args) throws Exception {
        Server s = start(new File(args.length > 0 ? args[0] : "target"));
        if (s.state == null) {
            System.out.println("[server] already running on " + s.address);
            return;
        }
        while (!s.servers.isEmpty()) {
            Thread.sleep(500);
        }
    }
}
