/*
 * Stand-in for the YouTube player API, whose player service lives in the YouTube app and which no
 * registry serves: only the members that the app calls.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;

public class YouTubeStandalonePlayer {

    static final String YOUTUBE_PACKAGE = "com.google.android.youtube";
    private static final String EXTRA_RESULT = "initialization_result";

    /**
     * An intent addressed to the YouTube app, so that it resolves only where that app is installed.
     */
    public static Intent createVideoIntent(Activity activity, String apiKey, String videoId) {
        return new Intent(Intent.ACTION_VIEW)
                .setPackage(YOUTUBE_PACKAGE)
                .putExtra("api_key", apiKey)
                .putExtra("video_id", videoId);
    }

    public static YouTubeInitializationResult getReturnedInitializationResult(Intent intent) {
        String result = intent == null ? null : intent.getStringExtra(EXTRA_RESULT);
        return result == null ? YouTubeInitializationResult.UNKNOWN_ERROR
                : YouTubeInitializationResult.valueOf(result);
    }
}
