package pelvaliaserver;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Pelvalia attendee services, on this machine only (localhost). It keeps in memory
 * each attendee (by registration id: the attendee JSON as the app decodes it, and the survey answers
 * as a JSON object of strings), the badges of each badges path, and the account
 * deletion requests it was sent, and answers:
 * <ul>
 *   <li>GET /attendees/ID and GET /attendees/ID/answers: the stored JSON, 404 for an unknown id;
 *   PUT of either with a JSON body stores it (as the registration and survey sites would);</li>
 *   <li>POST /account-deletion with {"locale","installation_id","email"}: 200 and the request is kept
 *   (and every attendee with that email is deleted) when the three are given, 400 otherwise;</li>
 *   <li>GET /badges/PATH: the stored badges JSON, 404 for an unknown path; PUT stores it. (The app
 *   downloads badge images over https, which this plain-HTTP stand-in does not serve.)</li>
 * </ul>
 * Run: java stubs/server/pelvaliaserver/PelvaliaServer.java [--port 8791] (it starts with one
 * attendee, registration id "demo", and the badges path "demo").
 */
public final class PelvaliaServer {
    private static final Pattern FIELD = Pattern.compile("\"(locale|installation_id|email)\"\\s*:\\s*\"([^\"]*)\"");

    private final HttpServer server;
    public final Map<String, String> attendees = new LinkedHashMap<>();
    public final Map<String, String> answers = new LinkedHashMap<>();
    public final Map<String, String> badges = new LinkedHashMap<>();
    public final List<Map<String, String>> deletions = new ArrayList<>();

    public PelvaliaServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public PelvaliaServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String text = new String(body, StandardCharsets.UTF_8);
        String[] parts = path.substring(1).split("/", -1);
        try {
            if (parts[0].equals("attendees") && parts.length >= 2) {
                Map<String, String> store = parts.length == 3 && parts[2].equals("answers") ? answers : attendees;
                if (method.equals("PUT")) {
                    store.put(parts[1], text);
                    send(exchange, 200, "{}");
                } else {
                    sendStored(exchange, store.get(parts[1]));
                }
            } else if (parts[0].equals("account-deletion") && method.equals("POST")) {
                Map<String, String> request = new LinkedHashMap<>();
                Matcher matcher = FIELD.matcher(text);
                while (matcher.find()) request.put(matcher.group(1), matcher.group(2));
                if (request.size() < 3 || request.get("email").isEmpty()) {
                    send(exchange, 400, "{\"error\":\"locale, installation_id and email are required\"}");
                    return;
                }
                deletions.add(request);
                String quoted = "\"email\":\"" + request.get("email") + "\"";
                attendees.values().removeIf(attendee -> attendee.replace(" ", "").contains(quoted));
                send(exchange, 200, "{}");
            } else if (parts[0].equals("badges") && parts.length >= 2) {
                String key = path.substring("/badges/".length());
                if (method.equals("PUT")) {
                    badges.put(key, text);
                    send(exchange, 200, "{}");
                } else {
                    sendStored(exchange, badges.get(key));
                }
            } else {
                send(exchange, 404, "{}");
            }
        } finally {
            exchange.close();
        }
    }

    private static void sendStored(HttpExchange exchange, String json) throws IOException {
        send(exchange, json == null ? 404 : 200, json == null ? "{}" : json);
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
        int port = 8791;
        for (int i = 0; i + 1 < args.length; i++) if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
        PelvaliaServer server = new PelvaliaServer(port);
        server.attendees.put("demo", "{\"email\":\"demo@example.org\",\"postalCode\":\"1000\",\"customAnswers\":[\"vip\"],"
                + "\"virtualAccessCards\":[{\"id\":\"vac-1\"}]}");
        server.answers.put("demo", "{\"track\":\"mobile\"}");
        server.badges.put("demo", "{\"badges\":[{\"id\":\"b1\",\"title\":\"First steps\",\"description\":\"You checked in\","
                + "\"image\":\"//localhost:" + port + "/images/b1.png\",\"lockedImage\":\"//localhost:" + port + "/images/b1-locked.png\",\"earned\":true},"
                + "{\"id\":\"b2\",\"title\":\"Explorer\",\"description\":\"You visited five stages\",\"lockedDescription\":\"Visit five stages\","
                + "\"image\":\"//localhost:" + port + "/images/b2.png\",\"lockedImage\":\"//localhost:" + port + "/images/b2-locked.png\"}]}");
        server.start();
        System.out.println("Pelvalia stand-in server on http://localhost:" + port + "/");
    }
}
