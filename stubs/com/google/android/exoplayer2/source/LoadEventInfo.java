package com.google.android.exoplayer2.source;

/** Stand-in for ExoPlayer's LoadEventInfo: a plain holder, no player behind it. */
public class LoadEventInfo {
}
