// Stand-in for the async HTTP client that the app calls (no served library has its calls): GET over
// HttpURLConnection on a background thread, the result handed to the handler on the main thread.
package com.network.http.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncClient {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AsyncClient() {
    }

    public void get(Context context, final String url, final ResponseHandler handler) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        conn.setConnectTimeout(15000);
                        conn.setReadTimeout(15000);
                        if (conn.getResponseCode() / 100 == 2) {
                            ByteArrayOutputStream buf = new ByteArrayOutputStream();
                            try (InputStream in = conn.getInputStream()) {
                                byte[] chunk = new byte[8192];
                                for (int n; (n = in.read(chunk)) != -1; ) {
                                    buf.write(chunk, 0, n);
                                }
                            }
                            body = buf.toString("UTF-8");
                        }
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    body = null;
                }
                final String result = body;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            handler.onFailure();
                        } else {
                            handler.onResponse(result);
                        }
                    }
                });
            }
        });
    }
}
