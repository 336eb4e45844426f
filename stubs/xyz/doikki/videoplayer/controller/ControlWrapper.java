/*
 * Every call here goes straight to one VideoView, which stands in for both the media player and
 * the controller that DKPlayer's ControlWrapper receives as two separate objects.
 */
package xyz.doikki.videoplayer.controller;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import xyz.doikki.videoplayer.player.VideoView;

/** Stand-in for DKPlayer's ControlWrapper: hands a component's calls to the player stand-in. */
public class ControlWrapper {
    private final VideoView player;

    public ControlWrapper(VideoView player) {
        this.player = player;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    public long getDuration() {
        return player.getDuration();
    }

    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    public void setMute(boolean mute) {
        player.setMute(mute);
    }

    public void setScreenScaleType(int screenScaleType) {
        player.setScreenScaleType(screenScaleType);
    }

    public void setRotation(float rotation) {
        player.setVideoRotation(rotation);
    }

    public boolean isFullScreen() {
        return player.isFullScreen();
    }

    public void stopFullScreen() {
        player.stopFullScreen();
    }

    /** Leaves full screen in portrait, or enters it in landscape (the stand-in has no video size). */
    public void toggleFullScreenByVideoSize(Activity activity) {
        if (activity == null) {
            return;
        }
        if (player.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            player.stopFullScreen();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            player.startFullScreen();
        }
    }

    public boolean isShowing() {
        return player.isShowing();
    }

    public void show() {
        player.show();
    }

    public void hide() {
        player.hide();
    }

    public void startFadeOut() {
        player.startFadeOut();
    }

    public void stopFadeOut() {
        player.stopFadeOut();
    }

    public void startProgress() {
        player.setProgressing(true);
    }

    public void stopProgress() {
        player.setProgressing(false);
    }

    public boolean hasCutout() {
        return player.getCutoutHeight() > 0;
    }

    public int getCutoutHeight() {
        return player.getCutoutHeight();
    }
}
