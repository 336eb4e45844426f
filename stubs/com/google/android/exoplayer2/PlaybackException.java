/*
 * No error code or cause here, unlike ExoPlayer.
 */
package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's PlaybackException: a plain exception, no player behind it. */
public class PlaybackException extends Exception {
    public PlaybackException(String message) {
        super(message);
    }
}
