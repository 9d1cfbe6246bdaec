/*
 * Stand-in for the ad and analytics SDK com.montexi.sdk, which no registry serves: it shows no ad
 * and sends nothing; each call only writes one log line, so a run shows what the app asked of it.
 */
package com.montexi.sdk.ads;

import android.app.Activity;
import android.util.Log;

import com.montexi.sdk.model.AdParameters;

public class Interstitial {

    private static final String TAG = "Interstitial";

    public Interstitial(Activity activity, AdParameters parameters) {
        Log.i(TAG, "new Interstitial(" + activity.getLocalClassName() + ", " + parameters + ")");
    }

    public void showAd() {
        Log.i(TAG, "showAd()");
    }

    public void showIfHome() {
        Log.i(TAG, "showIfHome()");
    }

    public void destroy() {
        Log.i(TAG, "destroy()");
    }
}
