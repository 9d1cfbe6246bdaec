/*
 * Builds a new HashMap from four string resources, under the keys aff, pub, app and market. Each
 * call reads the resources again and returns a fresh map.
 */
package gta.sa.cheats.analytics;

import android.content.Context;

import gta.sa.cheats.R;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsHelper {

    public static Map<String, String> constructParams(Context context) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("aff", context.getString(R.string.aff_id));
        attributes.put("pub", context.getString(R.string.user_id));
        attributes.put("app", context.getString(R.string.app_key));
        attributes.put("market", context.getString(R.string.market));
        return attributes;
    }
}
