/*
 * Pairs an event time with an int and delivers both to every AnalyticsListener it is invoked on,
 * via DefaultAnalyticsCollector.access$12600.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class p implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    /**
     * Stored exactly as given, with no range check.
     */
    public final int b;

    public p(AnalyticsListener.EventTime eventTime, int i) {
        this.a = eventTime;
        this.b = i;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.access$12600(this.a, this.b, (AnalyticsListener) obj);
    }
}
