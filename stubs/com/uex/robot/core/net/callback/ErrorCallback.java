package com.uex.robot.core.net.callback;

/** Stand-in for the uex core network's error callback class. */
public interface ErrorCallback extends IError {
}
