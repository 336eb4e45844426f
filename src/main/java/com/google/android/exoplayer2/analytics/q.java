/*
 * Stores an event time and a boolean and forwards them, with each AnalyticsListener, to
 * DefaultAnalyticsCollector.access$10700 when invoked.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class q implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final boolean b;

    public q(AnalyticsListener.EventTime eventTime, boolean z) {
        this.a = eventTime;
        this.b = z;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // A non-AnalyticsListener argument fails at this cast with ClassCastException.
        DefaultAnalyticsCollector.access$10700(this.a, this.b, (AnalyticsListener) obj);
    }
}
