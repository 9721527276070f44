/*
 * Stand-in for the privacy settings server (the maker's, which can't be had): a small HTTP
 * server on loopback that answers GET /privacy?privacy_id=ID with that game's settings from a
 * data file (games.properties beside this file), and refuses an unknown id with 404.
 */
package privacyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class PrivacySettingsServer {

    private final Properties games = new Properties();
    private final HttpServer server;

    //Port 0 takes any free port; start() tells which.
    public PrivacySettingsServer(int port, File data) throws IOException {
        try (InputStream in = new FileInputStream(data)) {
            games.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/privacy", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String id = null;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("privacy_id=")) {
                    id = URLDecoder.decode(pair.substring("privacy_id=".length()), "UTF-8");
                }
            }
        }
        int status;
        JSONObject body = new JSONObject();
        try {
            if (id == null || games.getProperty(id + ".fair_open") == null) {
                status = 404;
                body.put("error", "unknown privacy id: " + id);
            } else {
                status = 200;
                body.put("fair_open", Boolean.parseBoolean(games.getProperty(id + ".fair_open")));
                for (String key : new String[]{"privacy_popup", "privacy_agreement", "user_agreement"}) {
                    body.put(key, games.getProperty(id + "." + key, ""));
                }
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
