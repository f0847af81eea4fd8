/*
 * Stand-in for the shop's server (http://shop.example/), which can't be had here. Run from the
 * project's root as `java stubs/ShopServer.java`: it listens on 127.0.0.1:80, answers the app's
 * API from the rows of stubs/shop.tsv and serves the images of stubs/img/ under /img/.
 */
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopServer {
    static final Path DIR = Paths.get("stubs");
    static final Map<String, List<String[]>> ROWS = new HashMap<>();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(DIR.resolve("shop.tsv"))) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                String[] fields = line.split("\t");
                ROWS.computeIfAbsent(fields[0], k -> new ArrayList<>()).add(fields);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", ShopServer::handle);
        server.start();
        System.out.println("Shop stand-in on http://127.0.0.1:80/");
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path image = DIR.resolve("img").resolve(Paths.get(path).getFileName().toString());
        byte[] body;
        if (path.startsWith("/img/") && Files.isRegularFile(image)) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            body = Files.readAllBytes(image);
        } else {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            body = answer(path, field(form, "id")).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String answer(String path, String id) {
        switch (path) {
            case "/API/slider.php":
                return list("slider_details", "slider", null, "slider_img", "slider_url");
            case "/API/all_details.php":
                return list("Product_details", "product", null, "product_id", "product_img", "product_name");
            case "/API/shopping_sites.php":
                return list("Site_details", "shop", null, "site_name", "site_img", "site_url");
            case "/API/product_url.php":
                return list("Site_details", "link", id == null ? "" : id, "site_name", "site_img", "site_url");
            default:
                return "{\"success\":0}";
        }
    }

    /** The rows of a kind (with productId, only that product's) as {"success":1,"key":[...]}. */
    static String list(String key, String kind, String productId, String... names) {
        StringBuilder items = new StringBuilder();
        for (String[] row : ROWS.getOrDefault(kind, new ArrayList<>())) {
            int first = 1;
            if (productId != null) {
                if (!row[1].equals(productId)) {
                    continue;
                }
                first = 2;
            }
            items.append(items.length() == 0 ? "{" : ",{");
            for (int i = 0; i < names.length; i++) {
                items.append(i == 0 ? "" : ",").append(quote(names[i])).append(':').append(quote(row[first + i]));
            }
            items.append('}');
        }
        if (items.length() == 0) {
            return "{\"success\":0}";
        }
        return "{\"success\":1," + quote(key) + ":[" + items + "]}";
    }

    static String field(String form, String name) {
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && parts[0].equals(name)) {
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
