/*
 * Stub server: stands in for the app's server, which can't be had here. It answers the "sldr2"
 * request from the data in stubs/server-data.txt and serves the placeholder images in
 * stubs/images, on loopback only.
 */
package com.quasarix.otoreport.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StubServer implements AutoCloseable {
    public static final Path DATA = Path.of("stubs", "server-data.txt");

    private final Path images;
    private final HttpServer server;
    private String key = "";
    private int minVersion;
    private String[] update = {};
    private final Map<String, List<String[]>> banners = new HashMap<>();
    private final Map<String, String[]> loggedOut = new HashMap<>();

    /**
     * Reads the data file and listens on loopback at the port given (0: a free one).
     */
    public StubServer(Path dataFile, int port) throws IOException {
        images = dataFile.toAbsolutePath().getParent().resolve("images");
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            String[] field = line.split("\\|");
            switch (field[0]) {
                case "key":
                    key = field[1];
                    break;
                case "minversion":
                    minVersion = Integer.parseInt(field[1]);
                    update = new String[]{field[2], field[3], field[4]};
                    break;
                case "banner":
                    banners.computeIfAbsent(field[1], code -> new ArrayList<>()).add(field);
                    break;
                case "logout":
                    loggedOut.put(field[1], new String[]{field[2], field[3]});
                    break;
                default:
                    break;
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/images/", this::serveImage);
        server.createContext("/", this::serveRequest);
        server.start();
    }

    /** The address to store as the app's "server" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void serveImage(HttpExchange exchange) throws IOException {
        Path file = images.resolve(exchange.getRequestURI().getPath().substring("/images/".length())).normalize();
        if (!file.startsWith(images) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    private void serveRequest(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        try {
            if (!"sldr2".equals(form.get("perintah"))) {
                JSONObject error = new JSONObject().put("0001", "99").put("0002", "unknown command");
                send(exchange, 400, "application/json", error.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json", answerSlider(form).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The answer to "sldr2": a logged-out notice, an update notice, or the slider's banners. */
    JSONObject answerSlider(Map<String, String> form) throws Exception {
        String[] logout = loggedOut.get(form.getOrDefault("idmem", ""));
        if (logout != null) {
            return new JSONObject().put("0001", "04").put("0101", encrypt(logout[0])).put("0102", encrypt(logout[1]));
        }
        int version;
        try {
            version = Integer.parseInt(form.getOrDefault("versi", ""));
        } catch (NumberFormatException e) {
            version = 0;
        }
        if (version < minVersion) {
            return new JSONObject().put("0001", "05").put("0101", encrypt(update[0]))
                    .put("0102", encrypt(update[1])).put("0103", encrypt(update[2]));
        }
        JSONArray list = new JSONArray();
        for (String[] banner : banners.getOrDefault(form.getOrDefault("kode", ""), List.of())) {
            list.put(new JSONObject().put("gambar", banner[2]).put("jenis", banner[3]).put("linkweb", banner[4]));
        }
        return new JSONObject().put("0001", "00").put("0101", list).put("1001", list.length());
    }

    /** Base64 of a random IV followed by the AES/CBC/PKCS5Padding ciphertext. */
    String encrypt(String text) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
