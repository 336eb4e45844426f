package com.uex.robot.core.net;

import android.os.Handler;
import android.os.Looper;

import cc.fenvatec.app.AppConstants;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.uex.robot.core.net.callback.ISuccess;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the uex core network client: a GET of the app's BASE_URL joined with the url and
 * the params, off the main thread. The answer comes back on the main thread: the body parsed into
 * the success callback's type on a 2xx status, the status to error otherwise (or when the body does
 * not parse), and failure when the server can't be reached.
 */
public class RestClient {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final RestClientBuilder request;

    RestClient(RestClientBuilder request) {
        this.request = request;
    }

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    @SuppressWarnings("unchecked")
    public void request() {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(new URL(AppConstants.BASE_URL), request.url + query()).openConnection();
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    String message = connection.getResponseMessage();
                    main.post(() -> { if (request.error != null) request.error.onError(code, message); });
                    return;
                }
                String body = read(connection.getInputStream());
                main.post(() -> {
                    Object data;
                    try {
                        data = new Gson().fromJson(body, typeOf(request.success));
                    } catch (JsonParseException e) {
                        if (request.error != null) request.error.onError(code, e.getMessage());
                        return;
                    }
                    if (request.success != null) request.success.onSuccess(data);
                });
            } catch (IOException e) {
                main.post(() -> { if (request.failure != null) request.failure.onFailure(); });
            }
        });
    }

    private String query() throws IOException {
        StringBuilder sb = new StringBuilder();
        if (request.params != null) {
            for (Map.Entry<String, Object> entry : request.params.entrySet()) {
                if (entry.getValue() != null) {
                    sb.append(sb.length() == 0 ? "?" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
            }
        }
        return sb.toString();
    }

    private static Type typeOf(ISuccess callback) {
        if (callback != null) {
            for (Type type : callback.getClass().getGenericInterfaces()) {
                if (type instanceof ParameterizedType) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
