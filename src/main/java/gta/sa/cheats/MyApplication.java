/*
 * Sets up the shared image loader when the process starts and keeps one tab list parsed from the
 * bundled data file. The list is read on the first getModelTabs call, and later calls return that
 * same list.
 */
package gta.sa.cheats;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import gta.sa.cheats.models.Tab;
import gta.sa.cheats.utils.JsonParser;

import org.json.JSONException;

import java.io.IOException;
import java.util.List;

public class MyApplication extends Application {

    private List<Tab> modelTabs;

    @Override
    public void onCreate() {
        super.onCreate();
        // The image loader has to be initialised before any screen loads an image through it, so
        // this runs in onCreate.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * The tabs of the assets' data file, parsed on the first call.
     */
    public List<Tab> getModelTabs() {
        if (modelTabs == null) {
            try {
                modelTabs = JsonParser.parseJSON(this, JsonParser.JSON_FILE_NAME);
            } catch (IOException | JSONException e) {
                // A read or parse failure becomes an unchecked exception, so callers never get a
                // null list. Because modelTabs stays null, the next call tries the parse again.
                throw new IllegalStateException("Cannot read " + JsonParser.JSON_FILE_NAME, e);
            }
        }
        return modelTabs;
    }
}
