/*
 * Holds an event time together with the LoadEventInfo and MediaLoadData of a load, and forwards
 * all three, with each AnalyticsListener, to DefaultAnalyticsCollector.access$8500.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class y implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final LoadEventInfo b;
    public final MediaLoadData c;

    /**
     * Both objects are stored as references and no null checks are made, so what callers pass is
     * what listeners receive.
     */
    public y(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        this.a = eventTime;
        this.b = loadEventInfo;
        this.c = mediaLoadData;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Runs once per listener with the same three stored values.
        DefaultAnalyticsCollector.access$8500(this.a, this.b, this.c, (AnalyticsListener) obj);
    }
}
