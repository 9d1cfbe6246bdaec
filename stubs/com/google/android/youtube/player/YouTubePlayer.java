/*
 * Stand-in for the YouTube player API, whose player service lives in the YouTube app and which no
 * registry serves: only the members that the app calls.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void cueVideo(String videoId);

    /**
     * Empty here, whereas the YouTube API's Provider declares initialize.
     */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }
}
