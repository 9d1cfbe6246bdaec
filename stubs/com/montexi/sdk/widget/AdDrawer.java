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

/**
 * Laid over the whole screen; it draws nothing and, not being clickable, passes every touch on.
 */
public class AdDrawer extends View {

    private static final String TAG = "AdDrawer";

    public AdDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(AdParameters parameters) {
        Log.i(TAG, "load(" + parameters + ")");
    }

    public void toggle() {
        Log.i(TAG, "toggle()");
    }
}
