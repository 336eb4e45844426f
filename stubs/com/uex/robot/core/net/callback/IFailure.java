package com.uex.robot.core.net.callback;

/** Stand-in for the uex core network's failure callback: the request did not reach the server. */
public interface IFailure {
    void onFailure();
}
