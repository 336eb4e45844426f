/*
 * Ignores the context and follows no lifecycle.
 */
package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide's entry point. */
public final class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
