package inboxserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the notification inbox API, on this machine only (localhost). It keeps each locale's
 * notifications (one JSON object each, as the app decodes them) in memory, and in a file of
 * "locale<TAB>json" lines when one is given, and answers:
 * <ul>
 *   <li>GET /inbox/LOCALE: {"items":[...]} of that locale, to a request whose Authorization header
 *   is signed as the app's RequestSigner signs it ("installationId:" + Base64 of HMAC-SHA256 with
 *   the notificationInboxApi secret over project + installationId); 401 otherwise;</li>
 *   <li>POST /inbox/LOCALE with one notification object as the body: adds it (as the sender of a
 *   push would), 201.</li>
 * </ul>
 * Run: java stubs/server/inboxserver/InboxServer.java [--port 8765] [--secret S] [--project P] [--file F]
 */
public final class InboxServer {
    private final HttpServer server;
    private final String secret;
    private final String project;
    private final Path file;
    private final Map<String, List<String>> items = new LinkedHashMap<>();

    public InboxServer(int port, String secret, String project, Path file) throws IOException {
        this.secret = secret;
        this.project = project;
        this.file = file;
        if (file != null && Files.exists(file)) {
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                int tab = line.indexOf('\t');
                if (tab > 0) items.computeIfAbsent(line.substring(0, tab), k -> new ArrayList<>()).add(line.substring(tab + 1));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/inbox/", this::handle);
    }

    public InboxServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Adds a notification (a JSON object) to a locale's inbox. */
    public synchronized void add(String locale, String notificationJson) throws IOException {
        String json = notificationJson.replace('\n', ' ').trim();
        items.computeIfAbsent(locale, k -> new ArrayList<>()).add(json);
        if (file != null) {
            Files.writeString(file, locale + "\t" + json + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
    }

    private synchronized String inbox(String locale) {
        return "{\"items\":[" + String.join(",", items.getOrDefault(locale, List.of())) + "]}";
    }

    /** True when the header is "id:signature" and the signature is the one the secret makes for project + id. */
    boolean signed(String authorization) {
        if (authorization == null || authorization.indexOf(':') <= 0) return false;
        String id = authorization.substring(0, authorization.indexOf(':'));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String expected = id + ":" + Base64.getEncoder().encodeToString(
                    mac.doFinal((project + id).getBytes(StandardCharsets.US_ASCII)));
            return MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), authorization.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return false;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String locale = exchange.getRequestURI().getPath().substring("/inbox/".length());
        try (exchange) {
            if (locale.isEmpty() || locale.contains("/")) {
                reply(exchange, 404, "{\"error\":\"no such inbox\"}");
            } else if (exchange.getRequestMethod().equals("POST")) {
                add(locale, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                reply(exchange, 201, "{}");
            } else if (!exchange.getRequestMethod().equals("GET")) {
                reply(exchange, 405, "{\"error\":\"method not allowed\"}");
            } else if (!signed(exchange.getRequestHeaders().getFirst("Authorization"))) {
                reply(exchange, 401, "{\"error\":\"bad signature\"}");
            } else {
                reply(exchange, 200, inbox(locale));
            }
        }
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> opts = new LinkedHashMap<>(Map.of("--port", "8765", "--secret", "notification-inbox-local-api-key",
                "--project", "event", "--file", "target/inbox-server.tsv"));
        for (int i = 0; i + 1 < args.length; i += 2) opts.put(args[i], args[i + 1]);
        InboxServer server = new InboxServer(Integer.parseInt(opts.get("--port")), opts.get("--secret"),
                opts.get("--project"), Path.of(opts.get("--file"))).start();
        System.out.println("Inbox server on http://localhost:" + server.port() + "/inbox/");
    }
}
