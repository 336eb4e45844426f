/*
 * Bridges the banner library's ImageLoader to Glide; each slide path is cast to String, so it must
 * be one.
 */
package cc.fenvatec.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/** Shows the banner's slide images through Glide. */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load((String) path).into(imageView);
    }
}
