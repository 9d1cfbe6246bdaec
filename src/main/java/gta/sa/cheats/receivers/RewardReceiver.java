/*
 * A broadcast receiver whose onReceive takes no action for any intent it is delivered.
 */
package gta.sa.cheats.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RewardReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
