/*
 * Helpers that start StandInServer on port 0, which lets the system pick a free port, and set
 * AppConstants.BASE_URL to what start returns.
 */
package cc.fenvatec;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cc.fenvatec.app.AppConstants;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Runs the server stand-in on a free port for a test and waits for the app's answers. */
public final class TestServer {
    public static StandInServer start(JsonObject data) throws IOException {
        StandInServer server = new StandInServer(data);
        AppConstants.BASE_URL = server.start(0);
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the main-thread work queued so far, such as answer callbacks posted from
            // network threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is tested before the deadline, so one met just late still passes;
            // otherwise the wait fails after 10,000 ms.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // A short sleep lets background threads make progress between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
