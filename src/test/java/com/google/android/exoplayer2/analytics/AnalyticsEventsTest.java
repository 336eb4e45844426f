/*
 * Sends each analytics event object through a ListenerSet and expects exactly one
 * AnalyticsListener callback, with the expected name and arguments. A dynamic proxy implements the
 * listener and records every invocation into a shared list, which the loop clears before each row.
 * Each table row gives the event, the method name it must call and the payload that must follow
 * the shared EventTime.
 */
package com.google.android.exoplayer2.analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AnalyticsEventsTest {
    /**
     * One EventTime is shared by every event, so the first recorded argument can be compared with
     * it by equality.
     */
    private final AnalyticsListener.EventTime time = new AnalyticsListener.EventTime(42L);

    @Test
    public void eachEventReachesItsOwnCallbackWithItsPayload() {
        List<Object[]> calls = new ArrayList<>();
        // Every callback is recorded as its method name plus its arguments. The handler returns
        // null, which suits void callbacks. It relies on each call passing at least the EventTime,
        // because Proxy passes a null args array for methods without parameters, and Arrays.asList
        // would then throw.
        AnalyticsListener listener = (AnalyticsListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AnalyticsListener.class}, (proxy, method, args) -> {
                    calls.add(new Object[]{method.getName(), Arrays.asList(args)});
                    return null;
                });
        ListenerSet<AnalyticsListener> set = new ListenerSet<>();
        set.add(listener);
        MediaMetadata metadata = new MediaMetadata();
        MediaItem item = new MediaItem();
        LoadEventInfo info = new LoadEventInfo();
        MediaLoadData data = new MediaLoadData();
        PlaybackException error = new PlaybackException("boom");
        PlaybackParameters parameters = new PlaybackParameters();
        Player.Commands commands = new Player.Commands();
        Tracks tracks = new Tracks();
        Exception exception = new Exception("e");
        List<String> cues = Collections.singletonList("cue");
        // Numeric payloads must match the boxed type of the callback parameter. The row with 3 and
        // 70L expects an Integer and a Long, so writing 70 would give an Integer and fail the
        // equality check.
        Object[][] cases = {
                {new r(time), "onDrmKeysRestored"},
                {new p0(time, 3, 70L), "onDroppedVideoFrames", 3, 70L},
                {new y(time, info, data), "onLoadCompleted", info, data},
                {new u0(time, 9L), "onAudioPositionAdvancing", 9L},
                {new u(time, item, 2), "onMediaItemTransition", item, 2},
                {new o0(time, metadata), "onMediaMetadataChanged", metadata},
                {new x0(time, true, 1), "onPlayWhenReadyChanged", true, 1},
                {new t(time, parameters), "onPlaybackParametersChanged", parameters},
                {new y0(time, 4), "onPlaybackStateChanged", 4},
                {new v(time, error), "onPlayerError", error},
                {new r1(time, error), "onPlayerErrorChanged", error},
                {new w(time, metadata), "onPlaylistMetadataChanged", metadata},
                {new q(time, true), "onShuffleModeChanged", true},
                {new p1(time), "onSeekStarted"},
                {new z0(time, tracks), "onTracksChanged", tracks},
                {new x(time, exception), "onVideoCodecError", exception},
                {new t0(time, "dec"), "onVideoDecoderReleased", "dec"},
                {new p(time, 7), "onAudioSessionIdChanged", 7},
                {new q0(time, exception), "onAudioSinkError", exception},
                {new s0(time, commands), "onAvailableCommandsChanged", commands},
                {new s(time, cues), "onCues", cues},
                {new z(time), "onDrmKeysLoaded"},
                {new w0(time), "onDrmKeysRemoved"},
                {new o1(time, exception), "onDrmSessionManagerError", exception},
        };
        for (Object[] c : cases) {
            // Cleared per row so the size check counts only the calls this one event caused.
            calls.clear();
            set.send((ListenerSet.Event<AnalyticsListener>) c[0]);
            assertEquals(1, calls.size());
            assertEquals(c[1], calls.get(0)[0]);
            List<Object> expected = new ArrayList<>();
            expected.add(time);
            // For the dropped-frames row, subList(2, 4) takes 3 and 70L, so the expected list is
            // time, 3, 70L.
            expected.addAll(Arrays.asList(c).subList(2, c.length));
            assertArrayEquals(expected.toArray(), ((List<?>) calls.get(0)[1]).toArray());
        }
    }
}
