// Stand-in for the wallpaper cloud server: serves the wallpaper manifest and its JPEGs from stubs/data/wallpapers on 127.0.0.1.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class WallpaperServer {

    /** The port that the string config_wallpaper_manifest_url_xxhdpi names. */
    public static final int PORT = 8731;

    private static HttpServer server;

    /**
     * Starts on the port (0: any free one) and returns the manifest URL. "{base}" in the manifest
     * becomes this server's http://127.0.0.1:PORT/wallpapers.
     */
    public static synchronized String start(int port) throws IOException {
        stop();
        final File dir = new File("stubs/data/wallpapers");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/wallpapers";
        server.createContext("/wallpapers/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring("/wallpapers/".length());
                File file = new File(dir, name);
                if (name.contains("/") || name.startsWith(".") || !file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] body = Files.readAllBytes(file.toPath());
                if (name.endsWith(".json")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
                }
                exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json" : "image/jpeg");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return base + "/manifest.json";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
