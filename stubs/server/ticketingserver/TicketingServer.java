package ticketingserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the Calrerel member API (the ticketing provider), on this machine only (localhost).
 * It keeps its members, the magic links it has sent (their one-time time-tokens, valid for 15
 * minutes) and each member's tickets in memory, and answers:
 * <ul>
 *   <li>POST /member/magic-link {"user_email","link"}: "sends" the member a magic link, the app's
 *   link with "token=TIME_TOKEN" added (kept in the member's outbox, and printed); 404 for an email
 *   that is no member;</li>
 *   <li>POST /member/time-token {"token"}: trades a time-token for the member,
 *   {"data":{"id","attributes":{"email","validation_token"}}}; 401 for a token that is unknown,
 *   used or expired;</li>
 *   <li>GET /tickets: the tickets of the member whose Basic credentials ("email:validation_token")
 *   the request carries, {"tickets":[{"name","id","void"}]}; 401 for other credentials.</li>
 * </ul>
 * The member requests must carry the Authorization header that the app's RequestSigner makes:
 * "installationId:" + Base64 of HMAC-SHA256 over project + installationId, keyed with the API key
 * ("calrerelApi"); others get 401. While it is down (setDown) every request gets 503.
 * Run it with: java stubs/server/ticketingserver/TicketingServer.java PORT [EMAIL [TICKET_NAME ...]]
 */
public final class TicketingServer {
    private static final long TOKEN_LIFETIME_MS = 15 * 60 * 1000;

    /** A member: the validation token is the member's password for the tickets API. */
    public static final class Member {
        public final String id;
        public final String email;
        public final String validationToken;
        public final List<String[]> tickets = new ArrayList<>();
        public final List<String> outbox = new ArrayList<>();

        Member(String id, String email, String validationToken) {
            this.id = id;
            this.email = email;
            this.validationToken = validationToken;
        }
    }

    private final String apiKey;
    private final String project;
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, String> pendingEmails = new HashMap<>();
    private final Map<String, Long> pendingExpiries = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private volatile boolean down;

    public TicketingServer(String apiKey, String project) {
        this.apiKey = apiKey;
        this.project = project;
    }

    /** Starts listening on localhost; port 0 takes a free one. */
    public synchronized TicketingServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        server.stop(0);
    }

    /** The API's base URL, as the app's content names it: http://localhost:PORT/ */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public synchronized Member addMember(String email) {
        Member member = new Member("m" + (members.size() + 1), email, token());
        members.put(email, member);
        return member;
    }

    public synchronized void addTicket(String email, String name, String id, boolean isVoid) {
        members.get(email).tickets.add(new String[]{name, id, String.valueOf(isVoid)});
    }

    /** The magic links sent to the member, oldest first. */
    public synchronized List<String> outbox(String email) {
        return new ArrayList<>(members.get(email).outbox);
    }

    /** While down, the server answers every request with 503. */
    public void setDown(boolean down) {
        this.down = down;
    }

    private String token() {
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        StringBuilder out = new StringBuilder("t");
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (down) {
                reply(exchange, 503, "{\"error\":\"unavailable\"}");
            } else if (method.equals("POST") && path.equals("/member/magic-link")) {
                reply(exchange, signed(authorization) ? sendMagicLink(field(body, "user_email"), field(body, "link")) : UNSIGNED);
            } else if (method.equals("POST") && path.equals("/member/time-token")) {
                reply(exchange, signed(authorization) ? verify(field(body, "token")) : UNSIGNED);
            } else if (method.equals("GET") && path.equals("/tickets")) {
                reply(exchange, tickets(authorization));
            } else {
                reply(exchange, 404, "{\"error\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, "{\"error\":\"" + e + "\"}");
        }
    }

    private static final Object[] UNSIGNED = {401, "{\"error\":\"bad signature\"}"};

    private synchronized Object[] sendMagicLink(String email, String link) {
        Member member = email == null ? null : members.get(email);
        if (member == null || link == null) {
            return new Object[]{404, "{\"error\":\"unknown member\"}"};
        }
        String token = token();
        pendingEmails.put(token, email);
        pendingExpiries.put(token, System.currentTimeMillis() + TOKEN_LIFETIME_MS);
        String magicLink = link + (link.contains("?") ? "&" : "?") + "token=" + token;
        member.outbox.add(magicLink);
        System.out.println("Magic link for " + email + ": " + magicLink);
        return new Object[]{200, "{\"data\":{\"email\":" + quote(email) + "}}"};
    }

    private synchronized Object[] verify(String token) {
        String email = token == null ? null : pendingEmails.remove(token);
        Long expiry = token == null ? null : pendingExpiries.remove(token);
        if (email == null || expiry < System.currentTimeMillis()) {
            return new Object[]{401, "{\"error\":\"invalid token\"}"};
        }
        Member member = members.get(email);
        return new Object[]{200, "{\"data\":{\"id\":" + quote(member.id) + ",\"attributes\":{\"email\":" + quote(member.email)
                + ",\"validation_token\":" + quote(member.validationToken) + "}}}"};
    }

    private synchronized Object[] tickets(String authorization) {
        Member member = null;
        if (authorization != null && authorization.startsWith("Basic ")) {
            String[] login = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
            Member candidate = members.get(login[0]);
            if (candidate != null && login.length == 2 && candidate.validationToken.equals(login[1])) {
                member = candidate;
            }
        }
        if (member == null) {
            return new Object[]{401, "{\"error\":\"not logged in\"}"};
        }
        StringBuilder out = new StringBuilder("{\"tickets\":[");
        for (String[] ticket : member.tickets) {
            out.append(out.charAt(out.length() - 1) == '[' ? "" : ",").append("{\"name\":").append(quote(ticket[0]))
                    .append(",\"id\":").append(quote(ticket[1])).append(",\"void\":").append(ticket[2]).append('}');
        }
        return new Object[]{200, out.append("]}").toString()};
    }

    /** True when the header is "id:signature" and the signature is the one the API key makes for project + id. */
    boolean signed(String authorization) {
        if (authorization == null || !authorization.contains(":")) {
            return false;
        }
        String id = authorization.substring(0, authorization.indexOf(':'));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(apiKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String expected = id + ":" + Base64.getEncoder().encodeToString(mac.doFinal((project + id).getBytes(StandardCharsets.US_ASCII)));
            return MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), authorization.trim().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The string value of a top-level field of a flat JSON object, or null. */
    private static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return matcher.find() ? matcher.group(1).replace("\\/", "/").replace("\\\"", "\"").replace("\\\\", "\\") : null;
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void reply(HttpExchange exchange, Object[] answer) throws IOException {
        reply(exchange, (Integer) answer[0], (String) answer[1]);
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Serves on the port, for the app's shipped "calrerelApi" secret and project, with one member and its tickets. */
    public static void main(String[] args) throws IOException {
        TicketingServer server = new TicketingServer("calrerel-local-api-key", System.getProperty("project", "event")).start(Integer.parseInt(args[0]));
        if (args.length > 1) {
            server.addMember(args[1]);
            for (int i = 2; i < args.length; i++) {
                server.addTicket(args[1], args[i], "T-" + (i - 1), false);
            }
        }
        System.out.println("Calrerel stand-in at " + server.baseUrl());
    }
}
