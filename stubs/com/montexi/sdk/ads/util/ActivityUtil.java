/*
 * Stand-in for the ad and analytics SDK com.montexi.sdk, which no registry serves: it shows no ad
 * and sends nothing; each call only writes one log line, so a run shows what the app asked of it.
 */
package com.montexi.sdk.ads.util;

import android.content.Context;
import android.util.Log;

public class ActivityUtil {

    /**
     * The stand-in never tells that the user has gone to the home screen.
     */
    public static boolean isHome(Context context) {
        Log.i("ActivityUtil", "isHome()");
        return false;
    }
}
