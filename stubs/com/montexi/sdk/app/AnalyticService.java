/*
 * Stand-in for the ad and analytics SDK com.montexi.sdk, which no registry serves: it shows no ad
 * and sends nothing; each call only writes one log line, so a run shows what the app asked of it.
 */
package com.montexi.sdk.app;

import android.content.Context;
import android.util.Log;

import com.montexi.sdk.model.AdParameters;

public class AnalyticService {

    private static final String TAG = "AnalyticService";

    public static void start(Context context, AdParameters parameters) {
        Log.i(TAG, "start(" + parameters + ")");
    }

    public static void stop(Context context) {
        Log.i(TAG, "stop()");
    }
}
