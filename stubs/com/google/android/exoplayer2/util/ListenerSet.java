package com.google.android.exoplayer2.util;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for ExoPlayer's ListenerSet: holds listeners and hands each event to all of them. */
public final class ListenerSet<T> {
    public interface Event<T> {
        void invoke(T listener);
    }

    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    public void add(T listener) {
        listeners.add(listener);
    }

    /**
     * Runs the listeners at once on the caller's thread, with no looper queue as in ExoPlayer.
     */
    public void send(Event<T> event) {
        for (T listener : listeners) {
            event.invoke(listener);
        }
    }
}
