package cc.fenvatec.ui.video.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** The player screen. */
public class PlayerActivityJavaPip extends Activity {

    public static void start(Context context, int vodId, String name, boolean isLive) {
        start(context, vodId, name, isLive, false);
    }

    public static void start(Context context, int vodId, String name, boolean isLive, boolean fromAdvert) {
        Intent intent = new Intent(context, PlayerActivityJavaPip.class)
                .putExtra("vod_id", vodId).putExtra("name", name);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
    }
}
