/*
 * Holds an event time and a PlaybackException and, on each invoke, passes both with the listener
 * to DefaultAnalyticsCollector.access$9700.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.util.ListenerSet;

public final class r1 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final PlaybackException b;

    public r1(AnalyticsListener.EventTime eventTime, PlaybackException playbackException) {
        this.a = eventTime;
        this.b = playbackException;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // v carries the same two types but calls access$9600, so the two classes are not
        // interchangeable.
        DefaultAnalyticsCollector.access$9700(this.a, this.b, (AnalyticsListener) obj);
    }
}
