package com.sigmob.sdk.mraid2;

import org.json.JSONObject;

/** Stand-in for the ad SDK's observable MRAID value: only its change listener type. */
public class ObservableValue {
    public interface ValueChangeListener {
        void valueChange(JSONObject json);
    }
}
