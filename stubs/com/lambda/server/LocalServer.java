/*
 * LocalServer: a small stand-in for the app maker's HTTP server, which can't be had here. It is
 * meant for tests and the start command, on this machine only: it binds 127.0.0.1 on a free port.
 * It serves the three form-POST endpoints the SDK calls (api/v1/event, api/v1/remote_config,
 * api/v2/attribution) as read from the client code (RequestParam.buildParam, CCall, the
 * remoteconfig CCallAny, HttpRequestHelper). JDK + Gson only.
 *
 * Client traps honoured on every reply: a reason phrase is always sent (the JDK server writes the
 * standard one for the status code) and Content-Type is exactly "application/json" (no charset;
 * remoteconfig CCallAny compares with equals).
 */
package com.lambda.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class LocalServer {

    /** One uploaded event plus the request fields that matter (did, app, lang, promo_source). */
    public record Event(String name, Map<String, Object> params, long ts,
                        Map<String, Object> raw, Map<String, String> common) { }

    private static final String JSON = "application/json";
    private static final List<String> COMMON_KEYS = List.of("did", "app", "lang", "promo_source");
    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping().create();

    private final String secretKey;
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private final List<List<String>> configRequests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JsonElement> config = new ConcurrentHashMap<>();
    private final AtomicInteger attributionCount = new AtomicInteger();
    private HttpServer server;
    private ExecutorService pool;
    private volatile String baseUrl;

    public LocalServer(String secretKey) {
        this.secretKey = secretKey == null ? "" : secretKey;
    }

    /** Binds 127.0.0.1 on a free port; returns the base URL, e.g. "http://127.0.0.1:40123". */
    public synchronized String start() throws IOException {
        return start(0);
    }

    /** Binds 127.0.0.1 on this port (0: a free one). */
    public synchronized String start(int port) throws IOException {
        if (server != null) throw new IllegalStateException("already started");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        try { pool.awaitTermination(2, TimeUnit.SECONDS); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        server = null;
        pool = null;
    }

    public String baseUrl() { return baseUrl; }

    /** A JSON object or array text is served as such; any other text as a JSON string; null removes. */
    public void putConfig(String key, String jsonOrText) {
        if (jsonOrText == null) { config.remove(key); return; }
        JsonElement value = new JsonPrimitive(jsonOrText);
        try {
            JsonElement parsed = JsonParser.parseString(jsonOrText);
            if (parsed.isJsonObject() || parsed.isJsonArray()) value = parsed;
        } catch (RuntimeException ignored) { /* plain text */ }
        config.put(key, value);
    }

    public List<Event> events() { synchronized (events) { return new ArrayList<>(events); } }

    public void clearEvents() { events.clear(); }

    public List<List<String>> configRequests() { synchronized (configRequests) { return new ArrayList<>(configRequests); } }

    /** Attribution requests received, refused ones included. */
    public int attributionCount() { return attributionCount.get(); }

    // ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean known = path.equals("/api/v1/event") || path.equals("/api/v1/remote_config")
                    || path.equals("/api/v2/attribution");
            if (!known) { send(ex, 404, "{\"c\":404,\"m\":\"not found\"}"); return; }
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                send(ex, 405, "{\"c\":405,\"m\":\"method not allowed\"}");
                return;
            }
            String body;
            try (InputStream in = ex.getRequestBody()) { body = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            Map<String, String> raw = new LinkedHashMap<>();      // values as sent (URL-encoded)
            Map<String, String> form = new LinkedHashMap<>();     // decoded values
            try {
                for (String pair : body.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    raw.put(k, v);
                    form.put(k, URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            } catch (IllegalArgumentException e) {
                send(ex, 400, "{\"c\":400,\"m\":\"bad form\"}");
                return;
            }
            switch (path) {
                case "/api/v1/event" -> onEvent(ex, form);
                case "/api/v1/remote_config" -> onRemoteConfig(ex, form);
                default -> onAttribution(ex, raw, form);
            }
        } catch (RuntimeException e) {
            send(ex, 500, GSON.toJson(Map.of("c", 500, "m", String.valueOf(e))));
        } finally {
            ex.close();
        }
    }

    private void onEvent(HttpExchange ex, Map<String, String> form) throws IOException {
        if (!signA(form).equals(form.get("sign"))) { send(ex, 200, "{\"c\":1,\"m\":\"bad sign\"}"); return; }
        List<Map<String, Object>> list;
        try {
            list = GSON.fromJson(form.getOrDefault("events", ""), new TypeToken<List<Map<String, Object>>>() { }.getType());
        } catch (RuntimeException e) {
            list = null;
        }
        if (list == null) { send(ex, 200, "{\"c\":2,\"m\":\"bad events\"}"); return; }
        Map<String, String> common = new LinkedHashMap<>();
        for (String k : COMMON_KEYS) if (form.containsKey(k)) common.put(k, form.get(k));
        common = Collections.unmodifiableMap(common);
        for (Map<String, Object> e : list) {
            if (e == null) continue;
            Object name = first(e, "name", "event", "event_name");
            Object p = first(e, "params", "parameters");
            @SuppressWarnings("unchecked")
            Map<String, Object> params = p instanceof Map ? (Map<String, Object>) p : Map.of();
            events.add(new Event(name == null ? null : String.valueOf(name),
                    Collections.unmodifiableMap(new LinkedHashMap<>(params)),
                    toLong(first(e, "ts", "timestamp", "time")),
                    Collections.unmodifiableMap(new LinkedHashMap<>(e)), common));
        }
        send(ex, 200, "{\"c\":0,\"m\":\"ok\",\"d\":null}");
    }

    private void onRemoteConfig(HttpExchange ex, Map<String, String> form) throws IOException {
        // A 200 would be taken as a fetch with no keys (local map replaced by defaults), so refuse.
        if (!signA(form).equals(form.get("sign"))) { send(ex, 403, "{\"c\":1,\"m\":\"bad sign\"}"); return; }
        List<String> keys = new ArrayList<>();
        for (String k : form.getOrDefault("keys", "").split(",")) if (!k.isBlank()) keys.add(k.trim());
        configRequests.add(List.copyOf(keys));
        JsonObject out = new JsonObject();
        for (String k : keys) {
            JsonElement v = config.get(k);
            if (v != null) out.add(k, v.deepCopy());
        }
        send(ex, 200, GSON.toJson(out));
    }

    private void onAttribution(HttpExchange ex, Map<String, String> raw, Map<String, String> form) throws IOException {
        attributionCount.incrementAndGet();
        // Signing B: outer sign over the URL-encoded values plus the inner (Signing A) sign.
        Map<String, String> outer = new TreeMap<>(raw);
        outer.put("sign", signA(form));
        if (!md5(join(outer) + secretKey).equals(form.get("sign"))) { send(ex, 403, "{\"c\":1,\"m\":\"bad sign\"}"); return; }
        // The install referrer the request carries (rf, e.g. "utm_source=tiktok&utm_medium=cpc") names the
        // source of a non-organic install; without one the install is organic, with promo source "organic".
        String source = "";
        for (String pair : form.getOrDefault("rf", "").split("&")) {
            if (pair.startsWith("utm_source=")) source = URLDecoder.decode(pair.substring(11), StandardCharsets.UTF_8);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("attributed", true);
        d.put("attribute_type", source.isEmpty() ? "organic" : "non_organic");
        for (String k : Arrays.asList("promo_ad", "promo_adgroup", "promo_adgroup_id", "promo_campaign",
                "promo_campaign_id", "promo_creative", "promo_msg", "promo_network_type")) d.put(k, "");
        d.put("promo_source", source.isEmpty() ? "organic" : source);
        d.put("promo_srv_timestamp", System.currentTimeMillis());
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("c", 0);
        res.put("d", d);
        send(ex, 200, GSON.toJson(res));
    }

    // ---------------------------------------------------------------------------------------------

    /** Signing A: md5 of the sorted raw "k=v" pairs (all but sign) joined by '&', then + secret. */
    private String signA(Map<String, String> form) {
        Map<String, String> sorted = new TreeMap<>(form);
        sorted.remove("sign");
        return md5(join(sorted) + secretKey);
    }

    private static String join(Map<String, String> sorted) {
        StringBuilder sb = new StringBuilder();
        sorted.forEach((k, v) -> sb.append(sb.length() == 0 ? "" : "&").append(k).append('=').append(v));
        return sb.toString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object first(Map<String, Object> m, String... keys) {
        for (String k : keys) if (m.get(k) != null) return m.get(k);
        return null;
    }

    private static long toLong(Object o) {
        if (o instanceof Number n) return n.longValue();
        try { return o == null ? 0L : Long.parseLong(String.valueOf(o).trim()); } catch (NumberFormatException e) { return 0L; }
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", JSON);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
