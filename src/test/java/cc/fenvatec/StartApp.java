/*
 * A JUnit test run under Robolectric with native graphics, so the decor view really draws. It
 * starts StandInServer on fixed port 8080, points AppConstants.BASE_URL at it, builds MainAc and
 * waits for its first page. It then prints every shown text and writes a PNG, and stops the server
 * in finally whatever happens.
 */
package cc.fenvatec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.fenvatec.app.AppConstants;
import cc.fenvatec.ui.MainAc;

import com.jvzynb.tpd.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/**
 * The README's start: runs the server stand-in on 127.0.0.1:8080, launches the app's launcher in
 * its host (Robolectric), prints the texts it shows and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadData());
        // Set before the activity is built, since MainAc sends its config request during setup.
        AppConstants.BASE_URL = server.start(8080);
        try {
            MainAc main = Robolectric.buildActivity(MainAc.class).setup().get();
            // main_container gets a child only once the config answer has arrived and MainAc has
            // added its page.
            TestServer.waitUntil(() -> ((ViewGroup) main.findViewById(R.id.main_container)).getChildCount() > 0);
            View decor = main.getWindow().getDecorView();
            print(decor);
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The target folder must already exist, because FileOutputStream does not create it.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start.png");
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // Walks the views depth first in child order, printing only shown TextViews that hold some
        // text.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
