package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Stand-in for DKPlayer's VideoView and its controller: a plain view that decodes and draws nothing.
 * It keeps the url, play state, position, duration, buffered percent, speed, mute, scale type,
 * rotation, full screen, lock and whether the controls show, and tells its control components.
 * Nothing plays by itself: setPlayState and setProgress move it (a test plays the media's part).
 */
public class VideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    /**
     * DKPlayer's VideoView also has buffering and start-aborted play states and a tiny-screen
     * player state, none of which exist here.
     */
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;
    private static final int FADE_OUT_MS = 4000;

    private final List<IControlComponent> components = new ArrayList<>();
    private final ControlWrapper controlWrapper = new ControlWrapper(this);
    private final Runnable fadeOut = this::hide;
    private String url;
    private int playState = STATE_IDLE;
    private boolean playing, mute, fullScreen, locked, showing, progressing;
    private long position, duration;
    private int bufferedPercentage, screenScaleType, normalHeight;
    private float speed = 1f, videoRotation;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap on the picture shows or hides the controls.
        setOnClickListener(v -> {
            if (showing) {
                hide();
            } else {
                show();
                startFadeOut();
            }
        });
    }

    public void addControlComponent(IControlComponent component) {
        components.add(component);
        component.attach(controlWrapper);
        addView(component.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Plays the url: from idle it goes through preparing and prepared. */
    public void start() {
        if (url == null) {
            return;
        }
        if (playState == STATE_IDLE || playState == STATE_ERROR || playState == STATE_PLAYBACK_COMPLETED) {
            // Both states are sent at once here, while DKPlayer's VideoView prepares the media
            // asynchronously and reports prepared only when its player calls back.
            setPlayState(STATE_PREPARING);
            setPlayState(STATE_PREPARED);
        }
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (playing) {
            setPlayState(STATE_PAUSED);
        }
    }

    /** Stops and forgets the media, ready for another url. */
    public void release() {
        position = 0;
        duration = 0;
        bufferedPercentage = 0;
        setPlayState(STATE_IDLE);
    }

    public void setPlayState(int state) {
        playState = state;
        if (state == STATE_PLAYING) {
            playing = true;
        } else if (state == STATE_PAUSED || state == STATE_IDLE || state == STATE_ERROR || state == STATE_PLAYBACK_COMPLETED) {
            playing = false;
        }
        for (IControlComponent component : components) {
            component.onPlayStateChanged(state);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** The media's part: where playback is, how long the media is and how much is buffered. */
    public void setProgress(long position, long duration, int bufferedPercentage) {
        this.position = position;
        this.duration = duration;
        this.bufferedPercentage = bufferedPercentage;
        tellProgress();
    }

    public void seekTo(long position) {
        this.position = position;
        tellProgress();
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    public void setProgressing(boolean progressing) {
        this.progressing = progressing;
        tellProgress();
    }

    private void tellProgress() {
        // Progress reaches the components only when setProgress, seekTo or setProgressing is
        // called, while DKPlayer's controller keeps polling the player on a repeating timer while
        // progress is on.
        if (progressing) {
            for (IControlComponent component : components) {
                component.setProgress((int) duration, (int) position);
            }
        }
    }

    public void setSpeed(float speed) {
        // Speed, mute, scale type and rotation are only stored here, while DKPlayer's VideoView
        // passes them on to its media player or render view.
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    public int getScreenScaleType() {
        return screenScaleType;
    }

    public void setVideoRotation(float rotation) {
        videoRotation = rotation;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Takes all the height its parent gives and tells the components. */
    public void startFullScreen() {
        if (fullScreen) {
            return;
        }
        fullScreen = true;
        // Only the layout height changes here, while DKPlayer's VideoView moves its player into
        // the activity's decor view and hides the system bars.
        normalHeight = getLayoutParams().height;
        getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        requestLayout();
        tellPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        if (!fullScreen) {
            return;
        }
        fullScreen = false;
        getLayoutParams().height = normalHeight;
        requestLayout();
        tellPlayerState(PLAYER_NORMAL);
    }

    private void tellPlayerState(int playerState) {
        for (IControlComponent component : components) {
            component.onPlayerStateChanged(playerState);
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        for (IControlComponent component : components) {
            component.onLockStateChanged(locked);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (!showing) {
            showing = true;
            tellVisibility();
        }
    }

    public void hide() {
        if (showing) {
            showing = false;
            stopFadeOut();
            tellVisibility();
        }
    }

    private void tellVisibility() {
        for (IControlComponent component : components) {
            component.onVisibilityChanged(showing, null);
        }
    }

    /** Hides the controls after a while unless stopped. */
    public void startFadeOut() {
        stopFadeOut();
        postDelayed(fadeOut, FADE_OUT_MS);
    }

    public void stopFadeOut() {
        removeCallbacks(fadeOut);
    }

    /** The height of a display cutout, 0 without one. */
    public int getCutoutHeight() {
        WindowInsets insets = getRootWindowInsets();
        DisplayCutout cutout = Build.VERSION.SDK_INT >= 28 && insets != null ? insets.getDisplayCutout() : null;
        return cutout == null ? 0 : Math.max(cutout.getSafeInsetTop(), cutout.getSafeInsetLeft());
    }
}
