/*
 * Stand-in for the ad and analytics SDK com.montexi.sdk, which no registry serves: it shows no ad
 * and sends nothing; each call only writes one log line, so a run shows what the app asked of it.
 */
package com.montexi.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.montexi.sdk.model.AdParameters;

public class BannerView extends View {

    private static final String TAG = "BannerView";

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdParameters parameters) {
        Log.i(TAG, "loadAd(" + parameters + ")");
    }

    public void destroy() {
        Log.i(TAG, "destroy()");
    }
}
