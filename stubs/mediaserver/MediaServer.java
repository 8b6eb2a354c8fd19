// Stand-in for the Xtream-style media server the app names (http://media-server.example:80), which
// can't be had here. A JDK HttpServer on loopback answers player_api.php (user_info and the get_*
// actions the repository calls, filtered by category and checked against the accounts), the
// stream paths (/live, /movie, /series) and the streams' icons (/icons), from media-server.json
// beside this file. Runs and tests reach it through the JVM's proxy setting (http.proxyHost /
// http.proxyPort), so the app's own URL stays as it is.
package mediaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

public final class MediaServer {
    private final JsonObject data;
    private final HttpServer server;

    private MediaServer(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server on a free loopback port and points the JVM's HTTP proxy setting at it. */
    public static MediaServer start() throws IOException {
        MediaServer mediaServer = new MediaServer(load(), 0);
        mediaServer.server.start();
        System.setProperty("http.proxyHost", mediaServer.server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(mediaServer.port()));
        return mediaServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static JsonObject load() throws IOException {
        try (Reader reader = new InputStreamReader(
                MediaServer.class.getResourceAsStream("media-server.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.equals("/player_api.php")) {
                JsonObject account = account(query.get("username"), query.get("password"));
                if (account == null) {
                    JsonObject denied = new JsonObject();
                    JsonObject userInfo = new JsonObject();
                    userInfo.addProperty("auth", 0);
                    denied.add("user_info", userInfo);
                    send(exchange, 200, denied);
                } else {
                    JsonElement answer = answer(query.get("action"), query, account);
                    if (answer == null) send(exchange, 404, new JsonArray());
                    else send(exchange, 200, answer);
                }
                return;
            }
            // /icons/{name}: the streams' icons, PNG data kept base64 in the data file
            if (path.startsWith("/icons/")) {
                JsonElement icon = data.getAsJsonObject("icons").get(path.substring("/icons/".length()));
                if (icon == null) {
                    send(exchange, 404, new JsonObject());
                } else {
                    byte[] png = Base64.getDecoder().decode(icon.getAsString());
                    exchange.getResponseHeaders().add("Content-Type", "image/png");
                    exchange.sendResponseHeaders(200, png.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(png);
                    }
                }
                return;
            }
            // /live|movie|series/{username}/{password}/{id}.{extension}
            String[] parts = path.split("/");
            if (parts.length == 5 && account(parts[2], parts[3]) == null) {
                send(exchange, 401, new JsonObject());
                return;
            }
            JsonObject info = parts.length == 5 ? streamInfo(parts[1], parts[4].replaceAll("\\..*$", "")) : null;
            if (info == null) {
                send(exchange, 404, new JsonObject());
                return;
            }
            // The stand-in serves no media data; its headers tell a player the length and the audio
            // tracks (their names, comma-separated).
            if (info.has("duration_secs")) exchange.getResponseHeaders().add("X-Content-Duration", info.get("duration_secs").getAsString());
            if (info.has("audio_tracks")) {
                StringJoiner tracks = new StringJoiner(",");
                for (JsonElement track : info.getAsJsonArray("audio_tracks")) tracks.add(track.getAsString());
                exchange.getResponseHeaders().add("X-Audio-Tracks", tracks.toString());
            }
            exchange.sendResponseHeaders(200, -1);
        } finally {
            exchange.close();
        }
    }

    private JsonElement answer(String action, Map<String, String> query, JsonObject account) {
        if (action == null) {
            JsonObject info = new JsonObject();
            JsonObject userInfo = account.deepCopy();
            userInfo.addProperty("auth", 1);
            info.add("user_info", userInfo);
            info.add("server_info", data.get("server_info"));
            return info;
        }
        switch (action) {
            case "get_live_categories":
            case "get_vod_categories":
            case "get_series_categories":
                return data.get(action.substring(4));
            case "get_live_streams":
            case "get_vod_streams":
            case "get_series":
                return byCategory(data.getAsJsonArray(action.equals("get_series") ? "series" : action.substring(4)),
                        query.get("category_id"));
            case "get_vod_info":
                return data.getAsJsonObject("vod_info").get(String.valueOf(query.get("vod_id")));
            case "get_series_info":
                return data.getAsJsonObject("series_info").get(String.valueOf(query.get("series_id")));
            default:
                return null;
        }
    }

    private static JsonArray byCategory(JsonArray items, String categoryId) {
        if (categoryId == null || categoryId.isEmpty()) return items;
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("category_id").getAsString().equals(categoryId)) result.add(item);
        }
        return result;
    }

    /** What the data holds on a stream (a live stream itself, a movie's or episode's info), or null when it holds none. */
    private JsonObject streamInfo(String kind, String id) {
        switch (kind) {
            case "live":
                for (JsonElement stream : data.getAsJsonArray("live_streams"))
                    if (stream.getAsJsonObject().get("stream_id").getAsString().equals(id)) return stream.getAsJsonObject();
                return null;
            case "movie":
                JsonElement vod = data.getAsJsonObject("vod_info").get(id);
                return vod == null ? null : vod.getAsJsonObject().getAsJsonObject("info");
            case "series":
                for (Map.Entry<String, JsonElement> series : data.getAsJsonObject("series_info").entrySet())
                    for (Map.Entry<String, JsonElement> season : series.getValue().getAsJsonObject().getAsJsonObject("episodes").entrySet())
                        for (JsonElement episode : season.getValue().getAsJsonArray())
                            if (episode.getAsJsonObject().get("id").getAsString().equals(id))
                                return episode.getAsJsonObject().getAsJsonObject("info");
                return null;
            default:
                return null;
        }
    }

    private JsonObject account(String username, String password) {
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("username").getAsString().equals(username) && account.get("password").getAsString().equals(password))
                return account;
        }
        return null;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server until the process ends: java mediaserver.MediaServer */
    public static void main(String[] args) throws Exception {
        MediaServer mediaServer = new MediaServer(load(), args.length > 0 ? Integer.parseInt(args[0]) : 0);
        mediaServer.server.start();
        System.out.println("media server on port " + mediaServer.port());
    }
}
