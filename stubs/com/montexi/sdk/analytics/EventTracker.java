/*
 * Stand-in for the ad and analytics SDK com.montexi.sdk, which no registry serves: it shows no ad
 * and sends nothing; each call only writes one log line, so a run shows what the app asked of it.
 */
package com.montexi.sdk.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EventTracker {

    private static final String TAG = "EventTracker";
    private static final EventTracker INSTANCE = new EventTracker();

    public enum Event {
        DOWNLOAD,
        CONVERSION
    }

    public static EventTracker getInstance(Context context) {
        return INSTANCE;
    }

    public void sendEvent(Event event, Map<String, String> params) {
        sendEvent(event.name(), params);
    }

    public void sendEvent(String event, Map<String, String> params) {
        Log.i(TAG, "sendEvent(" + event + ", " + params + ")");
    }

    public void activityStart(Activity activity) {
        Log.i(TAG, "activityStart(" + activity.getLocalClassName() + ")");
    }

    public void activityStop(Activity activity) {
        Log.i(TAG, "activityStop(" + activity.getLocalClassName() + ")");
    }
}
