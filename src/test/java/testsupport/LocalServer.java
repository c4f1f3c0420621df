/*
 * Serves byte arrays over HTTP on the loopback address, so downloads in tests need no outside
 * network. A test fills files with path-to-bytes entries and asks url for the address, which
 * includes the port the system picked. Paths with no entry get 404.
 */
package testsupport;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

/** A small HTTP server on 127.0.0.1 that serves the bytes put under each path. */
public final class LocalServer implements AutoCloseable {
    public final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer server;

    public LocalServer() throws IOException {
        // Port 0 lets the system choose a free port, and backlog 0 means the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath());
            if (body == null) {
                // -1 means the response has no body.
                exchange.sendResponseHeaders(404, -1);
            } else {
                // The length sent is the exact byte count, so the client reads to the end of the
                // array.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    public String url(String path) {
        // Reads back the port that was actually bound.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // Stops at once, without waiting for open exchanges to finish.
        server.stop(0);
    }
}
