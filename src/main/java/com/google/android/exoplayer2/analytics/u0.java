/*
 * Keeps an event time and a long and delivers them, with each AnalyticsListener, to
 * DefaultAnalyticsCollector.access$8800.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class u0 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final long b;

    public u0(AnalyticsListener.EventTime eventTime, long j) {
        this.a = eventTime;
        // Stored as given, with no unit conversion or bounds check.
        this.b = j;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.access$8800(this.a, this.b, (AnalyticsListener) obj);
    }
}
