// Stand-in for the app's backend (which can't be had): a small HTTP server on 127.0.0.1 that keeps
// its state in memory, seeded from seed.json, and answers in the HttpResult envelope {code, msg, data}.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {

    /** One request: its form or query fields, and headers. */
    public static class Request {
        public final Map<String, String> fields;
        public final Map<String, String> headers;
        /** The file parts of a multipart request, by their file names. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** The body as text, for a request that sends JSON. */
        public String body = "";

        Request(Map<String, String> fields, Map<String, String> headers) {
            this.fields = fields;
            this.headers = headers;
        }

        public String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        public int intField(String name, int fallback) {
            try {
                return Integer.parseInt(field(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** An answer other than success: its code and message go into the envelope. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Request request);
    }

    private final Gson gson = new Gson();
    private final Map<String, Handler> handlers = new HashMap<>();
    /** Paths that answer a failure with their message, for tests of a screen's error path. */
    private final Map<String, String> failing = new ConcurrentHashMap<>();
    private final JsonObject seed;
    private final Random random = new Random();
    private HttpServer server;

    /** State: members by memberNo, SMS codes by phone, logged-in sessions by memberNo, read messages. */
    final Map<String, JsonObject> members = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, Long> sessions = new ConcurrentHashMap<>();
    final Map<String, Set<String>> readMessages = new ConcurrentHashMap<>();
    final List<JsonObject> messages = new ArrayList<>();
    /** Orders (with status, member, car, plan, amounts and the submitted fields) and store consults. */
    final List<JsonObject> orders = new CopyOnWriteArrayList<>();
    final List<JsonObject> consults = new CopyOnWriteArrayList<>();
    /** Wallets (maintenance balance, depreciation fee, unpaid orders, records) by memberNo. */
    final Map<String, JsonObject> wallets = new ConcurrentHashMap<>();
    /** The payment gateways' bills (Alipay, WeChat Pay). */
    final Billing billing = new Billing();
    /** Uploaded pictures by the path the upload answered; /image-server/ serves them. */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** How many requests each API path has had. */
    private final Map<String, Integer> requestCounts = new ConcurrentHashMap<>();

    public BackendServer() {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        seedMembers("members");
        for (JsonElement message : seed.getAsJsonArray("messages")) {
            messages.add(message.getAsJsonObject());
        }
        MemberEndpoints.register(this);
        CarEndpoints.register(this);
        HomeEndpoints.register(this);
        OrderEndpoints.register(this);
        InspectionEndpoints.register(this);
        ProfileEndpoints.register(this);
        WalletEndpoints.register(this);
        MyOrderEndpoints.register(this);
        SearchEndpoints.register(this);
        CustomerEndpoints.register(this);
        ServiceEndpoints.register(this);
        // An upload is kept under a new path, which the app then sends back in its forms.
        on("app/upload/files.do", request -> {
            if (request.files.isEmpty()) {
                throw new Failure(0, "没有文件");
            }
            String path = "upload/" + (uploads.size() + 1) + "." + (request.field("suffix").isEmpty() ? "jpg" : request.field("suffix"));
            uploads.put(path, request.files.values().iterator().next());
            return path;
        });
    }

    /** The payment gateways, where a test pays a bill as the payer would. */
    public Billing billing() {
        return billing;
    }

    /** How many requests an API path (e.g. "app/car/search.do") has had. */
    public int requestCount(String path) {
        return requestCounts.getOrDefault(path, 0);
    }

    /** Makes a path fail with a message from now on; a null message lets it answer again. */
    public void failWith(String path, String msg) {
        if (msg == null) {
            failing.remove(path);
        } else {
            failing.put(path, msg);
        }
    }

    /** The bytes uploaded under a path, or null. */
    public byte[] upload(String path) {
        return uploads.get(path);
    }

    /** A member's wallet: maintenance balance, depreciation fee, unpaid orders and records. */
    public JsonObject wallet(String memberNo) {
        return WalletEndpoints.wallet(this, memberNo);
    }

    void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public JsonObject seed() {
        return seed;
    }

    /** Starts on a free port of 127.0.0.1 and returns the address for the "carfinance.server" setting. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The SMS code last made for a phone: the text message itself is an outside service. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public JsonObject member(String memberNo) {
        return members.get(memberNo);
    }

    public JsonObject memberByPhone(String phone) {
        for (JsonObject member : members.values()) {
            if (phone.equals(member.get("phone").getAsString())) {
                return member;
            }
        }
        return null;
    }

    public JsonObject order(String orderNo) {
        for (JsonObject order : orders) {
            if (order.get("orderNo").getAsString().equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    public List<JsonObject> ordersOf(String memberNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : orders) {
            if (order.get("memberNo").getAsString().equals(memberNo)) {
                list.add(order);
            }
        }
        return list;
    }

    public List<JsonObject> consultsOf(String memberNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject consult : consults) {
            if (consult.get("memberNo").getAsString().equals(memberNo)) {
                list.add(consult);
            }
        }
        return list;
    }

    /** Ends a member's login, as the backend does once a session outlives "sessionHours". */
    public void expireSession(String memberNo) {
        sessions.remove(memberNo);
    }

    /** Adds the members of a seed list (e.g. "walletMembers"). */
    void seedMembers(String list) {
        for (JsonElement member : seed.getAsJsonArray(list)) {
            members.put(member.getAsJsonObject().get("memberNo").getAsString(), member.getAsJsonObject());
        }
    }

    /** Adds the orders of a seed list (e.g. "memberOrders"). */
    void seedOrders(String list) {
        for (JsonElement order : seed.getAsJsonArray(list)) {
            orders.add(order.getAsJsonObject());
        }
    }

    /** The logged-in member who sends the request (the memberno header), as loggedIn below. */
    JsonObject loggedIn(Request request) {
        String memberNo = request.headers.get("memberno");
        return loggedIn(request, memberNo == null ? "" : memberNo);
    }

    /** The member of a request that needs a login; a missing or expired session answers -500. */
    JsonObject loggedIn(Request request, String memberNo) {
        Long since = sessions.get(memberNo);
        long ttl = seed.get("sessionHours").getAsLong() * 3600_000L;
        if (since == null || System.currentTimeMillis() - since > ttl) {
            throw new Failure(-500, "登录失效");
        }
        JsonObject member = members.get(memberNo);
        String clientId = request.headers.get("clientid");
        if (clientId != null && !clientId.isEmpty()) {
            member.addProperty("clientId", clientId);
        }
        return member;
    }

    /** One page of a list, by the request's pageNo (from 1) and the seed's page size. */
    JsonArray page(List<JsonObject> all, Request request) {
        int size = request.intField("pageSize", seed.get("pageSize").getAsInt());
        int from = (request.intField("pageNo", 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    int nextCode() {
        return 100000 + random.nextInt(900000);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A field's text, "" when it is missing or null. */
    static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A shallow copy (Gson 2.7's deepCopy isn't public), so answers never change the seed. */
    static JsonObject copy(JsonObject object) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            copy.add(entry.getKey(), entry.getValue());
        }
        return copy;
    }

    /** Copies those of the keys that from has into to, and returns to. */
    static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
        return to;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type;
        if (path.startsWith("/image-server/")) {
            byte[] uploaded = uploads.get(path.substring("/image-server/".length()));
            body = uploaded != null ? uploaded : placeholderImage();
            type = "image/png";
        } else if (path.endsWith(".apk")) {
            body = HomeEndpoints.apk(this);
            type = "application/vnd.android.package-archive";
        } else if (path.startsWith("/file-server/")) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            body = ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                    + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            body = gson.toJson(answer(path, exchange)).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String path, HttpExchange exchange) throws IOException {
        // The API is served under /tshc-api/, /app-api/ and /car-api/: the handler key is the rest.
        String key = path.replaceFirst("^/[^/]+/", "");
        Map<String, String> fields = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), fields);
        Map<String, String> headers = new HashMap<>();
        for (String name : exchange.getRequestHeaders().keySet()) {
            headers.put(name.toLowerCase(), exchange.getRequestHeaders().getFirst(name));
        }
        Request request = new Request(fields, headers);
        byte[] body = readAll(exchange.getRequestBody());
        request.body = new String(body, StandardCharsets.UTF_8);
        String contentType = headers.containsKey("content-type") ? headers.get("content-type") : "";
        if (contentType.startsWith("multipart/")) {
            parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), request);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        JsonObject result = new JsonObject();
        requestCounts.merge(key, 1, Integer::sum);
        Handler handler = handlers.get(key);
        try {
            if (handler == null) {
                throw new Failure(404, "接口不存在: " + key);
            }
            if (failing.containsKey(key)) {
                throw new Failure(0, failing.get(key));
            }
            Object data = handler.handle(request);
            result.addProperty("code", 1);
            result.addProperty("msg", "成功");
            result.add("data", gson.toJsonTree(data));
        } catch (Failure failure) {
            result.addProperty("code", failure.code);
            result.addProperty("msg", failure.getMessage());
        }
        return result;
    }

    private static void parseForm(String form, Map<String, String> fields) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Splits a multipart body at its boundary: text parts become fields, file parts files. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                request.files.put(file.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name.find()) {
                request.fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] placeholderImage() throws IOException {
        return readAll(BackendServer.class.getResourceAsStream("placeholder.png"));
    }
}
