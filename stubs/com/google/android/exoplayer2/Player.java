package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Player: only the nested Commands holder the analytics events carry. */
public interface Player {
    /**
     * Holds no commands here.
     */
    final class Commands {
    }
}
