/*
 * Pairs an event time with a String and hands both, with the listener, to
 * DefaultAnalyticsCollector.access$12300 on invoke.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class t0 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final String b;

    public t0(AnalyticsListener.EventTime eventTime, String str) {
        this.a = eventTime;
        // A null string is stored and forwarded unchanged.
        this.b = str;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.access$12300(this.a, this.b, (AnalyticsListener) obj);
    }
}
