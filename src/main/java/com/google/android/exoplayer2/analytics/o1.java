/*
 * Holds an event time and an Exception, and on each invoke forwards both, with the listener, to
 * DefaultAnalyticsCollector.access$14600.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class o1 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final Exception b;

    public o1(AnalyticsListener.EventTime eventTime, Exception exc) {
        this.a = eventTime;
        this.b = exc;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Null values are passed on unchecked, because no check is made here.
        DefaultAnalyticsCollector.access$14600(this.a, this.b, (AnalyticsListener) obj);
    }
}
