package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's MediaItem: a plain holder, no player behind it. */
public class MediaItem {
}
