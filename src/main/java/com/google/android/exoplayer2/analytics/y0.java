/*
 * Pairs an event time with an int and delivers them to DefaultAnalyticsCollector.access$9400 for
 * each listener invoked.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class y0 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final int b;

    public y0(AnalyticsListener.EventTime eventTime, int i) {
        this.a = eventTime;
        this.b = i;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // p also carries an int but calls access$12600, so the two classes reach different
        // handlers.
        DefaultAnalyticsCollector.access$9400(this.a, this.b, (AnalyticsListener) obj);
    }
}
