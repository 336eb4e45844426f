/*
 * Captures an event time and a MediaMetadata for delivery to each AnalyticsListener through
 * DefaultAnalyticsCollector.access$9900.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.ListenerSet;

public final class w implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final MediaMetadata b;

    public w(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {
        this.a = eventTime;
        this.b = mediaMetadata;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // o0 holds the same types but calls access$9000, so which class is built selects the
        // handler.
        DefaultAnalyticsCollector.access$9900(this.a, this.b, (AnalyticsListener) obj);
    }
}
