/*
 * Wraps an event time and a raw List and forwards them, with each listener, to
 * DefaultAnalyticsCollector.access$13600.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

public final class s implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final List b;

    public s(AnalyticsListener.EventTime eventTime, List list) {
        this.a = eventTime;
        // The field keeps this same List reference, so any change made to the list before invoke
        // is what listeners receive.
        this.b = list;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.access$13600(this.a, this.b, (AnalyticsListener) obj);
    }
}
