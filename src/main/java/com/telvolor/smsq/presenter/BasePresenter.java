/*
 * Every presenter subclass goes through send, which encodes the parameters and runs the exchange
 * on a shared pool. It then parses the reply with one shared Gson and posts the outcome to the
 * main thread. The caller's flag comes back unchanged, so one view can tell its requests apart.
 */
package com.telvolor.smsq.presenter;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvolor.smsq.tools.SPUtils;
import com.telvolor.smsq.view.IMvpView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends a request to the backend on a worker thread and parses the JSON answer into the bean.
 * The view gets it on the main thread: callBackSuccess(bean, Code, flag), or callBackError(null,
 * the failure, flag).
 */
public class BasePresenter<T> {
    /**
     * Shared by all presenters; a cached pool starts a thread per concurrent request and reuses
     * idle ones.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();
    /**
     * Read on the main thread when a result arrives; while it is null, results are dropped.
     */
    private IMvpView<T> view;

    public void attachView(IMvpView<T> view) {
        this.view = view;
    }

    protected void get(String path, Map<String, ?> params, Class<?> bean, int flag) {
        send(path, params, bean, flag, false);
    }

    protected void post(String path, Map<String, ?> params, Class<?> bean, int flag) {
        send(path, params, bean, flag, true);
    }

    @SuppressWarnings("unchecked")
    private void send(String path, Map<String, ?> params, Class<?> bean, int flag, boolean post) {
        // The path is appended with no separator, so the base URL must end with a slash.
        String url = SPUtils.getInstance().getBaseUrl() + path;
        Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> {
            try {
                StringBuilder form = new StringBuilder();
                // Runs on the worker, so the caller must not change the map afterwards. Null
                // values are skipped; for example {a=1, b="x y"} encodes as "a=1&b=x+y".
                for (Map.Entry<String, ?> e : params.entrySet()) {
                    if (e.getValue() != null) {
                        form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                                .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                    }
                }
                // GET carries the form in the query; with no parameters the URL still ends in "?".
                HttpURLConnection connection = (HttpURLConnection) new URL(post ? url : url + "?" + form).openConnection();
                if (post) {
                    // Enabling output makes HttpURLConnection send a POST; the body is written
                    // before the response is read.
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // For an HTTP error status getInputStream throws, and the catch below reports it
                // as an error.
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
                JsonObject json = JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
                // A reply without Code throws here and takes the error path. Code is passed apart
                // from the bean because none of the beans declares it.
                int code = json.get("Code").getAsInt();
                T result = (T) GSON.fromJson(json, bean);
                main.post(() -> {
                    if (view != null) {
                        view.callBackSuccess(result, code, flag);
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (view != null) {
                        view.callBackError(null, e, flag);
                    }
                });
            }
        });
    }
}
