/*
 * Keeps only an event time and forwards it, with each listener, to
 * DefaultAnalyticsCollector.access$13700.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class z implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;

    public z(AnalyticsListener.EventTime eventTime) {
        this.a = eventTime;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The cast fails with ClassCastException for any object that is not an AnalyticsListener.
        DefaultAnalyticsCollector.access$13700(this.a, (AnalyticsListener) obj);
    }
}
