/*
 * Reports whether the active network counts as usable.
 */
package gta.sa.cheats.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityHelper {

    public static boolean isInternetConnected(Context context) {
        boolean lAnswer = false;

        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conMgr.getActiveNetworkInfo();

        if (info != null) {
            // Any state other than DISCONNECTED or DISCONNECTING counts as connected, so
            // CONNECTING, SUSPENDED and UNKNOWN all return true. No active network returns false.
            if (!(info.getState() == NetworkInfo.State.DISCONNECTED) && !(info.getState() == NetworkInfo.State.DISCONNECTING)) {
                lAnswer = true;
            }
        }
        return lAnswer;
    }
}
