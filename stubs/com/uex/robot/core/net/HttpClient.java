package com.uex.robot.core.net;

/** Stand-in for the uex core network's second client entry point. */
public final class HttpClient {
    public static HttpClientBuilder builder() {
        return new HttpClientBuilder();
    }
}
