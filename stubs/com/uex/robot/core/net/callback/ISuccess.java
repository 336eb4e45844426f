package com.uex.robot.core.net.callback;

/** Stand-in for the uex core network's success callback: gets the response body parsed into T. */
public interface ISuccess<T> {
    void onSuccess(T data);
}
