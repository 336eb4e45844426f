/*
 * Captures an event time and a MediaMetadata so that ListenerSet can replay them to each
 * AnalyticsListener through DefaultAnalyticsCollector.access$9000.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.ListenerSet;

public final class o0 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final MediaMetadata b;

    public o0(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {
        this.a = eventTime;
        this.b = mediaMetadata;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The cast throws ClassCastException if ListenerSet passes anything other than an
        // AnalyticsListener.
        DefaultAnalyticsCollector.access$9000(this.a, this.b, (AnalyticsListener) obj);
    }
}
