/*
 * Captures an event time and a Player.Commands value so that ListenerSet can deliver them to each
 * AnalyticsListener through DefaultAnalyticsCollector.access$13200.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class s0 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final Player.Commands b;

    public s0(AnalyticsListener.EventTime eventTime, Player.Commands commands) {
        this.a = eventTime;
        this.b = commands;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Runs once per listener, each time with the same two stored values.
        DefaultAnalyticsCollector.access$13200(this.a, this.b, (AnalyticsListener) obj);
    }
}
