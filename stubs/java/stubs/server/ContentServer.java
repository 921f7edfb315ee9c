package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Stand-in for the app's content server: the APIInterface endpoints and their files on 127.0.0.1, computed from stubs/data. */
public class ContentServer {

    public static final int PAGE_SIZE = 10;
    public final HttpServer http;
    public final File dir;
    public final String token;
    public final JsonArray videos;

    public ContentServer(int port, File dataDir) throws IOException {
        dir = dataDir;
        token = settings(dataDir).getProperty("android_update_me_token");
        videos = read("videos.json").getAsJsonArray();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static ContentServer start(int port, File dataDir) throws IOException {
        ContentServer server = new ContentServer(port, dataDir);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        File data = new File(System.getProperty("content.data", "stubs/data"));
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("content.port", URI.create(settings(data).getProperty("android_update_me_url")).getPort());
        System.out.println("Content server at " + start(port, data).baseUrl() + " serving " + data);
    }

    public static Properties settings(File dataDir) throws IOException {
        Properties p = new Properties();
        try (Reader r = new FileReader(new File(dataDir.getAbsoluteFile().getParentFile(), "remote-config.properties"))) {
            p.load(r);
        }
        return p;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1), name = new File(path).getName(), type = "application/json";
        byte[] out;
        try {
            Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (path.equals("category")) {
                JsonArray categories = read("categories.json").getAsJsonArray();
                for (JsonElement c : categories) file(c.getAsJsonObject(), "icon");
                JsonObject answer = new JsonObject();
                answer.add("data", categories);
                out = bytes(answer);
            } else if (path.equals("get_data")) {
                out = bytes(page(ex.getRequestHeaders().getFirst("api-token"), Integer.parseInt(form.get("category_id")),
                        Integer.parseInt(form.get("sub_category_id")), Integer.parseInt(form.get("page"))));
            } else if (path.equals("update_video")) {
                String counter = "1".equals(form.get("type")) ? "is_view" : "is_download";
                synchronized (videos) {
                    JsonObject video = video(Integer.parseInt(form.get("video_id")));
                    video.addProperty(counter, video.get(counter).getAsInt() + 1);
                }
                out = "{\"code\":1}".getBytes();
            } else if (path.equals("Get_More_App")) {
                out = bytes(read("apps.json"));
            } else if (path.startsWith("templates/") && name.endsWith(".zip")) {
                out = zip(new File(dir, "templates/" + name.substring(0, name.length() - 4)));
                type = "application/zip";
            } else {
                out = Files.readAllBytes(new File(dir, "files/" + name).toPath());
                type = Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(name), "application/octet-stream");
            }
        } catch (Exception e) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public JsonObject page(String apiToken, int category, int filter, int page) throws IOException {
        JsonObject answer = new JsonObject();
        if (!token.equals(apiToken)) {
            answer.addProperty("code", 2);
            return answer;
        }
        List<JsonObject> list = new ArrayList<>();
        synchronized (videos) {
            for (JsonElement e : videos) {
                if (e.getAsJsonObject().get("category").getAsInt() == category) list.add(e.getAsJsonObject().deepCopy());
            }
        }
        if (filter == 3) {
            Collections.shuffle(list);
        } else {
            list.sort((a, b) -> filter == 2 ? b.get("datetime").getAsString().compareTo(a.get("datetime").getAsString())
                    : b.get("is_view").getAsInt() - a.get("is_view").getAsInt());
        }
        JsonArray items = new JsonArray();
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        for (JsonObject v : list.subList(Math.min(from, list.size()), Math.min(from + PAGE_SIZE, list.size()))) {
            v.remove("category");
            file(v, "thumbnail");
            v.addProperty("original_video_size", new File(dir, "files/" + file(v, "original_video")).length());
            String asset = v.get("asset_name").getAsString();
            v.addProperty("black_screen_video", baseUrl() + "templates/" + asset);
            v.addProperty("black_screen_video_size", zip(new File(dir, "templates/" + asset.replaceFirst("\\.zip$", ""))).length);
            items.add(v);
        }
        JsonObject data = new JsonObject();
        // count is the number of pages, rounded up: 23 matching videos give (23 + 9) / 10 = 3, and
        // page 3 holds indexes 20 to 22.
        data.addProperty("count", (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.add("data", items);
        answer.addProperty("code", 1);
        answer.add("data", data);
        return answer;
    }

    public JsonObject video(int id) {
        for (JsonElement e : videos) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new IllegalArgumentException("no video " + id);
    }

    public String file(JsonObject o, String key) {
        String name = o.get(key).getAsString();
        o.addProperty(key, baseUrl() + "files/" + name);
        return name;
    }

    public static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            for (File f : folder.listFiles()) {
                z.putNextEntry(new ZipEntry(f.getName()));
                Files.copy(f.toPath(), z);
                z.closeEntry();
            }
        }
        return b.toByteArray();
    }

    public JsonElement read(String name) throws IOException {
        try (Reader r = new FileReader(new File(dir, name))) {
            return JsonParser.parseReader(r);
        }
    }

    public static byte[] bytes(JsonElement json) {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
}
