/*
 * Bundles an event time, an int and a long, then hands all three plus the listener to
 * DefaultAnalyticsCollector.access$7700 when ListenerSet invokes it.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class p0 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final int b;
    public final long c;

    public p0(AnalyticsListener.EventTime eventTime, int i, long j) {
        this.a = eventTime;
        this.b = i;
        this.c = j;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The argument order is event time, int, long, listener.
        DefaultAnalyticsCollector.access$7700(this.a, this.b, this.c, (AnalyticsListener) obj);
    }
}
