package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's MediaMetadata: a plain holder, no player behind it. */
public class MediaMetadata {
}
