package gta.sa.cheats.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.montexi.sdk.ads.Interstitial;
import com.montexi.sdk.analytics.EventTracker;
import com.montexi.sdk.app.AnalyticService;
import com.montexi.sdk.model.AdParameters;
import com.montexi.sdk.widget.AdDrawer;
import com.montexi.sdk.widget.BannerView;

import gta.sa.cheats.MyApplication;
import gta.sa.cheats.R;
import gta.sa.cheats.adapters.ContentListAdapter;
import gta.sa.cheats.models.Content;
import gta.sa.cheats.models.Tab;
import gta.sa.cheats.utils.ViewFactory;

import java.util.ArrayList;
import java.util.List;

public class ContentActivity extends Activity {

    private static final int REQ_START_STANDALONE_PLAYER = 1;

    private static final int AD_INCENT_ID = 0;
    private static final int AD_INSTALL = 1;
    private static final int AD_INTERSTITIAL = 2;

    private static final String TAG_TAB_ID = "tabId";
    private static final String TAG_CONTENT_ID = "contentId";

    private List<Tab> tabs;

    private int tabId;
    private int contentId;
    private List<MediaPlayer> mediaPlayers;
    private AdDrawer adDrawer;

    private BannerView bannerView;
    private Interstitial interstitial;

    private ViewFactory.ContentType contentTypePrevious;

    private SharedPreferences sPref;

    private String COUNT_PUB = "CountPub";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        sPref = getPreferences(MODE_PRIVATE);

        AdParameters parameters = new AdParameters.Builder()
                .setAppKey(getString(R.string.app_key))
                .setAffId(getString(R.string.aff_id))
                .setPlacementKey(getString(R.string.placement_i))
                .setMarket(getString(R.string.market))
                .setCampaign(getString(R.string.campaign))
                .setCreatedDate(getString(R.string.created_date))
                .setPublisherId(getString(R.string.user_id))
                .build();

        int counter = getPubCount();
        switch (counter % 3){
            case 0:
                interstitial = new Interstitial(this, parameters);
                interstitial.showAd();
                break;
            case 1:

                break;
            case 2:
                interstitial = new Interstitial(this, parameters);
                interstitial.showAd();
                break;

        }

        counter++;
        setPubCount(counter);



        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            tabId = extras.getInt(TAG_TAB_ID);
            contentId = extras.getInt(TAG_CONTENT_ID);
        }

        setContentView(R.layout.activity_content);

        bannerView = findViewById(R.id.banner1);
        AdParameters bannerParameters = new AdParameters.Builder()
                .setAppKey(getString(R.string.app_key))
                .setPlacementKey(getString(R.string.placement))
                .setPublisherId(getString(R.string.user_id))
                .setMarket(getString(R.string.market))
                .setCampaign(getString(R.string.campaign))
                .setCreatedDate(getString(R.string.created_date))
                .setAffId(getString(R.string.aff_id))
                .build();

        bannerView.loadAd(bannerParameters);




        mediaPlayers = new ArrayList<>();
        tabs = ((MyApplication) getApplication()).getModelTabs();

        initViews();
        initSearchBox();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addContentView(adDrawer, layoutParams);


    }

    private void initSearchBox() {
        adDrawer = new AdDrawer(this, null);

        AdParameters loadParameters = new AdParameters.Builder().setAffId(getString(R.string.aff_id))
                .setAppKey(getString(R.string.app_key))
                .setPublisherId(getString(R.string.user_id))
                .setPlacementKey(getString(R.string.placement))
                .setMarket(getString(R.string.market))
                .setCampaign(getString(R.string.campaign))
                .setCreatedDate(getString(R.string.created_date))
                .build();

        adDrawer.load(loadParameters);

        adDrawer.toggle();
        adDrawer.toggle();
    }

    private void initViews(){
        TextView titleTextView = findViewById(R.id.title);
        titleTextView.setText(tabs.get(tabId).getItems(contentId).getTitle());

        List<Content> contentList = tabs.get(tabId).getItems(contentId).getArrayContent();

        ViewFactory viewFactory = new ViewFactory();
        ListView contentListView = findViewById(R.id.content_list_view);
        contentListView.setAdapter(new ContentListAdapter(this, contentList, viewFactory, mediaPlayers));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == REQ_START_STANDALONE_PLAYER && resultCode != RESULT_OK) {
            YouTubeInitializationResult errorReason =
                    YouTubeStandalonePlayer.getReturnedInitializationResult(intent);
            if (errorReason.isUserRecoverableError()) {
                errorReason.getErrorDialog(this, 0).show();
            } else {
                String errorMessage =
                        String.format(getString(R.string.error_player), errorReason.toString());
                        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

    public void setPubCount(int pubCount) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putInt(COUNT_PUB, pubCount);
        ed.commit();
    }

    public int getPubCount() {
        return sPref.getInt(COUNT_PUB, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        for(int i = 0; i < mediaPlayers.size(); i++) {
            mediaPlayers.get(i).release();
        }

        if (bannerView != null) {
            bannerView.destroy();
        }

        if (interstitial != null) {
            interstitial.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(interstitial!=null) {
            interstitial.showIfHome();
        }
        AdParameters analyticParameters = new AdParameters.Builder()
                .setAppKey(getString(R.string.app_key))
                .setPlacementKey(getString(R.string.placement_f))
                .setPublisherId(getString(R.string.user_id))
                .setMarket(getString(R.string.market))
                .setCampaign(getString(R.string.campaign))
                .setCreatedDate(getString(R.string.created_date))
                .setAffId(getString(R.string.aff_id))
                .build();
        AnalyticService.start(this, analyticParameters);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticService.stop(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventTracker.getInstance(this).activityStop(this);
    }

}
