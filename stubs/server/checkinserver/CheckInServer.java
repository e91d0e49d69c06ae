package checkinserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Pelvalia check-in API (the Elvetix QR check-in's checkinUrl), on this machine only
 * (localhost). It keeps in memory the attendees (by Bearer token) and each check-in made, and answers:
 * <ul>
 *   <li>POST /checkin/MODULE/SESSION with "Authorization: Bearer TOKEN": 200 and the check-in of the
 *   token's attendee to MODULE in SESSION is kept; 401 for a missing or unknown token, 404 for a
 *   module that is not open (when modules were opened at all);</li>
 *   <li>GET /checkin/MODULE/SESSION: the attendees checked in there, one a line.</li>
 * </ul>
 * {@code java stubs/server/checkinserver/CheckInServer.java [--port 8792] [--attendee TOKEN NAME]...
 * [--module MODULE]...} runs it alone.
 */
public final class CheckInServer {

    private final HttpServer server;
    private final Map<String, String> attendees = new LinkedHashMap<>();
    private final List<String> modules = new ArrayList<>();
    private final Map<String, List<String>> checkIns = new LinkedHashMap<>();

    public CheckInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/checkin/", this::handle);
    }

    public synchronized CheckInServer attendee(String token, String name) {
        attendees.put(token, name);
        return this;
    }

    /** Opens [module] for check-in; while none is opened, every module is. */
    public synchronized CheckInServer module(String module) {
        modules.add(module);
        return this;
    }

    /** The attendees checked in to [module] in [session]. */
    public synchronized List<String> checkedIn(String module, String session) {
        return new ArrayList<>(checkIns.getOrDefault(module + "/" + session, new ArrayList<>()));
    }

    public CheckInServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The checkinUrl the app is given: the module and session are added to it. */
    public String url() {
        return "http://localhost:" + port() + "/checkin/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/checkin/".length()).split("/", -1);
        if (path.length != 2 || path[0].isEmpty()) {
            answer(exchange, 404, "unknown path");
            return;
        }
        String key = path[0] + "/" + path[1];
        exchange.getRequestBody().readAllBytes();
        synchronized (this) {
            if ("GET".equals(exchange.getRequestMethod())) {
                answer(exchange, 200, String.join("\n", checkedIn(path[0], path[1])));
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, "method not allowed");
                return;
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String name = authorization != null && authorization.startsWith("Bearer ")
                    ? attendees.get(authorization.substring("Bearer ".length())) : null;
            if (name == null) {
                answer(exchange, 401, "unknown token");
                return;
            }
            if (!modules.isEmpty() && !modules.contains(path[0])) {
                answer(exchange, 404, "module not open");
                return;
            }
            List<String> names = checkIns.computeIfAbsent(key, k -> new ArrayList<>());
            if (!names.contains(name)) {
                names.add(name);
            }
            System.out.println("checked in " + name + " to " + key);
        }
        answer(exchange, 200, "{\"checkedIn\":true}");
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = 8792;
        List<String[]> attendees = new ArrayList<>();
        List<String> modules = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[++i]); break;
                case "--attendee": attendees.add(new String[]{args[++i], args[++i]}); break;
                case "--module": modules.add(args[++i]); break;
                default: throw new IllegalArgumentException("unknown argument " + args[i]);
            }
        }
        CheckInServer server = new CheckInServer(port);
        attendees.forEach(a -> server.attendee(a[0], a[1]));
        modules.forEach(server::module);
        server.start();
        System.out.println("check-in server on " + server.url());
    }
}
