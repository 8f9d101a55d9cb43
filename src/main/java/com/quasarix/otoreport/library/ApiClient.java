/*
 * Builds a form-encoded POST body from eleven fields plus the version code and sends it to
 * setting.baseUrl. It reads the whole answer and parses it as one JSON object. isJsonValid and
 * isJsonArray test text without throwing.
 */
package com.quasarix.otoreport.library;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Talks to the app's server at setting.baseUrl. Requests block: run them off the main thread.
 */
public class ApiClient {
    /**
     * The parameter names in send order. The i-th name pairs with the i-th entry of values in
     * sendRequest, so both arrays must keep the same length and order.
     */
    private static final String[] FIELDS = {"idmem", "regid", "perintah", "data1", "data2", "kode",
            "data3", "cid", "lac", "mcc", "mnc"};

    /**
     * POSTs the fields, with the app's version code, and returns the JSON object answered, or null
     * when the request or the parse fails.
     */
    public JSONObject sendRequest(String idmem, String regId, String perintah, String data1, String data2,
                                  String kode, String data3, String cid, String lac, String mcc, String mnc) {
        String[] values = {idmem, regId, perintah, data1, data2, kode, data3, cid, lac, mcc, mnc};
        HttpURLConnection connection = null;
        try {
            // The version goes first and is not encoded; every later field is prefixed with '&'.
            // With versionCode 5, idmem "A 1" and all else null, the body starts
            // "versi=5&idmem=A+1&regid=&perintah=".
            StringBuilder body = new StringBuilder("versi=" + setting.versionCode);
            for (int i = 0; i < FIELDS.length; i++) {
                // A null sends an empty value, so every field name is always present.
                String value = values[i] == null ? "" : values[i];
                body.append('&').append(FIELDS[i]).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(setting.baseUrl).openConnection();
            // Timeouts are in milliseconds. A timeout lands in the catch and yields null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Closing the stream completes the body before the response is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // For an HTTP error status getInputStream throws, so such answers also return null.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            // An answer that is a JSON array or not JSON at all throws here and gives null.
            return new JSONObject(answer.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // This runs on every path, including after the returns above.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Tries an object first and falls back to an array. "[1]" fails as an object but passes as an
     * array, giving true; "abc" gives false.
     */
    public boolean isJsonValid(String text) {
        try {
            new JSONObject(text);
            return true;
        } catch (Exception notObject) {
            return isJsonArray(text);
        }
    }

    public boolean isJsonArray(String text) {
        try {
            new JSONArray(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
