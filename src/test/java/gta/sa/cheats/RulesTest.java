/*
 * Checks, under Robolectric, the parser, the link and name helpers, and the connectivity test that
 * the app's jobs rely on. The parser reads JSON that a mocked Context serves as an asset, so each
 * case writes its own data instead of relying on a file.
 */
package gta.sa.cheats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import gta.sa.cheats.models.Content;
import gta.sa.cheats.utils.ConnectivityHelper;
import gta.sa.cheats.utils.JsonParser;
import gta.sa.cheats.utils.TextUtils;
import gta.sa.cheats.utils.ViewFactory.ContentType;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;

/**
 * The rules that the jobs rest on: parsing the data file, reading links and names, and telling
 * whether the network is there.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Mocks only as much of Context as the parser uses. getAssets() returns a mock whose
     * open("test.json") gives the JSON as UTF-8 bytes, and any other name gives null.
     */
    private static Context assetsWith(String json) throws Exception {
        Context context = mock(Context.class);
        AssetManager assets = mock(AssetManager.class);
        when(context.getAssets()).thenReturn(assets);
        // Every open call returns this same stream, so a second parse within one test would read
        // an exhausted stream.
        when(assets.open("test.json")).thenReturn(new ByteArrayInputStream(json.getBytes("UTF-8")));
        return context;
    }

    @Test
    public void parserReadsEachContentType() throws Exception {
        // Single quotes keep the JSON readable, and the replace below turns them into double
        // quotes. The Java literal a\\\\b becomes the JSON text a\\b, which decodes to a, a
        // backslash and b.
        String item = "{'icon':'i.png','title':'T','description':'D','content':["
                + "{'type':'text','value':'a\\\\b'},{'type':'image','value':'x.png'},{'type':'gif','value':'g.gif'},"
                + "{'type':'music','value':'m.mp3','name':'Song'},{'type':'video','value':'v'},{'type':'other','value':'o'}]}";
        List<Content> content = JsonParser.parseJSON(assetsWith(("{'tabs':[{'name':'N','items':[" + item + "]}]}")
                .replace('\'', '"')), "test.json").get(0).getItems(0).getArrayContent();
        ContentType[] types = new ContentType[content.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = content.get(i).getType();
        }
        // Each lowercase type name maps to its ContentType, and the unknown "other" gives a null
        // type rather than an error.
        assertEquals(Arrays.asList(ContentType.TEXT, ContentType.IMAGE, ContentType.GIF, ContentType.MUSIC,
                ContentType.VIDEO, null), Arrays.asList(types));
        // The expected "ab" shows that the parser drops the backslash from text. The name is read
        // for the music entry.
        assertEquals("ab", content.get(0).getValue());
        assertEquals("Song", content.get(3).getName());
    }

    @Test
    public void parserAbortsOnAMissingKey() throws Exception {
        // The item lacks its description key, and the whole parse fails with JSONException rather
        // than skipping the item or using a default.
        Context context = assetsWith("{\"tabs\":[{\"name\":\"N\",\"items\":[{\"icon\":\"i\",\"title\":\"T\",\"content\":[]}]}]}");
        assertThrows(JSONException.class, () -> JsonParser.parseJSON(context, "test.json"));
    }

    @Test
    public void youtubeIdsAndFileNames() {
        // All three link forms give the same id, underscore and hyphen included, while the same
        // path on another host gives null.
        assertEquals("abc_DEF-123", TextUtils.getYoutubeID("https://www.youtube.com/watch?v=abc_DEF-123"));
        assertEquals("abc_DEF-123", TextUtils.getYoutubeID("https://youtu.be/abc_DEF-123"));
        assertEquals("abc_DEF-123", TextUtils.getYoutubeID("https://www.youtube.com/embed/abc_DEF-123"));
        assertNull(TextUtils.getYoutubeID("https://example.com/watch?v=abc_DEF-123"));
        assertEquals("screen_map", TextUtils.removeExtension("screen_map.png"));
    }

    @Test
    public void connectingCountsAsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network that is still CONNECTING counts as connected. A DISCONNECTED network and no
        // active network both count as offline.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertTrue(ConnectivityHelper.isInternetConnected(context));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(ConnectivityHelper.isInternetConnected(context));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(ConnectivityHelper.isInternetConnected(context));
    }
}
