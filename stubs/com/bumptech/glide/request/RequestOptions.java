package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.k;

/** Stand-in for Glide's RequestOptions: carries the bitmap transformation to apply. */
public class RequestOptions {
    public final k transformation;

    private RequestOptions(k transformation) {
        this.transformation = transformation;
    }

    public static RequestOptions bitmapTransform(k transformation) {
        return new RequestOptions(transformation);
    }
}
