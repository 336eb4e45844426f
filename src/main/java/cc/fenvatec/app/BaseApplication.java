/*
 * Stores itself in a static field on create and holds App's player-settings cache.
 */
package cc.fenvatec.app;

import android.app.Application;
import android.widget.Toast;

import cc.fenvatec.bean.cms.PlayerSettingInfo;

public class BaseApplication extends Application {
    static BaseApplication instance;
    PlayerSettingInfo playerSettingInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static void showToast(String msg) {
        // Works only after onCreate has set instance.
        Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
    }
}
