/*
 * Static Glide wrappers: load and loadImage make the same call, loadResource skips Glide and sets
 * the drawable directly, and loadAvatar adds a circle crop. This is not the banner library's
 * ImageLoader, which GlideImageLoader extends.
 */
package cc.fenvatec.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        imageView.setImageResource(resId);
    }

    /** Avatars are cropped to a circle. */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }
}
