// Stand-in for the content servers of the online frames, backgrounds, PIP templates and stickers (see below).
package server;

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
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the content servers named in FrameListTask, FetchPipListTask,
 * LoadWrapperTask and StickerListTask: a small HTTP server on 127.0.0.1 that serves the four
 * lists, the icons and the bundles from files under {@code stubs/content/}, at the paths of the
 * URLs written in those tasks (BitmapDecoder swaps their scheme and host for the system property
 * {@code content.server}). A folder is answered with its {@code index.json}, and
 * {@code <name>.zip} with the folder {@code <name>/} zipped. In the served {@code .json} files,
 * {@code ${base}} stands for this server's address, so the lists' zips and icons come from here.
 */
public final class ContentServer {

    private final HttpServer server;
    private final Path root = Paths.get("stubs/content").toAbsolutePath();

    private ContentServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1:{@code port}; 0 picks any free port. */
    public static ContentServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ContentServer cs = new ContentServer(http);
        http.createContext("/", cs::handle);
        http.start();
        return cs;
    }

    /** "http://127.0.0.1:PORT", with no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Path file = root.resolve(ex.getRequestURI().getPath().substring(1));
        String name = file.getFileName().toString();
        Path folder = file.resolveSibling(name.replaceAll("\\.zip$", ""));
        byte[] body = null;
        if (Files.isDirectory(file) && Files.isRegularFile(file.resolve("index.json"))) {
            body = json(file.resolve("index.json"));
        } else if (Files.isRegularFile(file)) {
            body = name.endsWith(".json") ? json(file) : Files.readAllBytes(file);
        } else if (name.endsWith(".zip") && Files.isDirectory(folder)) {
            body = zip(folder);
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private byte[] json(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("${base}", baseUrl())
                .getBytes(StandardCharsets.UTF_8);
    }

    /** Every file under dir, named relative to it, so its conf.json is at the zip's root. */
    private static byte[] zip(Path dir) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(dir)) {
            files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Path f : files) {
                zip.putNextEntry(new ZipEntry(dir.relativize(f).toString()));
                Files.copy(f, zip);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
