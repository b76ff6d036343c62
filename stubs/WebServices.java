/*
 * Stand-in for the app's web services (its news site, its prayer site and its comments
 * service), which these machines can't reach: one small working server for all of them,
 * answering /webservices/services.php and /webservices/search.php on port 80 from a posts
 * file, and keeping favourites and comments in memory. Any other path is served as the file
 * of that name beside the posts file (the posts' images).
 *
 * Run: java stubs/WebServices.java <posts file>
 * Posts file: UTF-8, one post a line, newest first, fields separated by tabs: post_ID, type
 * (News, Prayer or Resources), category id, date, title, image URL, description (HTML allowed);
 * lines starting with # are skipped.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class WebServices {

    static final int PAGE_SIZE = 10;

    static final Map<String, String[]> posts = new LinkedHashMap<>();
    static final Map<String, Set<String>> favourites = new HashMap<>();
    static final Map<String, List<String[]>> comments = new HashMap<>();
    static Path folder;

    public static void main(String[] args) throws IOException {
        Path file = Path.of(args[0]).toAbsolutePath();
        folder = file.getParent();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] post = line.split("\t", 7);
            posts.put(post[0], post);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(80), 0);
        server.createContext("/", WebServices::handle);
        server.start();
        System.out.println("WebServices: " + posts.size() + " posts, listening on port 80");
    }

    static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        // The search text comes UTF-8 in the query; HttpClient's forms come ISO-8859-1 in the body.
        parse(exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8, params);
        try (InputStream body = exchange.getRequestBody()) {
            parse(new String(body.readAllBytes(), StandardCharsets.ISO_8859_1),
                    StandardCharsets.ISO_8859_1, params);
        }
        if (path.equals("/webservices/services.php")) {
            reply(exchange, 200, services(params).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/webservices/search.php")) {
            String text = params.getOrDefault("text", "").toLowerCase();
            reply(exchange, 200, page(params.get("page_no"), true, p -> !text.isEmpty()
                    && (p[4].toLowerCase().contains(text) || p[6].toLowerCase().contains(text)))
                    .getBytes(StandardCharsets.UTF_8));
        } else {
            Path served = folder.resolve(path.substring(1)).normalize();
            if (served.startsWith(folder) && Files.isRegularFile(served)) {
                reply(exchange, 200, Files.readAllBytes(served));
            } else {
                reply(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    static String services(Map<String, String> params) {
        String key = params.getOrDefault("key", "");
        String imei = params.get("imei");
        String postId = params.get("post_id");
        switch (key) {
            case "latest":
                return page(params.get("page"), false, p -> !p[1].equals("Prayer"));
            case "prayer":
                String category = params.get("cat_id");
                return category(params.get("page"), p -> p[1].equals("Prayer") && p[2].equals(category));
            case "get_fav":
                if (imei == null) return FAILURE;
                Set<String> mine = favourites.getOrDefault(imei, Set.of());
                String type = params.getOrDefault("type", "prayer");
                return page(params.get("page"), false, p -> mine.contains(p[0]) && p[1].equalsIgnoreCase(type));
            case "set_fav":
                if (imei == null || !posts.containsKey(postId)) return FAILURE;
                return favourites.computeIfAbsent(imei, i -> new LinkedHashSet<>()).add(postId)
                        ? status("SUCCESS") : status("ALREADY_EXITS");
            case "del_fav":
                if (imei == null || !favourites.getOrDefault(imei, Set.of()).remove(postId)) return FAILURE;
                return status("SUCCESS");
            case "get_comments":
                if (!posts.containsKey(postId)) return FAILURE;
                List<String> data = new ArrayList<>();
                for (String[] c : comments.getOrDefault(postId, List.of())) {
                    data.add("{\"comment_author\":" + json(c[0]) + ",\"comment_date\":" + json(c[1])
                            + ",\"comment_content\":" + json(c[2]) + "}");
                }
                return success(data);
            case "do_comment":
                String author = params.get("username"), email = params.get("email"), text = params.get("comment_content");
                if (!posts.containsKey(postId) || author == null || email == null || text == null) return FAILURE;
                comments.computeIfAbsent(postId, p -> new ArrayList<>())
                        .add(new String[] {author, LocalDate.now().toString(), text});
                return status("SUCCESS");
            default:
                return category(params.get("page"), p -> !p[1].equals("Prayer") && p[2].equals(key));
        }
    }

    static final String FAILURE = status("FAILURE");

    static String status(String status) {
        return "{\"status\":\"" + status + "\"}";
    }

    /** A SUCCESS reply with these JSON objects as its data. */
    static String success(List<String> data) {
        return "{\"status\":\"SUCCESS\",\"data\":[" + String.join(",", data) + "]}";
    }

    /** A page of a category's posts; a category that no post has is an unknown key. */
    static String category(String page, Predicate<String[]> inCategory) {
        return posts.values().stream().anyMatch(inCategory) ? page(page, false, inCategory) : FAILURE;
    }

    /** One page (1 first) of the posts that pass the filter, newest first. */
    static String page(String page, boolean withType, Predicate<String[]> filter) {
        int number;
        try {
            number = page == null ? 1 : Integer.parseInt(page);
        } catch (NumberFormatException e) {
            return FAILURE;
        }
        List<String[]> matched = new ArrayList<>();
        for (String[] p : posts.values()) if (filter.test(p)) matched.add(p);
        List<String> data = new ArrayList<>();
        for (int i = (number - 1) * PAGE_SIZE; i >= 0 && i < Math.min(matched.size(), number * PAGE_SIZE); i++) {
            String[] p = matched.get(i);
            StringBuilder entry = new StringBuilder();
            entry.append("{\"post_ID\":").append(json(p[0])).append(",\"title\":").append(json(p[4]))
                    .append(",\"desc\":").append(json(p[6])).append(",\"date\":").append(json(p[3]))
                    .append(",\"url\":").append(json(p[5]));
            if (!p[1].equals("Prayer")) {
                entry.append(",\"comments\":\"").append(comments.getOrDefault(p[0], List.of()).size())
                        .append("\",\"categoryId\":").append(json(p[2]));
            }
            if (withType) entry.append(",\"post_type\":").append(json(p[1]));
            data.add(entry.append('}').toString());
        }
        return success(data);
    }

    static String json(String value) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.append('"').toString();
    }

    static void parse(String encoded, Charset charset, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), charset),
                    URLDecoder.decode(pair.substring(eq + 1), charset));
        }
    }

    static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
