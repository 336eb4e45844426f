/*
 * No cache, no sizing to the view and no cancelling of an earlier load into the same view, unlike
 * Glide.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Glide's RequestBuilder: fetches and decodes the URL off the main thread, then shows it. */
public class RequestBuilder {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private final String url;
    private RequestOptions options;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /** Obfuscated builder option; the stand-in loads the same way with or without it. */
    public RequestBuilder l() {
        return this;
    }

    public void into(final ImageView view) {
        // A null or empty URL leaves the view unchanged; Glide clears it instead.
        if (url == null || url.isEmpty()) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap decoded = BitmapFactory.decodeStream(in);
                final Bitmap bitmap = decoded != null && options != null ? options.transformation.transform(decoded) : decoded;
                main.post(() -> {
                    if (bitmap != null) {
                        view.setImageBitmap(bitmap);
                    }
                });
            } catch (IOException e) {
                // The image stays as it was, as with a failed load.
            }
        });
    }
}
