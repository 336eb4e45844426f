/*
 * Exercises two unrelated SDK pieces under Robolectric: how cache file names are built from URLs,
 * and whether MRAID tasks hand their data to the host objects.
 */
package com.sigmob.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.sigmob.sdk.mraid2.JsonValueForwarder;
import com.sigmob.sdk.mraid2.LoadUrlTask;
import com.sigmob.sdk.mraid2.MraidHost;
import com.sigmob.sdk.videocache.CacheKeyUtils;
import com.sigmob.sdk.videocache.file.ExtensionFileNameGenerator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SigmobPiecesTest {
    @Test
    public void cacheFileNameKeepsShortExtensionsOnly() {
        ExtensionFileNameGenerator generator = new ExtensionFileNameGenerator();
        // The key alone must be 32 characters, and a short extension such as .mp4 is appended
        // after it.
        String key = CacheKeyUtils.computeKey("http://h/v/a.mp4");
        assertEquals(32, key.length());
        assertEquals(key + ".mp4", generator.generateFileName("http://h/v/a.mp4"));
        // A five-letter extension is expected to be dropped, leaving the bare key.
        String longExt = "http://h/v/a.mpeg4";
        assertEquals(CacheKeyUtils.computeKey(longExt), generator.generateFileName(longExt));
        // Here the only dot sits in the host name, so the test expects no extension at all.
        String dotInPath = "http://h.com/v/a";
        assertEquals(CacheKeyUtils.computeKey(dotInPath), generator.generateFileName(dotInPath));
    }

    @Test
    public void mraidTasksReachTheHost() throws Exception {
        MraidHost host = new MraidHost(RuntimeEnvironment.getApplication());
        new LoadUrlTask(host, "https://ad.example/creative.html").run();
        // Read back through Robolectric's WebView shadow, so the page never has to load.
        assertEquals("https://ad.example/creative.html", shadowOf(host.webView).getLastLoadedUrl());
        MraidHost.MraidState state = new MraidHost.MraidState();
        JSONObject json = new JSONObject("{\"state\":\"expanded\"}");
        new JsonValueForwarder(state).valueChange(json);
        // assertSame requires the forwarder to store the very JSONObject passed in, not a copy.
        assertSame(json, state.value);
    }
}
