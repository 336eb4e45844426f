/*
 * Stores an event time and a Tracks object and, on each invoke, passes both with the listener to
 * DefaultAnalyticsCollector.access$11500.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.util.ListenerSet;

public final class z0 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final Tracks b;

    public z0(AnalyticsListener.EventTime eventTime, Tracks tracks) {
        this.a = eventTime;
        // Both fields are set only here and read on every invoke, so one instance can reach many
        // listeners.
        this.b = tracks;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.access$11500(this.a, this.b, (AnalyticsListener) obj);
    }
}
