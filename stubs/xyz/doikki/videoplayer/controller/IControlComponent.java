package xyz.doikki.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

/** Stand-in for DKPlayer's control component: a view the player tells of its states. */
public interface IControlComponent {
    void attach(ControlWrapper controlWrapper);

    View getView();

    void onVisibilityChanged(boolean isVisible, Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
