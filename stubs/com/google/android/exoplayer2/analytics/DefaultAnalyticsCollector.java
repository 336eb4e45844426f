/*
 * Builds no EventTime and keeps no listener set, unlike ExoPlayer's collector; each static method
 * only forwards its arguments to one listener callback, and no onEvents call follows, whereas
 * ExoPlayer reports each batch again through onEvents.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

import java.util.List;

/** Stand-in for ExoPlayer's DefaultAnalyticsCollector: only the accessors the events call, each one callback. */
public class DefaultAnalyticsCollector {
    public static void access$7600(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        listener.onDrmKeysRestored(eventTime);
    }

    public static void access$7700(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs, AnalyticsListener listener) {
        listener.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs);
    }

    public static void access$8500(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, AnalyticsListener listener) {
        listener.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
    }

    public static void access$8800(AnalyticsListener.EventTime eventTime, long playoutStartSystemTimeMs, AnalyticsListener listener) {
        listener.onAudioPositionAdvancing(eventTime, playoutStartSystemTimeMs);
    }

    public static void access$8900(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int reason, AnalyticsListener listener) {
        listener.onMediaItemTransition(eventTime, mediaItem, reason);
    }

    public static void access$9000(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata, AnalyticsListener listener) {
        listener.onMediaMetadataChanged(eventTime, mediaMetadata);
    }

    public static void access$9200(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason, AnalyticsListener listener) {
        listener.onPlayWhenReadyChanged(eventTime, playWhenReady, reason);
    }

    public static void access$9300(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters, AnalyticsListener listener) {
        listener.onPlaybackParametersChanged(eventTime, playbackParameters);
    }

    public static void access$9400(AnalyticsListener.EventTime eventTime, int state, AnalyticsListener listener) {
        listener.onPlaybackStateChanged(eventTime, state);
    }

    public static void access$9600(AnalyticsListener.EventTime eventTime, PlaybackException error, AnalyticsListener listener) {
        listener.onPlayerError(eventTime, error);
    }

    public static void access$9700(AnalyticsListener.EventTime eventTime, PlaybackException error, AnalyticsListener listener) {
        listener.onPlayerErrorChanged(eventTime, error);
    }

    public static void access$9900(AnalyticsListener.EventTime eventTime, MediaMetadata playlistMetadata, AnalyticsListener listener) {
        listener.onPlaylistMetadataChanged(eventTime, playlistMetadata);
    }

    public static void access$10700(AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled, AnalyticsListener listener) {
        listener.onShuffleModeChanged(eventTime, shuffleModeEnabled);
    }

    public static void access$10800(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        listener.onSeekStarted(eventTime);
    }

    public static void access$11500(AnalyticsListener.EventTime eventTime, Tracks tracks, AnalyticsListener listener) {
        listener.onTracksChanged(eventTime, tracks);
    }

    public static void access$11900(AnalyticsListener.EventTime eventTime, Exception videoCodecError, AnalyticsListener listener) {
        listener.onVideoCodecError(eventTime, videoCodecError);
    }

    public static void access$12300(AnalyticsListener.EventTime eventTime, String decoderName, AnalyticsListener listener) {
        listener.onVideoDecoderReleased(eventTime, decoderName);
    }

    public static void access$12600(AnalyticsListener.EventTime eventTime, int audioSessionId, AnalyticsListener listener) {
        listener.onAudioSessionIdChanged(eventTime, audioSessionId);
    }

    public static void access$12800(AnalyticsListener.EventTime eventTime, Exception audioSinkError, AnalyticsListener listener) {
        listener.onAudioSinkError(eventTime, audioSinkError);
    }

    public static void access$13200(AnalyticsListener.EventTime eventTime, Player.Commands availableCommands, AnalyticsListener listener) {
        listener.onAvailableCommandsChanged(eventTime, availableCommands);
    }

    public static void access$13600(AnalyticsListener.EventTime eventTime, List cues, AnalyticsListener listener) {
        listener.onCues(eventTime, cues);
    }

    public static void access$13700(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        listener.onDrmKeysLoaded(eventTime);
    }

    public static void access$14300(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        listener.onDrmKeysRemoved(eventTime);
    }

    public static void access$14600(AnalyticsListener.EventTime eventTime, Exception error, AnalyticsListener listener) {
        listener.onDrmSessionManagerError(eventTime, error);
    }
}
