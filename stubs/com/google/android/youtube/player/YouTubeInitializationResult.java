/*
 * Stand-in for the YouTube player API, whose player service lives in the YouTube app and which no
 * registry serves: only the members that the app calls.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING,
    SERVICE_VERSION_UPDATE_REQUIRED,
    SERVICE_DISABLED,
    NETWORK_ERROR,
    DEVELOPER_KEY_INVALID,
    UNKNOWN_ERROR;

    /**
     * The errors that the user can mend by installing, updating or enabling the YouTube app.
     */
    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING || this == SERVICE_VERSION_UPDATE_REQUIRED || this == SERVICE_DISABLED;
    }

    /**
     * requestCode is ignored and only an OK button is offered, while the YouTube API's dialog can
     * start the fix.
     */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        String reason = name().toLowerCase().replace('_', ' ');
        return new AlertDialog.Builder(activity)
                .setTitle("YouTube")
                .setMessage("The YouTube player cannot start: " + reason + "."
                        + (isUserRecoverableError() ? " Install, update or enable the YouTube app." : ""))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
