/*
 * Stand-in for the app's config server (not available): answers GET api/queryConfigByKey?key=...
 * and api/getPolicyInfo?type=...&channelId=... on 127.0.0.1 from a JSON config file (by default
 * config.json beside this file). An unknown key, type or channel answers code 404.
 * Run: ConfigServer [port] [config file].
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class ConfigServer {

    static final Path CONFIG = Path.of("stubs/server/config.json");

    private ConfigServer() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? Path.of(args[1]) : CONFIG);
        System.out.println("config server: http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server with the shipped config on port (0: a free one). */
    public static HttpServer start(int port) throws IOException {
        return start(port, CONFIG);
    }

    /** Starts the server with the given config file on port (0: a free one). */
    public static HttpServer start(int port, Path config) throws IOException {
        JsonObject json = new Gson().fromJson(Files.readString(config), JsonObject.class);
        JsonObject apps = json.getAsJsonObject("apps");
        JsonObject policies = json.getAsJsonObject("policies");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> {
            JsonElement app = apps.get(query(exchange).get("key"));
            answer(exchange, app != null ? app : notFound());
        });
        server.createContext("/api/getPolicyInfo", exchange -> {
            Map<String, String> query = query(exchange);
            JsonObject byChannel = policies.getAsJsonObject(String.valueOf(query.get("type")));
            JsonElement policy = byChannel == null ? null : byChannel.get(query.get("channelId"));
            JsonObject answer = notFound();
            if (policy != null) {
                answer.addProperty("code", 200);
                answer.addProperty("msg", "success");
                answer.add("obj", policy);
            }
            answer(exchange, answer);
        });
        server.start();
        return server;
    }

    private static JsonObject notFound() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 404);
        answer.addProperty("msg", "not found");
        return answer;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        System.out.println("config server: GET " + exchange.getRequestURI() + " -> " + body.getAsJsonObject().get("code"));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
