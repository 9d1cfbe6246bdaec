/*
 * Stand-in for the ad and analytics SDK com.montexi.sdk, which no registry serves: it shows no ad
 * and sends nothing; each call only writes one log line, so a run shows what the app asked of it.
 */
package com.montexi.sdk.ads;

import android.app.Activity;
import android.util.Log;

import com.montexi.sdk.model.AdParameters;

public class VideoAds {

    private static final String TAG = "VideoAds";
    private static final VideoAds INSTANCE = new VideoAds();

    public static VideoAds get() {
        return INSTANCE;
    }

    public void onStart(AdParameters parameters, Activity activity) {
        Log.i(TAG, "onStart(" + parameters + ", " + activity.getLocalClassName() + ")");
    }

    public void show() {
        Log.i(TAG, "show()");
    }

    public void onStop() {
        Log.i(TAG, "onStop()");
    }
}
