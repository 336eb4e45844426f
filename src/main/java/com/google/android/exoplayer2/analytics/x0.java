/*
 * Bundles an event time, a boolean and an int, handing all three and the listener to
 * DefaultAnalyticsCollector.access$9200 when invoked.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class x0 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final boolean b;
    public final int c;

    public x0(AnalyticsListener.EventTime eventTime, boolean z, int i) {
        this.a = eventTime;
        this.b = z;
        this.c = i;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The order is event time, boolean, int, listener, matching the constructor.
        DefaultAnalyticsCollector.access$9200(this.a, this.b, this.c, (AnalyticsListener) obj);
    }
}
