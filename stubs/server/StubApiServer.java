/*
 * Stand-in for the app's REST API server (not part of the app): a small JDK HttpServer that
 * serves the endpoints of RetrofitApis from data.json and the files under uploads/.
 * Run: mvn -q compile exec:java -Dexec.mainClass=server.StubApiServer -Dexec.arguments=8080
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class StubApiServer {
    public static final int PAGE_SIZE = 4;
    private static final Path ROOT = Paths.get("stubs", "server");
    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Set<Integer>> favorites = new ConcurrentHashMap<>();
    private final Random random = new Random();

    private StubApiServer(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(ROOT.resolve("data.json"))).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Starts the server on 127.0.0.1 at the given port (0 takes a free one).
     */
    public static StubApiServer start(int port) throws IOException {
        return new StubApiServer(port);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub API server at " + server.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Map<String, List<String>> params = params(exchange);
            if (path.startsWith("/uploads/") && method.equals("GET")) {
                Path file = ROOT.resolve(path.substring(1)).normalize();
                if (file.startsWith(ROOT.resolve("uploads")) && Files.isRegularFile(file)) {
                    send(exchange, 200, Files.readAllBytes(file), "application/octet-stream");
                } else {
                    error(exchange, 404, "No such file");
                }
            } else if (path.equals("/api/launchers") && method.equals("GET")) {
                launchers(exchange, params);
            } else if (path.equals("/api/images") && method.equals("POST")) {
                images(exchange, params);
            } else if (path.equals("/api/categories") && method.equals("GET")) {
                json(exchange, 200, data.get("categories"));
            } else if (path.equals("/api/colors") && method.equals("GET")) {
                json(exchange, 200, data.get("colors"));
            } else if (path.startsWith("/api/images/") && method.equals("GET")) {
                JsonObject image = image(path.substring("/api/images/".length()));
                if (image == null) {
                    error(exchange, 404, "Image not found");
                } else {
                    json(exchange, 200, status(true, "Image found"));
                }
            } else if (path.equals("/api/images-random") && method.equals("POST")) {
                randomImage(exchange, params);
            } else if (path.equals("/api/favorites") && (method.equals("POST") || method.equals("DELETE"))) {
                favorite(exchange, params, method.equals("POST"));
            } else {
                error(exchange, 404, "Not found");
            }
        } catch (RuntimeException e) {
            error(exchange, 500, String.valueOf(e.getMessage()));
        }
    }

    private void launchers(HttpExchange exchange, Map<String, List<String>> params) throws IOException {
        Integer page = intParam(params, "page");
        if (page == null || page < 1) {
            error(exchange, 400, "page is required");
            return;
        }
        JsonArray packs = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("icon_packs")) {
            // a custom pack's APK is served here: its link is a full URL
            JsonObject pack = element.getAsJsonObject().deepCopy();
            if (pack.get("type").getAsString().equals("custom")) {
                pack.addProperty("link", getBaseUrl() + pack.get("link").getAsString());
            }
            packs.add(pack);
        }
        JsonObject iconPacks = new JsonObject();
        iconPacks.add("result", page(packs, page));
        iconPacks.addProperty("total_pages", totalPages(packs.size()));
        JsonObject body = status(true, "Launchers and icon packs");
        body.add("launchers", data.get("launchers"));
        body.add("icon_packs", iconPacks);
        json(exchange, 200, body);
    }

    private void images(HttpExchange exchange, Map<String, List<String>> params) throws IOException {
        Integer page = intParam(params, "page");
        if (page == null || page < 1) {
            error(exchange, 400, "page is required");
            return;
        }
        Integer category = intParam(params, "category_id");
        Integer color = intParam(params, "color_id");
        Set<Integer> favs = favorites(first(params, "device_id"));
        JsonArray matching = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("images")) {
            JsonObject image = element.getAsJsonObject();
            if ((category == null || image.get("category_id").getAsInt() == category)
                    && (color == null || image.get("color_id").getAsInt() == color)) {
                matching.add(wallpaper(image, favs));
            }
        }
        JsonObject pageData = new JsonObject();
        pageData.addProperty("current_page", page);
        pageData.addProperty("per_page", PAGE_SIZE);
        pageData.addProperty("total", matching.size());
        JsonObject body = status(true, "Images");
        body.add("data", pageData);
        body.add("result", page(matching, page));
        body.addProperty("total_pages", totalPages(matching.size()));
        json(exchange, 200, body);
    }

    private void randomImage(HttpExchange exchange, Map<String, List<String>> params) throws IOException {
        Set<Integer> categories = new HashSet<>();
        for (String id : params.getOrDefault("category_id[]", List.of())) {
            categories.add(Integer.parseInt(id));
        }
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("images")) {
            if (categories.contains(element.getAsJsonObject().get("category_id").getAsInt())) {
                candidates.add(element.getAsJsonObject());
            }
        }
        if (candidates.isEmpty()) {
            error(exchange, 404, "No image in these categories");
            return;
        }
        Set<Integer> favs = favorites(first(params, "device_id"));
        json(exchange, 200, wallpaper(candidates.get(random.nextInt(candidates.size())), favs));
    }

    private void favorite(HttpExchange exchange, Map<String, List<String>> params, boolean add) throws IOException {
        String device = first(params, "device_id");
        Integer imageId = intParam(params, "image_id");
        if (device == null || imageId == null) {
            error(exchange, 400, "image_id and device_id are required");
            return;
        }
        if (image(String.valueOf(imageId)) == null) {
            error(exchange, 404, "Image not found");
            return;
        }
        Set<Integer> favs = favorites.computeIfAbsent(device, d -> ConcurrentHashMap.newKeySet());
        if (add) {
            favs.add(imageId);
            json(exchange, 200, status(true, "Added to favorites"));
        } else {
            favs.remove(imageId);
            json(exchange, 200, status(true, "Removed from favorites"));
        }
    }

    private Set<Integer> favorites(String device) {
        return device == null ? Set.of() : favorites.getOrDefault(device, Set.of());
    }

    private JsonObject image(String id) {
        for (JsonElement element : data.getAsJsonArray("images")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject wallpaper(JsonObject image, Set<Integer> favs) {
        JsonObject wallpaper = new JsonObject();
        wallpaper.add("id", image.get("id"));
        wallpaper.add("url", image.get("url"));
        wallpaper.add("thumbnail_video_url", image.get("thumbnail_video_url"));
        wallpaper.addProperty("fav", favs.contains(image.get("id").getAsInt()));
        wallpaper.addProperty("local_image", false);
        return wallpaper;
    }

    private static JsonArray page(JsonArray all, int page) {
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            result.add(all.get(i));
        }
        return result;
    }

    private static int totalPages(int count) {
        return (count + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private static JsonObject status(boolean status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return body;
    }

    private static Map<String, List<String>> params(HttpExchange exchange) throws IOException {
        Map<String, List<String>> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        return params;
    }

    private static void parse(String encoded, Map<String, List<String>> params) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            params.computeIfAbsent(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static String first(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static Integer intParam(Map<String, List<String>> params, String name) {
        try {
            String value = first(params, name);
            return value == null || value.isEmpty() ? null : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        json(exchange, code, status(false, message));
    }

    private static void json(HttpExchange exchange, int code, JsonElement body) throws IOException {
        send(exchange, code, new Gson().toJson(body).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
