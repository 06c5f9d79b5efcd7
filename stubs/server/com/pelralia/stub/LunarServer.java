// STAND-IN for the factory's business server (ILunarService), which can't be had here: a small
// HTTP server on loopback. Every answer is computed from the seed data in
// stubs/server-data/lunar-seed.json and from what earlier calls changed.
package com.pelralia.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class LunarServer {

    public final JsonObject seed;
    private final HttpServer server;
    private final Set<String> sessions = new HashSet<>();
    /** batch id -> the MACs presubmitted into it, by index */
    public final Map<String, Map<Integer, String>> batches = new HashMap<>();
    /** batch id -> submitted bodies (batch submits and check reports) */
    public final Map<String, List<JsonObject>> submits = new HashMap<>();
    /** batch id -> {count, deliverTime} */
    public final Map<String, JsonObject> deliveries = new HashMap<>();
    public final Set<String> stock = new HashSet<>();
    /** sn -> checkout record {sn, productNumber, timeStamp} */
    public final Map<String, JsonObject> checkouts = new LinkedHashMap<>();

    public LunarServer() throws IOException {
        seed = new JsonParser().parse(new InputStreamReader(
            LunarServer.class.getResourceAsStream("/lunar-seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject outputs = seed.getAsJsonObject("outputs");
        try {
            long first = new SimpleDateFormat("yyyy-M-d HH:mm:ss")
                .parse(outputs.get("day").getAsString() + " " + outputs.get("firstTimeStamp").getAsString()).getTime();
            for (int i = 1; i <= outputs.get("count").getAsInt(); i++) {
                recordCheckout(String.format("%s%03d", outputs.get("snPrefix").getAsString(), i),
                    outputs.get("productNumber").getAsString(), first + i * 60_000L);
            }
        } catch (java.text.ParseException e) {
            throw new IOException(e);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static class Failure extends Exception {
        Failure(String message) {
            super(message);
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/api/home/", "");
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject reply = new JsonObject();
        int status = 200;
        try {
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) params.putAll(parse(body));
            if (!path.equals("app/sys/user/login") && !sessions.contains(exchange.getRequestHeaders().getFirst("token"))) {
                status = 999;
                throw new Failure("登录已失效，请重新登录");
            }
            reply.add("data", answer(path, params, body, exchange.getRequestHeaders().getFirst("token")));
            reply.addProperty("code", 1);
        } catch (Failure e) {
            reply.addProperty("code", 0);
            reply.addProperty("errorMsg", e.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String path, Map<String, String> p, String body, String token) throws Failure {
        switch (path) {
            case "app/sys/user/login": return login(p.get("username"), p.get("password"));
            case "pda/sys/user/logoutTerminal": sessions.remove(token); return new JsonPrimitive(true);
            case "pad/fittings/task/checkout/simpleInfo": return simpleInfo(device(p.get("mac")));
            case "pad/fittings/task/checkout/check": return check(device(p.get("mac")));
            case "pad/fittings/task/checkout/detail": return detail(deviceById(p.get("id")));
            case "pad/fittings/task/checkout/checkDetail": return checkDetail(device(p.get("mac")));
            case "pad/fittings/task/store/pre_submit": return presubmit(p.get("mac"), required(p, "preSubmitId"), p.get("index"));
            case "pad/fittings/task/store/submit_information": batch(p.get("preSubmitId")); return seed.get("categories");
            case "pad/fittings/task/store/submit": return submit(new Gson().fromJson(body, JsonObject.class));
            case "pad/fittings/task/store/deliver": return deliver(p);
            case "pda/good/checkrandom/test/info": return flowInfo(product(p.get("sn")));
            case "pda/good/checkrandom/check": return spotCheck(product(p.get("sn")));
            case "pda/good/checkrandom/batch": return takeStock(p.get("snStr"));
            case "pda/good/output/product": return seed.get("productNumbers");
            case "pda/good/output/pre/output": return preOutput(product(p.get("sn")));
            case "pda/good/output/output": return output(product(p.get("sn")), p.get("productNumber"));
            case "pda/good/output/query": return query(p);
            default: throw new Failure("未知接口 " + path);
        }
    }

    private JsonElement login(String username, String password) throws Failure {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new Failure("用户名和密码不能为空");
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("username").getAsString().equals(username) && user.get("password").getAsString().equals(password)) {
                String token = UUID.randomUUID().toString();
                sessions.add(token);
                JsonObject po = new JsonObject();
                po.add("name", user.get("name"));
                po.addProperty("token", token);
                po.add("msg", seed.get("msg"));
                po.add("msgAuthor", seed.get("msgAuthor"));
                return po;
            }
        }
        throw new Failure("用户名或密码错误");
    }

    private static String required(Map<String, String> p, String key) throws Failure {
        String value = p.get(key);
        if (value == null || value.isEmpty()) throw new Failure("缺少参数 " + key);
        return value;
    }

    private JsonObject find(String array, String key, String value, String missing) throws Failure {
        for (JsonElement e : seed.getAsJsonArray(array)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw new Failure(missing);
    }

    private JsonObject device(String mac) throws Failure {
        return find("devices", "mac", String.valueOf(mac), "未找到设备 " + mac);
    }

    private JsonObject deviceById(String id) throws Failure {
        return find("devices", "id", String.valueOf(id), "未找到检测记录 " + id);
    }

    private JsonObject product(String sn) throws Failure {
        return find("products", "sn", String.valueOf(sn), "未找到产品 " + sn);
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) to.add(key, from.get(key));
        return to;
    }

    /** A device passes when every auto and button check passed. */
    private static boolean passed(JsonObject device) {
        for (String list : new String[] {"auto", "buttons"}) {
            for (JsonElement e : device.getAsJsonArray(list)) {
                if (!e.getAsJsonObject().get("checkResult").getAsBoolean()) return false;
            }
        }
        return true;
    }

    private JsonElement simpleInfo(JsonObject d) {
        return copy(d, "bluetoothMac", "imei", "imsi", "major", "materialNum", "minor", "simCode", "simCodeDate", "supply", "uid", "wifiMac");
    }

    private JsonElement check(JsonObject d) {
        JsonObject po = copy(d, "mac", "dtuType", "modelType", "uname", "imei", "id", "uid", "checkTime", "communicationType");
        po.addProperty("result", passed(d));
        return po;
    }

    private JsonElement detail(JsonObject d) {
        JsonObject po = copy(d, "id", "imei", "mac", "uname", "checkTime", "dtuType");
        po.addProperty("result", passed(d));
        po.add("basePropList", d.get("base"));
        po.add("autoPropList", d.get("auto"));
        po.add("buttonPropList", d.get("buttons"));
        return po;
    }

    private JsonElement checkDetail(JsonObject d) {
        JsonObject po = copy(d, "imei", "image", "checkTime", "dtuType", "bandRate", "modelType");
        po.addProperty("checkResult", passed(d));
        JsonArray props = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("auto")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject prop = copy(a, "code", "name");
            prop.add("result", a.get("checkResult"));
            prop.add("reportValue", a.get("reportValue"));
            props.add(prop);
        }
        po.add("checkProperties", props);
        return po;
    }

    private JsonElement presubmit(String mac, String batchId, String index) throws Failure {
        JsonObject d = device(mac);
        if (!passed(d)) throw new Failure("设备 " + mac + " 检测未通过");
        Map<Integer, String> batch = batches.computeIfAbsent(batchId, k -> new LinkedHashMap<>());
        if (batch.containsValue(mac)) throw new Failure("设备 " + mac + " 已在批次中");
        batch.put(index == null ? batch.size() : Integer.parseInt(index), mac);
        return new JsonPrimitive(true);
    }

    private Map<Integer, String> batch(String batchId) throws Failure {
        Map<Integer, String> batch = batchId == null ? null : batches.get(batchId);
        if (batch == null) throw new Failure("未知批次 " + batchId);
        return batch;
    }

    private JsonElement submit(JsonObject param) throws Failure {
        String batchId = param.has("preSubmitId") ? param.get("preSubmitId").getAsString() : null;
        batch(batchId);
        submits.computeIfAbsent(batchId, k -> new ArrayList<>()).add(param);
        return new JsonPrimitive(true);
    }

    private JsonElement deliver(Map<String, String> p) throws Failure {
        String batchId = p.get("preSubmitId");
        Map<Integer, String> batch = batch(batchId);
        JsonObject delivery = new JsonObject();
        delivery.addProperty("count", p.containsKey("count") ? Integer.parseInt(p.get("count")) : batch.size());
        delivery.addProperty("deliverTime", p.containsKey("deliverTime") ? Long.parseLong(p.get("deliverTime")) : System.currentTimeMillis());
        deliveries.put(batchId, delivery);
        return new JsonPrimitive(true);
    }

    /** Each flow passes when all its items pass; the state lists name the items that did not. */
    private JsonArray flows(JsonObject product) {
        JsonArray flows = new JsonArray();
        int order = 0;
        for (JsonElement e : product.getAsJsonArray("flows")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject flow = copy(f, "name", "username");
            flow.addProperty("order", String.valueOf(order++));
            flow.add("autoItems", f.get("auto"));
            flow.add("manualItems", f.get("manual"));
            flow.add("autocheckstate", failedNames(f.getAsJsonArray("auto")));
            flow.add("manualcheckstate", failedNames(f.getAsJsonArray("manual")));
            boolean ok = flow.getAsJsonArray("autocheckstate").size() == 0 && flow.getAsJsonArray("manualcheckstate").size() == 0;
            flow.addProperty("result", String.valueOf(ok));
            flows.add(flow);
        }
        return flows;
    }

    private static JsonArray failedNames(JsonArray items) {
        JsonArray failed = new JsonArray();
        for (JsonElement e : items) {
            if (!"true".equals(e.getAsJsonObject().get("result").getAsString())) failed.add(e.getAsJsonObject().get("checkItemName"));
        }
        return failed;
    }

    private JsonElement flowInfo(JsonObject product) {
        JsonObject po = new JsonObject();
        po.add("flows", flows(product));
        return po;
    }

    private JsonElement spotCheck(JsonObject product) {
        boolean ok = true;
        for (JsonElement flow : flows(product)) ok &= "true".equals(flow.getAsJsonObject().get("result").getAsString());
        JsonObject po = copy(product, "name", "sn");
        po.addProperty("result", ok ? "SUCCESS" : "FAILURE");
        return po;
    }

    private JsonElement takeStock(String snStr) throws Failure {
        int count = 0;
        if (snStr != null && !snStr.isEmpty()) {
            for (String sn : snStr.split(",")) {
                if (!known(sn)) throw new Failure("未知条码 " + sn);
                if (stock.add(sn)) count++;
            }
        }
        JsonObject po = new JsonObject();
        po.addProperty("result", count);
        return po;
    }

    private boolean known(String sn) {
        try {
            product(sn);
            return true;
        } catch (Failure e) {
            try {
                device(sn);
                return true;
            } catch (Failure e2) {
                return false;
            }
        }
    }

    private JsonElement preOutput(JsonObject product) {
        JsonObject po = copy(product, "sn");
        po.add("no", product.get("productNumber"));
        return po;
    }

    private JsonElement output(JsonObject product, String productNumber) throws Failure {
        String sn = product.get("sn").getAsString();
        if (checkouts.containsKey(sn)) throw new Failure("产品 " + sn + " 已出库");
        recordCheckout(sn, productNumber == null ? product.get("productNumber").getAsString() : productNumber, System.currentTimeMillis());
        return new JsonObject();
    }

    private void recordCheckout(String sn, String productNumber, long time) {
        JsonObject record = new JsonObject();
        record.addProperty("sn", sn);
        record.addProperty("productNumber", productNumber);
        record.addProperty("timeStamp", time);
        record.addProperty("outPutTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)));
        checkouts.put(sn, record);
    }

    /** The checkouts of one day ("yyyy-M-d"), of one product number if given, page by page (from 1). */
    private JsonElement query(Map<String, String> p) throws Failure {
        String day = required(p, "day");
        int pageNum = Integer.parseInt(required(p, "pageNum"));
        int pageSize = Integer.parseInt(required(p, "pageSize"));
        List<JsonObject> matching = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        for (JsonObject record : checkouts.values()) {
            boolean sameDay = format.format(new Date(record.get("timeStamp").getAsLong())).equals(day);
            String no = p.get("productId");
            if (sameDay && (no == null || no.equals(record.get("productNumber").getAsString()))) matching.add(record);
        }
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(matching.size(), pageNum * pageSize); i++) {
            list.add(copy(matching.get(i), "sn", "outPutTime", "timeStamp"));
        }
        JsonObject po = new JsonObject();
        po.add("list", list);
        return po;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
