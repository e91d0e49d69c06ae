package otaserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the OTA content server, on this machine only (localhost). It keeps each project's
 * contents (plain zips of a content folder, as the build's bundled content.zip) by version, in
 * memory and, when a folder is given, as files {@code <dir>/<project>/<version>.zip}, and answers:
 * <ul>
 *   <li>GET /ota/PROJECT/contents: the OTA list, [{"name","contentUrl","bundleVersion","project"}];</li>
 *   <li>GET /ota/PROJECT/VERSION.zip: that content's archive;</li>
 *   <li>POST /ota/PROJECT/VERSION with a zip as the body: keeps it as that version, 201;</li>
 *   <li>GET /ota/files/NAME: a file a content's assets config lists (POST keeps one).</li>
 * </ul>
 * Run: java stubs/server/otaserver/OtaServer.java [--port 8790] [--dir target/ota-server]
 *      [--publish PROJECT VERSION CONTENT_FOLDER] ...
 * (--publish zips the folder, its version.json set to VERSION.)
 */
public final class OtaServer {
    private static final Pattern ARCHIVE = Pattern.compile("/ota/([^/]+)/(\\d+)(\\.zip)?");

    private final HttpServer server;
    private final Path dir;
    private final Map<String, TreeMap<Integer, byte[]>> projects = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private volatile int failure;

    public OtaServer(int port, Path dir) throws IOException {
        this.dir = dir;
        if (dir != null && Files.isDirectory(dir)) {
            try (Stream<Path> files = Files.list(dir)) {
                for (Path project : files.filter(Files::isDirectory).toList()) {
                    try (Stream<Path> zips = Files.list(project)) {
                        for (Path zip : zips.toList()) {
                            String name = zip.getFileName().toString();
                            if (name.matches("\\d+\\.zip")) {
                                projects.computeIfAbsent(project.getFileName().toString(), k -> new TreeMap<>())
                                        .put(Integer.parseInt(name.substring(0, name.length() - 4)), Files.readAllBytes(zip));
                            }
                        }
                    }
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ota/", this::handle);
    }

    public OtaServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Answers every request with this status (0: answer normally), as a failing server does. */
    public void failWith(int status) {
        failure = status;
    }

    /** Keeps the archive as the project's content of that version. */
    public synchronized void publish(String project, int version, byte[] zip) throws IOException {
        projects.computeIfAbsent(project, k -> new TreeMap<>()).put(version, zip);
        if (dir != null) {
            Files.createDirectories(dir.resolve(project));
            Files.write(dir.resolve(project).resolve(version + ".zip"), zip);
        }
    }

    /** Keeps a file to serve at /ota/files/NAME. */
    public synchronized void publishFile(String name, byte[] data) {
        files.put(name, data);
    }

    private synchronized byte[] file(String name) {
        return files.get(name);
    }

    /**
     * Zips a content folder (version.json and one folder per recipe) as the project's content of
     * that version; version.json gets that version (and keeps the folder's schema). Texts of
     * files can be replaced on the way: each pair of {@code replacements} is (old, new).
     */
    public void publishFolder(String project, int version, Path folder, String... replacements) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(folder)) {
            for (Path file : files.filter(Files::isRegularFile).sorted().toList()) {
                String name = folder.relativize(file).toString().replace('\\', '/');
                byte[] data = Files.readAllBytes(file);
                if (name.equals("version.json")) {
                    String text = new String(data, StandardCharsets.UTF_8);
                    Matcher schema = Pattern.compile("\"schema\"\\s*:\\s*(\\d+)").matcher(text);
                    data = ("{\"version\": " + version + ", \"schema\": " + (schema.find() ? schema.group(1) : "1") + "}")
                            .getBytes(StandardCharsets.UTF_8);
                } else if (name.endsWith(".json") && replacements.length > 0) {
                    String text = new String(data, StandardCharsets.UTF_8);
                    for (int i = 0; i + 1 < replacements.length; i += 2) text = text.replace(replacements[i], replacements[i + 1]);
                    data = text.getBytes(StandardCharsets.UTF_8);
                }
                zip.putNextEntry(new ZipEntry(name));
                zip.write(data);
                zip.closeEntry();
            }
        }
        publish(project, version, bytes.toByteArray());
    }

    private synchronized String contents(String project, String host) {
        List<String> items = new ArrayList<>();
        for (Integer version : projects.getOrDefault(project, new TreeMap<>()).keySet()) {
            items.add("{\"name\":\"" + project + "-" + version + ".zip\",\"contentUrl\":\"http://" + host + "/ota/" + project
                    + "/" + version + ".zip\",\"bundleVersion\":" + version + ",\"project\":\"" + project + "\"}");
        }
        return "[" + String.join(",", items) + "]";
    }

    private synchronized byte[] archive(String project, int version) {
        return projects.getOrDefault(project, new TreeMap<>()).get(version);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher archive = ARCHIVE.matcher(path);
        try (exchange) {
            if (failure != 0) {
                reply(exchange, failure, "application/json", "{\"error\":\"failing\"}".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/ota/files/") && exchange.getRequestMethod().equals("POST")) {
                publishFile(path.substring("/ota/files/".length()), exchange.getRequestBody().readAllBytes());
                reply(exchange, 201, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/ota/files/") && file(path.substring("/ota/files/".length())) != null) {
                reply(exchange, 200, "application/octet-stream", file(path.substring("/ota/files/".length())));
            } else if (path.endsWith("/contents") && path.split("/").length == 4 && exchange.getRequestMethod().equals("GET")) {
                String host = exchange.getRequestHeaders().getFirst("Host");
                reply(exchange, 200, "application/json", contents(path.split("/")[2], host == null ? "localhost:" + port() : host)
                        .getBytes(StandardCharsets.UTF_8));
            } else if (archive.matches() && exchange.getRequestMethod().equals("POST")) {
                publish(archive.group(1), Integer.parseInt(archive.group(2)), exchange.getRequestBody().readAllBytes());
                reply(exchange, 201, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            } else if (archive.matches() && exchange.getRequestMethod().equals("GET")
                    && archive(archive.group(1), Integer.parseInt(archive.group(2))) != null) {
                reply(exchange, 200, "application/zip", archive(archive.group(1), Integer.parseInt(archive.group(2))));
            } else {
                reply(exchange, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = 8790;
        Path dir = Path.of("target/ota-server");
        List<String[]> publish = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--dir" -> dir = Path.of(args[++i]);
                case "--publish" -> publish.add(new String[] {args[++i], args[++i], args[++i]});
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        OtaServer server = new OtaServer(port, dir);
        for (String[] p : publish) server.publishFolder(p[0], Integer.parseInt(p[1]), Path.of(p[2]));
        server.start();
        System.out.println("OTA server on http://localhost:" + server.port() + "/ota/");
    }
}
