package com.sigmob.sdk.videocache.file;

/** Stand-in for the ad SDK's video cache file namer interface. */
public interface FileNameGenerator {
    String generateFileName(String url);
}
