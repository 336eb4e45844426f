/*
 * A single instance is built at class load. showRewardAd never calls onError, and because
 * onAdClose is queued rather than called, the code after the showRewardAd call runs first.
 */
package cc.fenvatec.adv;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A plain stand-in for the reward ad SDK, which is not rebuilt here: the ad shows nothing and
 * closes as watched, on the main thread after the call returns.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showRewardAd(Context context, AdListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onAdClose);
    }
}
