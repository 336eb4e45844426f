package com.sigmob.sdk.mraid2;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;

/** Plain stand-in for the ad SDK's MRAID host: a WebView that loads the URL it is given. */
public class MraidHost {
    public final WebView webView;

    public MraidHost(Context context) {
        webView = new WebView(context);
    }

    public static void loadUrl(MraidHost host, String url) {
        host.webView.loadUrl(url);
    }

    /** Keeps the last JSON value it is told. */
    public static class MraidState {
        public JSONObject value;

        public static void onValueChange(MraidState state, JSONObject json) {
            state.value = json;
        }
    }
}
