package com.uex.robot.core.net;

/** Stand-in for the uex core network's second request builder: the same calls as RestClientBuilder. */
public class HttpClientBuilder extends RestClientBuilder {
}
