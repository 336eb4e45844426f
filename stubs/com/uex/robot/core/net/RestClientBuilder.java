package com.uex.robot.core.net;

import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;
import com.uex.robot.core.net.callback.ISuccess;

import java.util.HashMap;

/** Stand-in for the uex core network's request builder. */
public class RestClientBuilder {
    String url;
    HashMap<String, Object> params;
    ISuccess success;
    IFailure failure;
    IError error;

    public RestClientBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RestClientBuilder params(HashMap<String, Object> params) {
        this.params = params;
        return this;
    }

    public RestClientBuilder success(ISuccess success) {
        this.success = success;
        return this;
    }

    public RestClientBuilder failure(IFailure failure) {
        this.failure = failure;
        return this;
    }

    public RestClientBuilder error(IError error) {
        this.error = error;
        return this;
    }

    public RestClient build() {
        return new RestClient(this);
    }
}
