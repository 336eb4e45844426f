/*
 * Keeps the time a reward ad was last watched in private preferences and says whether another ad
 * is needed.
 */
package cc.fenvatec.util;

import android.content.Context;
import android.content.SharedPreferences;

import cc.fenvatec.app.App;

public class AppUtil {
    /** A watched reward ad makes asking for updates free for this long. */
    private static final long REWARD_AD_VALID_MS = 30 * 60 * 1000L;
    private static final String PREFS = "app_util";
    private static final String REWARD_AD_WATCHED_AT = "reward_ad_watched_at";

    /** True unless a reward ad was watched in the last 30 minutes. */
    public static boolean needRewardAd() {
        long watchedAt = prefs().getLong(REWARD_AD_WATCHED_AT, 0);
        // With no stored time the value reads as 0, so the gap is huge and an ad is needed. If the
        // ad was watched at t, the answer stays false until t + 1,800,000 ms.
        return System.currentTimeMillis() - watchedAt >= REWARD_AD_VALID_MS;
    }

    public static void onRewardAdWatched() {
        prefs().edit().putLong(REWARD_AD_WATCHED_AT, System.currentTimeMillis()).apply();
    }

    private static SharedPreferences prefs() {
        return App.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
