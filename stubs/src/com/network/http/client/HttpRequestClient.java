package com.network.http.client;

import android.content.Context;

import com.alipay.android.a.a.a.n;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the payment SDK's HTTP client: a plain POST of a UTF-8 body, with the device's id
 * in a header.
 */
public final class HttpRequestClient {

    private static HttpRequestClient instance;

    public static synchronized HttpRequestClient getInstance(Context context) {
        if (instance == null) {
            instance = new HttpRequestClient();
        }
        return instance;
    }

    /** Posts body to url and returns the response body, or null when the request fails. */
    public String post(String url, String body, String deviceId) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("device_id", deviceId);
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("utf-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int length; (length = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, length);
            }
            in.close();
            return new String(bytes.toByteArray(), "utf-8");
        } catch (Exception e) {
            return null;
        }
    }

    /** Posts on a background thread and hands the response body to the callback. */
    public void postAsync(final String url, final String body, final String deviceId, final n callback) {
        new Thread(new Runnable() {
            public void run() {
                String response = post(url, body, deviceId);
                if (callback != null) {
                    callback.a(response);
                }
            }
        }).start();
    }
}
