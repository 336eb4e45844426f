package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class r implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;

    public r(AnalyticsListener.EventTime eventTime) {
        this.a = eventTime;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.access$7600(this.a, (AnalyticsListener) obj);
    }
}
