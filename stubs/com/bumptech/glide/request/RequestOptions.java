/*
 * Holds only a CircleCrop; Glide's options take any transformation.
 */
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/** Stand-in for Glide's RequestOptions: carries the bitmap transformation to apply. */
public class RequestOptions {
    public final CircleCrop transformation;

    private RequestOptions(CircleCrop transformation) {
        this.transformation = transformation;
    }

    public static RequestOptions bitmapTransform(CircleCrop transformation) {
        return new RequestOptions(transformation);
    }
}
