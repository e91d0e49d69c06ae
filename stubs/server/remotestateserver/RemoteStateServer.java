package remotestateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the push registration API and the CMS remote state endpoint, on this machine only
 * (localhost). Every request that changes something must carry an Authorization header signed as
 * the app's RequestSigner signs it ("installationId:" + Base64 of HMAC-SHA256 over project +
 * installationId, with the API's secret), for the device id of its path; any other gets 401. It
 * keeps in memory, by device id:
 * <ul>
 *   <li>PUT /devices/ID/ with the registration (token, platform, locale, opt-in): the device is
 *   registered; DELETE /devices/ID/ unregisters it; GET /devices/ lists the registered devices;</li>
 *   <li>POST /state/ID/ with a JSON array of remote state entries ({"key","value","domain",...}):
 *   each is kept, the latest per domain and key; GET /state/ lists the entries of each device.</li>
 * </ul>
 * Run: java stubs/server/remotestateserver/RemoteStateServer.java [--port 8793] [--project event]
 * [--registration-secret S] [--state-secret S]
 */
public final class RemoteStateServer {
    private static final Pattern KEY = Pattern.compile("\"key\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern DOMAIN = Pattern.compile("\"domain\"\\s*:\\s*\"([^\"]*)\"");

    private final HttpServer server;
    private final String project;
    private final String registrationSecret;
    private final String stateSecret;
    public final Map<String, String> devices = new LinkedHashMap<>();
    public final Map<String, Map<String, String>> state = new LinkedHashMap<>();

    public RemoteStateServer(int port, String project, String registrationSecret, String stateSecret) throws IOException {
        this.project = project;
        this.registrationSecret = registrationSecret;
        this.stateSecret = stateSecret;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public RemoteStateServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** True when the header is "id:signature" for this device and the secret makes that signature for project + id. */
    boolean signed(String authorization, String device, String secret) {
        if (authorization == null || !authorization.startsWith(device + ":")) return false;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String expected = device + ":" + Base64.getEncoder().encodeToString(
                    mac.doFinal((project + device).getBytes(StandardCharsets.US_ASCII)));
            return MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), authorization.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return false;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] parts = exchange.getRequestURI().getPath().substring(1).split("/");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        try (exchange) {
            if (method.equals("GET") && parts.length == 1 && parts[0].equals("devices")) {
                send(exchange, 200, listing(devices));
            } else if (method.equals("GET") && parts.length == 1 && parts[0].equals("state")) {
                Map<String, String> lists = new LinkedHashMap<>();
                state.forEach((device, entries) -> lists.put(device, "[" + String.join(",", entries.values()) + "]"));
                send(exchange, 200, listing(lists));
            } else if (parts.length != 2 || !(parts[0].equals("devices") || parts[0].equals("state"))) {
                send(exchange, 404, "{\"error\":\"not found\"}");
            } else if (!signed(authorization, parts[1], parts[0].equals("devices") ? registrationSecret : stateSecret)) {
                send(exchange, 401, "{\"error\":\"bad signature\"}");
            } else if (parts[0].equals("devices") && method.equals("PUT")) {
                devices.put(parts[1], body);
                send(exchange, 200, "{}");
            } else if (parts[0].equals("devices") && method.equals("DELETE")) {
                devices.remove(parts[1]);
                send(exchange, 200, "{}");
            } else if (parts[0].equals("state") && method.equals("POST") && body.startsWith("[")) {
                Map<String, String> entries = state.computeIfAbsent(parts[1], k -> new LinkedHashMap<>());
                for (String entry : elements(body)) {
                    Matcher key = KEY.matcher(entry);
                    if (!key.find()) continue;
                    // The domain follows the value; an entry without one is of the project.
                    String domain = "PROJECT";
                    for (Matcher found = DOMAIN.matcher(entry); found.find(); ) domain = found.group(1);
                    entries.remove(domain + "/" + key.group(1));
                    entries.put(domain + "/" + key.group(1), entry);
                }
                send(exchange, 200, "{}");
            } else {
                send(exchange, 405, "{\"error\":\"method not allowed\"}");
            }
        }
    }

    /** The top-level elements of a JSON array, as text. */
    static List<String> elements(String array) {
        List<String> elements = new ArrayList<>();
        int depth = 0;
        int start = 1;
        boolean inString = false;
        for (int i = 1; i < array.length(); i++) {
            char c = array.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') inString = false;
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if ((c == ',' && depth == 0) || ((c == '}' || c == ']') && depth-- == 0)) {
                if (!array.substring(start, i).isBlank()) elements.add(array.substring(start, i).trim());
                start = i + 1;
            }
        }
        return elements;
    }

    private static String listing(Map<String, String> values) {
        List<String> members = new ArrayList<>();
        values.forEach((name, json) -> members.add("\"" + name + "\":" + json));
        return "{" + String.join(",", members) + "}";
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> opts = new LinkedHashMap<>(Map.of("--port", "8793", "--project", "event",
                "--registration-secret", "notification-registration-local-api-key", "--state-secret", "remote-state-local-api-key"));
        for (int i = 0; i + 1 < args.length; i += 2) opts.put(args[i], args[i + 1]);
        RemoteStateServer server = new RemoteStateServer(Integer.parseInt(opts.get("--port")), opts.get("--project"),
                opts.get("--registration-secret"), opts.get("--state-secret")).start();
        System.out.println("Remote state server on http://localhost:" + server.port() + "/ (GET /devices/, GET /state/)");
    }
}
