/*
 * Follows the app's start-up chain and prints it. Each activity is built from the intent its
 * predecessor started, until one starts nothing. That last activity is taken as the main screen,
 * and its tab titles and its first fragment's item titles are printed.
 */
package gta.sa.cheats;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import gta.sa.cheats.models.Items;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, its host here (the README's start command): launches the
 * activity that the manifest marks MAIN/LAUNCHER, follows each activity that it starts, and prints
 * what the main screen shows. The log lines show what the app asked of the ad SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        // Sends every log line, the ad and analytics calls included, to standard output so the run
        // shows them.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        while (intent != null) {
            System.out.println("== starting " + intent.getComponent().getShortClassName());
            // Loads the target class by the component name in the intent. A class that is not an
            // Activity fails here with ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // The loop ends when the activity just built started nothing, leaving that activity as
            // the last one.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        ViewPager pager = activity.findViewById(R.id.pager);
        System.out.println("== main screen: " + activity.getLocalClassName());
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("tab " + (i + 1) + ": " + pager.getAdapter().getPageTitle(i));
        }
        // The items come from the lV list view of the first fragment held by the support fragment
        // manager, so the last activity must be a FragmentActivity.
        ListView list = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.lV);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("  item: " + ((Items) list.getAdapter().getItem(i)).getTitle());
        }
    }
}
