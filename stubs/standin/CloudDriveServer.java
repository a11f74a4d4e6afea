// Stand-in for the cloud drive's file store: a plain HTTP server on 127.0.0.1 that keeps files and folders for real
// (contents in a folder, metadata in memory). start() sets the system property lorvetix.cloud.server, the setting
// the app's drive client (app.cloud.signin.SignInManager) reads for the store's address.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CloudDriveServer {

    public static final String SETTING = "lorvetix.cloud.server";
    public static final long QUOTA = 15L << 30;

    private static HttpServer server;
    private static File dir;
    private static final Map<String, JSONObject> items = new LinkedHashMap<>();
    private static int nextId;

    /** Starts the store (once) on a free port of 127.0.0.1 and points the app's setting at it. */
    public static synchronized String start() throws Exception {
        if (server == null) {
            dir = Files.createTempDirectory("cloud-store").toFile();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", CloudDriveServer::handle);
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(SETTING, base);
        return base;
    }

    /** Empties the store. */
    public static synchronized void clear() {
        for (String id : new ArrayList<>(items.keySet())) new File(dir, id).delete();
        items.clear();
    }

    /** The items of a folder ("" is the root), for checks. */
    public static synchronized List<JSONObject> list(String parent) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject item : items.values()) if (parent.equals(item.optString("parent"))) out.add(item);
        return out;
    }

    public static synchronized byte[] content(String id) throws Exception {
        return Files.readAllBytes(new File(dir, id).toPath());
    }

    private static void handle(HttpExchange exchange) {
        try {
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            Object answer;
            synchronized (CloudDriveServer.class) {
                answer = answer(exchange.getRequestMethod(), path, query, body);
            }
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] out = answer instanceof byte[] ? (byte[]) answer : answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
                try (OutputStream stream = exchange.getResponseBody()) {
                    stream.write(out);
                }
            }
        } catch (Exception e) {
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
                // the client is gone
            }
        } finally {
            exchange.close();
        }
    }

    private static Object answer(String method, String[] path, Map<String, String> query, byte[] body) throws Exception {
        if (path[0].equals("about")) {
            long used = 0;
            for (JSONObject item : items.values()) used += item.optLong("size");
            return new JSONObject().put("used", used).put("total", QUOTA);
        }
        if (!path[0].equals("files")) return null;
        if (path.length == 1 && method.equals("GET")) {
            JSONArray out = new JSONArray();
            for (JSONObject item : list(query.getOrDefault("parent", ""))) out.put(item);
            return out;
        }
        if (path.length == 1 && method.equals("POST")) {
            String id = "f" + (++nextId);
            long now = System.currentTimeMillis();
            boolean folder = "1".equals(query.get("folder"));
            JSONObject item = new JSONObject().put("id", id).put("name", query.getOrDefault("name", ""))
                    .put("parent", query.getOrDefault("parent", "")).put("mime", query.getOrDefault("mime", ""))
                    .put("folder", folder).put("size", folder ? 0 : body.length).put("created", now).put("modified", now);
            if (!folder) Files.write(new File(dir, id).toPath(), body);
            items.put(id, item);
            return item;
        }
        JSONObject item = items.get(path[1]);
        if (item == null) return null;
        boolean content = path.length > 2 && path[2].equals("content");
        switch (method) {
            case "GET":
                return content ? Files.readAllBytes(new File(dir, path[1]).toPath()) : item;
            case "PUT":
                Files.write(new File(dir, path[1]).toPath(), body);
                item.put("size", body.length).put("modified", System.currentTimeMillis());
                if (query.containsKey("mime")) item.put("mime", query.get("mime"));
                return item;
            case "POST":
                if (query.containsKey("name")) item.put("name", query.get("name"));
                if (query.containsKey("parent")) item.put("parent", query.get("parent"));
                item.put("modified", System.currentTimeMillis());
                return item;
            case "DELETE":
                delete(path[1]);
                return "";
            default:
                return null;
        }
    }

    private static void delete(String id) {
        for (JSONObject child : list(id)) delete(child.optString("id"));
        items.remove(id);
        new File(dir, id).delete();
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }
}
