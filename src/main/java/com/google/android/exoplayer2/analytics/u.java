/*
 * Bundles an event time, a MediaItem and an int, and forwards all three plus each listener to
 * DefaultAnalyticsCollector.access$8900.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.ListenerSet;

public final class u implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final MediaItem b;
    public final int c;

    public u(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int i) {
        this.a = eventTime;
        this.b = mediaItem;
        this.c = i;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The arguments keep the constructor's order, with the listener placed last.
        DefaultAnalyticsCollector.access$8900(this.a, this.b, this.c, (AnalyticsListener) obj);
    }
}
