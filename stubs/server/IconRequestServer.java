// Stand-in for the icon-request web server (usericons.php): takes the form posts on 127.0.0.1, keeps and prints each.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IconRequestServer {

    private static HttpServer server;
    private static final List<List<String>> requests = Collections.synchronizedList(new ArrayList<List<String>>());

    /** Starts on the port (0: any free one) and returns the URL the app's setting "icon_request_url" takes. */
    public static synchronized String start(int port) throws IOException {
        stop();
        requests.clear();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/usericons.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                InputStream in = exchange.getRequestBody();
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                List<String> fields = new ArrayList<>();
                for (String pair : body.split("&")) {
                    fields.add(URLDecoder.decode(pair, "UTF-8"));
                }
                requests.add(fields);
                System.out.println("icon request: " + fields);
                byte[] answer = "OK".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/usericons.php";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The form fields ("name=value") of each request taken so far, in order. */
    public static List<List<String>> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }
}
