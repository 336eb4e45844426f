/*
 * Keeps only an event time and, per invoke, passes it with the cast listener to
 * DefaultAnalyticsCollector.access$10800.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class p1 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;

    public p1(AnalyticsListener.EventTime eventTime) {
        // Set once here and read on every invoke, so one instance can serve many listeners.
        this.a = eventTime;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.access$10800(this.a, (AnalyticsListener) obj);
    }
}
