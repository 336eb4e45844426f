/*
 * Carries an event time and an Exception to DefaultAnalyticsCollector.access$11900 for each
 * listener invoked.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class x implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final Exception b;

    public x(AnalyticsListener.EventTime eventTime, Exception exc) {
        this.a = eventTime;
        this.b = exc;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // o1 and q0 share this shape but call other accessors, so these classes cannot stand in
        // for one another.
        DefaultAnalyticsCollector.access$11900(this.a, this.b, (AnalyticsListener) obj);
    }
}
