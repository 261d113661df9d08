// Stand-in for the app's web API server, which can't be had: it serves ApiService's five paths
// from its own data file (api-data.tsv) and the solid-colour PNG images that its URLs name.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * category_image.php answers page "p" of a category's images, PAGE_SIZE a page, the first page
 * being 1; a page past the last one is an empty list.
 */
public class ApiServer {
    public static final int PAGE_SIZE = 12;

    public final HttpServer http;
    public final String baseUrl;
    public final List<String[]> rows = new ArrayList<>();

    public ApiServer(int port) throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                ApiServer.class.getResourceAsStream("/api-data.tsv"), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split("\t"));
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        InetSocketAddress address = http.getAddress();
        baseUrl = "http://" + address.getHostString() + ":" + address.getPort() + "/";
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in API server at " + server.baseUrl);
    }

    public void stop() {
        http.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        List<Map<String, String>> list = new ArrayList<>();
        switch (path) {
            case "/category.php":
                for (String[] row : select("category", -1, null)) {
                    list.add(map("category", row[1], "icon", imageUrl("category", row[1])));
                }
                break;
            case "/collection.php":
                for (String[] row : select("collection", -1, null)) {
                    list.add(map("name", row[1], "url_collection", imageUrl("collection", row[1])));
                }
                break;
            case "/mainCinemagraph.php":
                addImages(list, select("image", -1, null));
                break;
            case "/image_collection.php":
                addImages(list, select("image", 3, form.get("name")));
                break;
            case "/category_image.php":
                List<String[]> images = select("image", 2, form.get("cat"));
                int from = (Integer.parseInt(form.getOrDefault("p", "1")) - 1) * PAGE_SIZE;
                addImages(list, images.subList(Math.max(0, Math.min(from, images.size())),
                        Math.max(0, Math.min(from + PAGE_SIZE, images.size()))));
                break;
            default:
                if (path.startsWith("/images/") && path.endsWith(".png")) {
                    image(exchange, path.substring("/images/".length(), path.length() - 4));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
        }
        send(exchange, 200, "application/json", new Gson().toJson(list).getBytes(StandardCharsets.UTF_8));
    }

    /** Rows of one kind; with a column, only those whose column holds value. */
    public List<String[]> select(String kind, int column, String value) {
        List<String[]> found = new ArrayList<>();
        for (String[] row : rows) {
            if (row[0].equals(kind) && (column < 0 || row[column].equals(value))) {
                found.add(row);
            }
        }
        return found;
    }

    public void addImages(List<Map<String, String>> list, List<String[]> images) {
        for (String[] row : images) {
            list.add(map("tubmailUrl", imageUrl("thumb", row[1]), "mainUrl", imageUrl("image", row[1]), "cat", row[2]));
        }
    }

    public String imageUrl(String kind, String name) {
        return baseUrl + "images/" + kind + "/" + name + ".png";
    }

    public static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Serves "kind/name" as a solid PNG of that row's colour; a thumb is the image made small. */
    public void image(HttpExchange exchange, String kindAndName) throws IOException {
        String[] parts = kindAndName.split("/");
        String kind = parts[0].equals("thumb") ? "image" : parts[0];
        for (String[] row : select(kind, 1, parts.length == 2 ? parts[1] : null)) {
            boolean thumb = parts[0].equals("thumb");
            BufferedImage picture = new BufferedImage(thumb ? 60 : 180, thumb ? 100 : 300, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics graphics = picture.getGraphics();
            graphics.setColor(new Color(Integer.parseInt(row[row.length - 1], 16)));
            graphics.fillRect(0, 0, picture.getWidth(), picture.getHeight());
            graphics.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
            return;
        }
        send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
