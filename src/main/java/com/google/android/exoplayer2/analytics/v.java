/*
 * Holds an event time and a PlaybackException and, on each invoke, forwards both with the listener
 * to DefaultAnalyticsCollector.access$9600.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.util.ListenerSet;

public final class v implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final PlaybackException b;

    public v(AnalyticsListener.EventTime eventTime, PlaybackException playbackException) {
        this.a = eventTime;
        this.b = playbackException;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // r1 carries the same types but targets access$9700, so instances of the two classes lead
        // to different handlers.
        DefaultAnalyticsCollector.access$9600(this.a, this.b, (AnalyticsListener) obj);
    }
}
