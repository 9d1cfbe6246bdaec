/*
 * Drives the app's jobs end to end under Robolectric. Each test builds real activities from
 * intents and triggers clicks, broadcasts and lifecycle steps. It then checks the next started
 * intent, the shown views, toasts and dialogs, and the log lines that the ad and analytics classes
 * write. Expectations follow the shipped data: tab 0 "Codes", tab 1 "Media", and a second item
 * titled "Weather". A create listener records every MediaPlayer, and events() turns the
 * EventTracker log into the ordered list of sent event names.
 */
package gta.sa.cheats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.montexi.sdk.app.OverlayActivity;

import gta.sa.cheats.activities.ContentActivity;
import gta.sa.cheats.activities.ImageZoomActivity;
import gta.sa.cheats.activities.MainActivity;
import gta.sa.cheats.activities.NoInternetConnectionActivity;
import gta.sa.cheats.activities.StartActivity;
import gta.sa.cheats.activities.VideoWebViewActivity;
import gta.sa.cheats.adapters.ContentListAdapter;
import gta.sa.cheats.gif.GifWebView;
import gta.sa.cheats.models.Content;
import gta.sa.cheats.receivers.RewardReceiver;
import gta.sa.cheats.utils.ViewFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One test a job of the app, through its own classes as the manifest joins them, on the shipped
 * data.json.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every MediaPlayer made during the test, in creation order. Music tests find the player that
     * a build or a click made by its index here.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void giveMediaInfo() {
        // Gives every data source media info, 1000 ms long and prepared with no delay, so
        // Robolectric's player can load and play the app's sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * Robolectric clears ShadowLog between tests, so this lists only the current test's events.
     */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventTracker")) {
            if (item.msg.startsWith("sendEvent(")) {
                // A line such as "sendEvent(open_1, {})" gives "open_1": the text between the
                // 10-character prefix "sendEvent(" and the first comma.
                events.add(item.msg.substring(10, item.msg.indexOf(',')));
            }
        }
        return events;
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the activity has done all its
     * start-up work before the test inspects it.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes the oldest started-activity intent not yet taken, or null when none is queued. Each
     * call consumes one, so a second call sees the next intent.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Opens the content screen for item index "item" of tab index "tab" through the tabId and
     * contentId extras.
     */
    private static ContentActivity content(int tab, int item) {
        return start(ContentActivity.class, new Intent().putExtra("tabId", tab).putExtra("contentId", item));
    }

    /**
     * Builds the row at position afresh, with no recycled view, and returns its first child. That
     * child is the view the entry is shown in: an ImageView for an image, a GifWebView for a GIF.
     */
    private static View row(ContentActivity activity, int position) {
        ListView list = activity.findViewById(R.id.content_list_view);
        return ((ViewGroup) list.getAdapter().getView(position, null, list)).getChildAt(0);
    }

    @Test
    public void startSendsDownloadOnceAndWaitsForNetwork() {
        // With Robolectric's default connected network, the start screen goes straight on to the
        // main screen.
        Intent main = next(start(StartActivity.class, null));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The default network info is kept in "online" so it can be restored later. Setting no
        // active network makes the app see itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Intent offline = next(start(StartActivity.class, null));
        // Two starts produce one DOWNLOAD event, so the event is not sent on every start.
        assertEquals(List.of("DOWNLOAD"), events());
        assertEquals(NoInternetConnectionActivity.class.getName(), offline.getComponent().getClassName());
        Activity waiting = start(NoInternetConnectionActivity.class, offline);
        FrameLayout container = waiting.findViewById(R.id.layout_container);
        // The waiting screen puts the no-connection label as the first child of its container, and
        // it starts nothing while offline.
        assertEquals(app.getString(R.string.label_no_internet_connection), ((TextView) container.getChildAt(0)).getText());
        assertNull(next(waiting));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Restoring the network is not enough on its own. The screen acts on the connectivity
        // broadcast, and the main looper must run for its receiver to get it.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), next(waiting).getComponent().getClassName());
    }

    @Test
    public void mainScreenShowsTabsAndItemsAndCountsStarts() {
        MainActivity main = start(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Codes", pager.getAdapter().getPageTitle(0));
        assertEquals("Media", pager.getAdapter().getPageTitle(1));
        ListView list = main.findViewById(R.id.lV);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Weather", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText());

        // Each launch sends open_N, where N counts launches across activity instances. No rating
        // dialog appears before the third launch.
        start(MainActivity.class, null);
        assertEquals(List.of("open_1", "open_2"), events());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void thirdStartAsksToRateInTheStore() {
        start(MainActivity.class, null);
        start(MainActivity.class, null);
        MainActivity third = start(MainActivity.class, null);
        // The third launch sends CONVERSION ahead of open_3 and shows the rating dialog.
        assertEquals(List.of("open_1", "open_2", "CONVERSION", "open_3"), events());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // checkActivities(true) makes startActivity throw when nothing resolves an intent. The
        // first tap registers only the web address, so the market link fails and the app falls
        // back to the web page. The second tap adds a market viewer, so the market link is used.
        // The order matters, because registered handlers stay for the rest of the test.
        shadowOf(app).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=gta.sa.cheats";
        assertEquals(web, clickToRate(dialog, third, web));
        assertEquals("market://details?id=gta.sa.cheats", clickToRate(dialog, third, "market://details?id=gta.sa.cheats"));
    }

    /** Taps OK once an app can view the address, and returns the address that it was asked to view. */
    private String clickToRate(AlertDialog dialog, Activity activity, String address) {
        // Registers a made-up viewer for exactly this ACTION_VIEW address so that it resolves. It
        // then taps the negative button, which carries the rating action, runs the looper so the
        // click is handled, and reads the started intent's data.
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "viewer";
        handler.activityInfo.name = "viewer.View";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(address)), handler);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next(activity).getDataString();
    }

    @Test
    public void backOpensOverlayAndClosesMainScreen() {
        MainActivity main = start(MainActivity.class, null);
        // Back starts the overlay activity and finishes the main screen in the same step.
        main.onBackPressed();
        assertEquals(OverlayActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void tappingAnItemOpensItsContentWithAnInterstitialTwiceInThree() {
        MainActivity main = start(MainActivity.class, null);
        ListView list = main.findViewById(R.id.lV);
        // Taps the second row, "Weather", then opens the content screen from the intent that the
        // tap started, as the system would.
        shadowOf(list).performItemClick(1);
        ContentActivity content = start(ContentActivity.class, next(main));
        assertEquals("Weather", ((TextView) content.findViewById(R.id.title)).getText());
        assertEquals(2, ((ListView) content.findViewById(R.id.content_list_view)).getAdapter().getCount());

        // Two more openings make three content screens in all. Two showAd() lines mean that an
        // interstitial is shown on two of the three.
        content(0, 0);
        content(0, 0);
        assertEquals(2, ShadowLog.getLogsForTag("Interstitial").stream().filter(l -> l.msg.equals("showAd()")).count());
    }

    @Test
    public void imageRowShowsTheDrawableAndOpensTheZoom() throws InterruptedException {
        ContentActivity content = content(0, 0);
        ImageView image = (ImageView) row(content, 1);
        // The drawable arrives asynchronously, so the test polls up to 100 times, 20 ms apart
        // (about 2 s). Each round sleeps and then runs the main looper so that posted results
        // reach the view.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());

        image.performClick();
        Intent zoom = next(content);
        // The zoom intent carries the image's name without its extension, and the zoom screen
        // resolves it to the drawable of that name.
        assertEquals("screen_map", zoom.getStringExtra("PATH_IMAGE"));
        ImageZoomActivity zoomed = start(ImageZoomActivity.class, zoom);
        assertEquals(R.drawable.screen_map, shadowOf(((ImageView) ((ViewGroup) zoomed.findViewById(R.id.layout)).getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(app.getString(R.string.image_zoom_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gifRowLoadsTheAssetGif() {
        GifWebView gif = (GifWebView) row(content(0, 1), 1);
        assertEquals("file:///android_asset/weather.gif", shadowOf(gif).getLastLoadedUrl());
    }

    @Test
    public void musicButtonPlaysStopsAndLeavingStopsAll() {
        // A controller is kept, not just the activity, so the test can take the screen through
        // pause, stop and destroy at the end.
        org.robolectric.android.controller.ActivityController<ContentActivity> controller =
                Robolectric.buildActivity(ContentActivity.class,
                        new Intent().putExtra("tabId", 1).putExtra("contentId", 0)).setup();
        View music = row(controller.get(), 0);
        assertEquals("Main theme", ((TextView) music.findViewById(R.id.textMusic)).getText());
        View button = music.findViewById(R.id.button_music);
        // The players made while the row was built are counted first. The first click plays the
        // last of those.
        int created = players.size();

        // Play, stop, play: the third click plays the newest player, which may be a fresh one,
        // because a stopped MediaPlayer must be prepared again before it plays.
        button.performClick();
        MediaPlayer first = players.get(created - 1);
        assertTrue(first.isPlaying());
        button.performClick();
        assertFalse(first.isPlaying());
        button.performClick();
        MediaPlayer second = players.get(players.size() - 1);
        assertTrue(second.isPlaying());

        // Leaving the screen through pause, stop and destroy must stop any music that is still
        // playing.
        controller.pause().stop().destroy();
        assertFalse(second.isPlaying());
    }

    @Test
    public void musicRowKeepsOnePlayerAndAMissingAssetKeepsTheList() {
        ContentActivity activity = content(1, 0);
        ListView list = activity.findViewById(R.id.content_list_view);
        // Clears the record so that only players made by the two getView calls below are counted.
        players.clear();
        View row = list.getAdapter().getView(0, null, list);
        // Passing the row back as convertView returns the same row. Across both calls exactly one
        // player is not in the END (released) state, so reuse leaves no second live player.
        assertSame(row, list.getAdapter().getView(0, row, list));
        int live = 0;
        for (MediaPlayer player : players) {
            live += shadowOf(player).getState() == ShadowMediaPlayer.State.END ? 0 : 1;
        }
        assertEquals(1, live);

        // A music entry whose asset does not exist still yields a row showing its name instead of
        // throwing.
        List<Content> missing = Collections.singletonList(
                new Content(ViewFactory.ContentType.MUSIC, "missing.mp3", "Missing"));
        View missingRow = new ContentListAdapter(activity, missing, new ViewFactory(), new ArrayList<>())
                .getView(0, null, list);
        assertEquals("Missing", ((TextView) missingRow.findViewById(R.id.textMusic)).getText());
    }

    @Test
    public void videoRowsOpenThePlayerOrTheWebView() {
        ContentActivity content = content(0, 0);
        // Row 2 of tab 0 item 0 holds a YouTube link.
        View youtube = row(content, 2).findViewById(R.id.button_video);
        youtube.performClick();
        // With no YouTube app able to take the intent, the click shows an error dialog and starts
        // nothing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(next(content));

        // Registers an activity in the YouTube package for ACTION_VIEW, so that the player intent
        // now resolves and is started for a result.
        ResolveInfo player = new ResolveInfo();
        player.activityInfo = new ActivityInfo();
        player.activityInfo.packageName = "com.google.android.youtube";
        player.activityInfo.name = "com.google.android.youtube.Player";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW).setPackage("com.google.android.youtube"), player);
        youtube.performClick();
        Intent started = shadowOf(content).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.youtube", started.getPackage());
        // A cancelled result with no data reads as UNKNOWN_ERROR, and the app reports it in the
        // error_player toast.
        shadowOf(content).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.error_player, YouTubeInitializationResult.UNKNOWN_ERROR),
                ShadowToast.getTextOfLatestToast());

        // A video link that is not YouTube, in tab 1 item 0, opens VideoWebViewActivity, which
        // loads the address itself.
        ContentActivity other = content(1, 0);
        row(other, 1).findViewById(R.id.button_video).performClick();
        Intent web = next(other);
        assertEquals(VideoWebViewActivity.class.getName(), web.getComponent().getClassName());
        WebView view = (WebView) ((ViewGroup) start(VideoWebViewActivity.class, web)
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/video/trailer.mp4", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void rewardReceiverIsRegistered() throws Exception {
        // getReceiverInfo throws NameNotFoundException when the manifest has no such receiver,
        // which fails the test.
        assertNotNull(app.getPackageManager().getReceiverInfo(new ComponentName(app, RewardReceiver.class), 0));
    }
}
