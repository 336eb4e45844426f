package com.uex.robot.core.net.callback;

/** Stand-in for the uex core network's error callback: the server answered with an error. */
public interface IError {
    void onError(int code, String msg);
}
