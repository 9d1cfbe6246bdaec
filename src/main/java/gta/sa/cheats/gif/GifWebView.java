package gta.sa.cheats.gif;

import android.content.Context;
import android.webkit.WebView;

/**
 * A web view that shows one GIF, animated, from the assets.
 */
public class GifWebView extends WebView {

    public GifWebView(Context context) {
        super(context);
    }

    public void setGifAssetPath(String path) {
        loadUrl(path);
    }
}
