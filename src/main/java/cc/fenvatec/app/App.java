/*
 * Gives static access to app-wide state: the server config from setAppConfig, the signed-in user,
 * the picker's last state, and player settings that are cached in BaseApplication and stored in
 * SharedPreferences as Gson JSON. Config reads return null before setAppConfig, and the settings
 * calls need BaseApplication.onCreate to have run.
 */
package cc.fenvatec.app;

import android.content.Context;

import cc.fenvatec.bean.UserInfo;
import cc.fenvatec.bean.cms.PlayerSettingInfo;
import cc.fenvatec.bean.cms.TVHistory;
import cc.fenvatec.bean.qiji.http.config.AppConfig;

import com.google.gson.Gson;

/** App-wide state: the server's config, the signed-in user and the player settings. */
public class App {
    private static final App INSTANCE = new App();
    private static final String SETTINGS = "player_setting_info";

    /** The signed-in user, null when signed out. */
    public static UserInfo loginUser;

    private static TVHistory sortState;

    private AppConfig appConfig;

    public static App getInstance() {
        return INSTANCE;
    }

    public static Context getAppContext() {
        return BaseApplication.instance;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public AppConfig.Config getConfig() {
        return appConfig == null ? null : appConfig.config;
    }

    public AppConfig.SystemAdConfig getSystem_ad_config() {
        return appConfig == null ? null : appConfig.system_ad_config;
    }

    public static UserInfo getUser() {
        return loginUser;
    }

    public static UserInfo getUserInfo() {
        return loginUser;
    }

    /** The settings in use: read once from the app's preferences, or the defaults. */
    public static PlayerSettingInfo getPlayerSettingInfo() {
        BaseApplication app = BaseApplication.instance;
        // Preferences are read only on the first call, and later calls return the same cached
        // object, so edits to it show app-wide at once but persist only through
        // savePlayerSettingInfo.
        if (app.playerSettingInfo == null) {
            String json = app.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getString(SETTINGS, null);
            // Gson builds PlayerSettingInfo with its no-arg constructor, so keys missing from the
            // stored JSON keep their defaults.
            app.playerSettingInfo = json == null ? new PlayerSettingInfo() : new Gson().fromJson(json, PlayerSettingInfo.class);
        }
        return app.playerSettingInfo;
    }

    /** Makes the settings the ones in use and keeps them across runs. */
    public static void savePlayerSettingInfo(PlayerSettingInfo info) {
        BaseApplication app = BaseApplication.instance;
        app.playerSettingInfo = info;
        // The cache is set before the asynchronous apply, so getPlayerSettingInfo sees the new
        // settings before the write finishes.
        app.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putString(SETTINGS, new Gson().toJson(info)).apply();
    }

    /** The category picker's last recorded state, null before any. */
    public static TVHistory getSortState() {
        return sortState;
    }

    public static void recordHistory(TVHistory history) {
        sortState = history;
    }
}
