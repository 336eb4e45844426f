/*
 * Carries an event time and an Exception to DefaultAnalyticsCollector.access$12800 for each
 * listener invoked.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class q0 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final Exception b;

    public q0(AnalyticsListener.EventTime eventTime, Exception exc) {
        this.a = eventTime;
        this.b = exc;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // o1 and x have the same shape but call other accessors, so the class chosen decides which
        // handler runs.
        DefaultAnalyticsCollector.access$12800(this.a, this.b, (AnalyticsListener) obj);
    }
}
