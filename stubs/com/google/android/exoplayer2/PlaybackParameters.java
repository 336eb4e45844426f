package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's PlaybackParameters: a plain holder, no player behind it. */
public class PlaybackParameters {
}
