/*
 * Stores an event time and a PlaybackParameters object, then passes both, with each
 * AnalyticsListener it is invoked on, to DefaultAnalyticsCollector.access$9300.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class t implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final PlaybackParameters b;

    public t(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
        this.a = eventTime;
        this.b = playbackParameters;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The cast throws ClassCastException if the object is not an AnalyticsListener.
        DefaultAnalyticsCollector.access$9300(this.a, this.b, (AnalyticsListener) obj);
    }
}
