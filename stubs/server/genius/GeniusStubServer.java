/*
 * Stand-in for the Genius API server, which cannot be reached from here. It serves the catalogue
 * from the data files in a folder (stubs/genius unless told another) on 127.0.0.1 at a free port:
 *   GET /api/v1/genius/materials           materials.json
 *   GET /api/v1/genius/menus               menus.json, each menu without its content
 *   GET /api/v1/genius/menus/{id}?page=&size=   one page of that menu's content (page from 1)
 *   GET /images/{name}                     the wallpaper images in images/
 * "{base}" in a data file becomes the server's own address. A missing file or menu answers 404.
 * main() runs it until stopped and prints its base URL.
 */
package genius;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class GeniusStubServer implements AutoCloseable {
  private static final String API = "/api/v1/genius/";

  private final Path dataDir;
  private final HttpServer server;

  public GeniusStubServer() throws IOException {
    this(Paths.get("stubs", "genius"));
  }

  public GeniusStubServer(Path dataDir) throws IOException {
    this.dataDir = dataDir;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  @Override
  public void close() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    try {
      if (path.startsWith("/images/")) {
        Path image = dataDir.resolve("images").resolve(Paths.get(path.substring(8)).getFileName());
        send(exchange, 200, "image/png", Files.readAllBytes(image));
        return;
      }
      String json;
      if (path.equals(API + "materials")) {
        json = read("materials.json");
      } else if (path.equals(API + "menus")) {
        JsonArray menus = JsonParser.parseString(read("menus.json")).getAsJsonArray();
        menus.forEach(menu -> menu.getAsJsonObject().remove("content"));
        json = menus.toString();
      } else if (path.startsWith(API + "menus/")) {
        json = menuPage(path.substring(API.length() + 6), query(exchange.getRequestURI().getRawQuery()));
      } else {
        throw new NoSuchFileException(path);
      }
      String base = baseUrl().substring(0, baseUrl().length() - 1);
      send(exchange, 200, "application/json", json.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    } catch (NoSuchFileException e) {
      send(exchange, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
    }
  }

  private String menuPage(String id, Map<String, String> query) throws IOException {
    int page = Integer.parseInt(query.getOrDefault("page", "1"));
    int size = Integer.parseInt(query.getOrDefault("size", "200"));
    for (JsonElement element : JsonParser.parseString(read("menus.json")).getAsJsonArray()) {
      JsonObject menu = element.getAsJsonObject();
      if (!menu.get("id").getAsString().equals(id)) {
        continue;
      }
      JsonArray content = menu.getAsJsonArray("content");
      int totalPages = (content.size() + size - 1) / size;
      JsonArray pageContent = new JsonArray();
      for (int i = (page - 1) * size; i >= 0 && i < Math.min(page * size, content.size()); i++) {
        pageContent.add(content.get(i));
      }
      JsonObject detail = new JsonObject();
      detail.addProperty("total_elements", content.size());
      detail.addProperty("total_pages", totalPages);
      detail.addProperty("has_next", page < totalPages);
      detail.addProperty("page", page);
      detail.addProperty("size", size);
      detail.add("content", pageContent);
      return detail.toString();
    }
    throw new NoSuchFileException("menu " + id);
  }

  private static Map<String, String> query(String rawQuery) {
    Map<String, String> values = new HashMap<>();
    if (rawQuery != null) {
      for (String pair : rawQuery.split("&")) {
        String[] keyValue = pair.split("=", 2);
        values.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
      }
    }
    return values;
  }

  private String read(String name) throws IOException {
    return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  public static void main(String[] args) throws Exception {
    GeniusStubServer server = args.length > 0 ? new GeniusStubServer(Paths.get(args[0])) : new GeniusStubServer();
    System.out.println("Genius stub server at " + server.baseUrl());
    Thread.currentThread().join();
  }
}
