/*
 * Copies a finished file into the shared MediaStore video collection, returned as an RxJava
 * Observable.
 */
package cc.fenvatec.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;

public class MediaSaver {
    /**
     * Copies a video file into the device's videos when subscribed, giving the new entry's Uri. An
     * empty name keeps the file's own name. A missing file throws at once.
     */
    public static Observable<Uri> saveVideo(String path, Context context, String name) {
        // The existence check runs at call time, before any subscriber; everything after it waits
        // for subscription.
        File file = new File(path);
        if (!file.isFile()) {
            throw new IllegalArgumentException("文件不存在 " + path);
        }
        ContentResolver resolver = context.getContentResolver();
        // fromCallable defers the insert and the copy, which run on the subscribing thread unless
        // a scheduler is chosen; a thrown exception reaches onError.
        return Observable.fromCallable(() -> {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, name == null || name.isEmpty() ? file.getName() : name);
            // The MIME type is always video/mp4, whatever the file holds.
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                // Copies 8 KB at a time until read returns -1; try-with-resources closes both
                // streams even when a write throws.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return uri;
        });
    }
}
