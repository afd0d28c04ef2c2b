package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in (DESIGN §6) for the content servers named in FrameListTask, FetchPipListTask,
 * LoadWrapperTask and StickerListTask: a small HTTP server on 127.0.0.1 that serves the four
 * lists, the icons and the bundles from files under {@code stubs/content/}.
 *
 * <p>It serves the same paths as the URLs written in those tasks; BitmapDecoder's download helper
 * swaps the scheme and host of each list URL for the value of the system property
 * {@code content.server} (e.g. {@code http://127.0.0.1:8765}):
 * <ul>
 *   <li>{@code /onlineasset/files/com-photo-frame/frame.json} (FrameListTask)</li>
 *   <li>{@code /onlineasset/files/com-photo-frame/wrapper.json} (LoadWrapperTask)</li>
 *   <li>{@code /online/files/com-photo-frame/pip.json} (FetchPipListTask)</li>
 *   <li>{@code /home/PasterMaterial/getMaterialList/} (StickerListTask; the query string is
 *       ignored, a folder is answered with its {@code index.json})</li>
 * </ul>
 * The zips and icons are fetched straight from the URLs in the lists, so the lists name this
 * server's own address: in every {@code .json} file served, the token {@code ${base}} is replaced
 * by {@link #baseUrl()}. A request for {@code <name>.zip} with no such file, whose folder
 * {@code <name>/} exists, is answered with that folder zipped on the fly (entries relative to the
 * folder, so its {@code conf.json}/{@code config.json} is at the root of the zip).
 *
 * <p>The content folder is the system property {@code content.root}, by default
 * {@code stubs/content} relative to the working directory.
 */
public final class ContentServer {

    /** Token in served JSON files that stands for {@link #baseUrl()}. */
    public static final String BASE_TOKEN = "${base}";

    /** Fixed entry time (2000-01-01 UTC), so the same folder always gives the same zip. */
    private static final long ZIP_TIME = 946684800000L;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path root;

    private ContentServer(HttpServer server, ExecutorService executor, Path root) {
        this.server = server;
        this.executor = executor;
        this.root = root;
    }

    /** Starts the server on 127.0.0.1:{@code port}; 0 picks any free port. */
    public static ContentServer start(int port) throws IOException {
        Path root = Paths.get(System.getProperty("content.root", "stubs/content")).toAbsolutePath().normalize();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        ContentServer cs = new ContentServer(http, executor, root);
        http.createContext("/", cs::handle);
        http.setExecutor(executor);
        http.start();
        return cs;
    }

    /** "http://127.0.0.1:PORT", with no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Path root() {
        return root;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        ContentServer cs = start(port);
        System.out.println("Content server at " + cs.baseUrl() + " serving " + cs.root());
    }

    // ------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            boolean head = "HEAD".equalsIgnoreCase(method);
            if (!head && !"GET".equalsIgnoreCase(method)) {
                send(ex, 405, "text/plain; charset=utf-8", "method not allowed\n".getBytes(StandardCharsets.UTF_8), false);
                return;
            }
            Path file = resolve(ex.getRequestURI());
            if (file == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found\n".getBytes(StandardCharsets.UTF_8), head);
                return;
            }
            String name = file.getFileName().toString();
            byte[] body;
            if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                if (name.endsWith(".json")) {
                    body = new String(body, StandardCharsets.UTF_8).replace(BASE_TOKEN, baseUrl())
                            .getBytes(StandardCharsets.UTF_8);
                }
            } else {
                // <name>.zip with a folder <name>/ beside it
                body = zipFolder(file.resolveSibling(name.substring(0, name.length() - ".zip".length())));
            }
            send(ex, 200, contentType(name), body, head);
        } catch (RuntimeException | IOException e) {
            try {
                send(ex, 500, "text/plain; charset=utf-8", (e + "\n").getBytes(StandardCharsets.UTF_8), false);
            } catch (IOException | RuntimeException ignored) {
                // the response had already started
            }
        } finally {
            ex.close();
        }
    }

    /**
     * Maps a request path to a file under the root: the file itself, the {@code index.json} of a
     * folder, or a {@code .zip} path whose folder exists. Returns null for anything else,
     * including paths that leave the root.
     */
    private Path resolve(URI uri) {
        String path = uri.getPath();
        if (path == null) return null;
        while (path.startsWith("/")) path = path.substring(1);
        Path p = root.resolve(path).normalize();
        if (!p.startsWith(root)) return null;
        if (Files.isDirectory(p)) {
            Path index = p.resolve("index.json");
            return Files.isRegularFile(index) ? index : null;
        }
        if (Files.isRegularFile(p)) return p;
        String name = p.getFileName() == null ? "" : p.getFileName().toString();
        if (name.endsWith(".zip") && name.length() > 4
                && Files.isDirectory(p.resolveSibling(name.substring(0, name.length() - 4)))) {
            return p;
        }
        return null;
    }

    /** Zips every file under {@code dir}, entry names relative to it, in a fixed order. */
    static byte[] zipFolder(Path dir) throws IOException {
        List<Path> files = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(dir)) {
            walk.filter(Files::isRegularFile).forEach(files::add);
        }
        Collections.sort(files);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Path f : files) {
                ZipEntry entry = new ZipEntry(dir.relativize(f).toString().replace('\\', '/'));
                entry.setTime(ZIP_TIME);
                zip.putNextEntry(entry);
                Files.copy(f, zip);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, boolean head) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
