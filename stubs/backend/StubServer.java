/*
 * Stand-in for the app's price backend (/system/...) and its ad report server (/center-api/...),
 * which can't be had here: one small HTTP server on the JDK's own server. Every answer is worked
 * out from the data file prices.csv and the request, in the reply shape the app reads:
 * {"code":200,"msg":"...","data":...}; anything it can't answer gets another code and a msg.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    /** The two price kinds: path, list path, the data file's columns as keys, and the usage key. */
    private static final String[][] KINDS = {
            {"waterPrice", "lists", "residentialWaterPrice", "commercialWaterPrice", "waterUsage"},
            {"electricityPrice", "list", "residentialPrice", "commercialPrice", "electricityUsage"},
    };

    private final Map<String, Map<String, BigDecimal>> prices = new LinkedHashMap<>();
    private final List<String> reports = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public StubServer(int port, String dataFile) throws IOException {
        List<String> lines = Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8);
        String[] columns = lines.get(0).split(",");
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.split(",");
            Map<String, BigDecimal> row = new LinkedHashMap<>();
            for (int i = 1; i < columns.length; i++) {
                row.put(columns[i], new BigDecimal(cells[i]));
            }
            prices.put(cells[0], row);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/system/", this::price);
        server.createContext("/center-api/appUser/saveOaIdInfo", this::report);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The bodies of the ad reports received so far. */
    public List<String> getReports() {
        return reports;
    }

    public void stop() {
        server.stop(0);
    }

    private void price(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        JsonObject reply = parts.length == 4 ? answer(exchange.getRequestMethod(), parts[2], parts[3], exchange) : null;
        send(exchange, reply != null ? reply : result(404, "未知的请求", null));
    }

    private JsonObject answer(String method, String path, String last, HttpExchange exchange) throws IOException {
        for (String[] kind : KINDS) {
            if (!kind[0].equals(path)) {
                continue;
            }
            if (method.equals("GET") && last.equals(kind[1])) {
                List<JsonObject> list = new ArrayList<>();
                for (String province : prices.keySet()) {
                    list.add(row(province, kind));
                }
                return result(200, "查询成功", new Gson().toJsonTree(list));
            }
            if (method.equals("POST") && last.equals("calculate")) {
                JsonObject body = JsonParser.parseString(read(exchange)).getAsJsonObject();
                String province = body.has("province") ? body.get("province").getAsString() : "";
                BigDecimal usage = number(body.get(kind[4]));
                if (!prices.containsKey(province)) {
                    return result(404, "未找到省份：" + province, null);
                }
                if (usage == null || usage.signum() <= 0) {
                    return result(400, "用量须为正数", null);
                }
                BigDecimal fee = usage.multiply(prices.get(province).get(kind[2]));
                return result(200, "计算成功", new Gson().toJsonTree(new BigDecimal(fee.stripTrailingZeros().toPlainString())));
            }
            if (method.equals("GET")) {
                return prices.containsKey(last) ? result(200, "查询成功", row(last, kind)) : result(404, "未找到省份：" + last, null);
            }
        }
        return null;
    }

    private JsonObject row(String province, String[] kind) {
        JsonObject row = new JsonObject();
        row.addProperty("province", province);
        row.addProperty(kind[2], prices.get(province).get(kind[2]));
        row.addProperty(kind[3], prices.get(province).get(kind[3]));
        return row;
    }

    private static BigDecimal number(JsonElement element) {
        try {
            return element != null && !element.isJsonNull() ? new BigDecimal(element.getAsString().trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void report(HttpExchange exchange) throws IOException {
        String body = read(exchange);
        reports.add(body);
        System.out.println("ad report: " + body);
        send(exchange, result(200, "操作成功", null));
    }

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        result.add("data", data);
        return result;
    }

    private static String read(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, JsonObject reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the server: [port, default 8086] [data file, default stubs/backend/prices.csv]. */
    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8086,
                args.length > 1 ? args[1] : "stubs/backend/prices.csv");
        System.out.println("stub server on http://127.0.0.1:" + stub.getPort());
    }
}
