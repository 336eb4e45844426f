/*
 * Stores only an event time and passes it, with each cast listener, to
 * DefaultAnalyticsCollector.access$14300.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class w0 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;

    public w0(AnalyticsListener.EventTime eventTime) {
        this.a = eventTime;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Called once for every listener, reusing the single stored event time.
        DefaultAnalyticsCollector.access$14300(this.a, (AnalyticsListener) obj);
    }
}
