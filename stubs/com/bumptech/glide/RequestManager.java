/*
 * Follows no lifecycle, unlike Glide's.
 */
package com.bumptech.glide;

/** Stand-in for Glide's RequestManager: starts a request for a URL. */
public class RequestManager {
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
