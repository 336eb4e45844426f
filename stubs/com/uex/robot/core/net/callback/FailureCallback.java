package com.uex.robot.core.net.callback;

/** Stand-in for the uex core network's failure callback class. */
public interface FailureCallback extends IFailure {
}
