package gta.sa.cheats.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.montexi.sdk.ads.Interstitial;
import com.montexi.sdk.ads.VideoAds;
import com.montexi.sdk.analytics.EventTracker;
import com.montexi.sdk.app.AnalyticService;
import com.montexi.sdk.app.OverlayActivity;
import com.montexi.sdk.model.AdParameters;
import com.montexi.sdk.widget.AdDrawer;
import com.montexi.sdk.widget.BannerView;

import gta.sa.cheats.MyApplication;
import gta.sa.cheats.R;
import gta.sa.cheats.analytics.AnalyticsHelper;
import gta.sa.cheats.fragments.ListFragment;
import gta.sa.cheats.models.Tab;

import java.util.List;
import java.util.Map;

public class MainActivity extends FragmentActivity {

    private List<Tab> tabs;
    private BannerView bannerView;
    private AdDrawer adDrawer;
    private Interstitial interstitial;
    private SharedPreferences sPref;

    private String COUNT_START = "countStart";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.main);

        trackEvents();

        loadAd();

        tabs = ((MyApplication) getApplication()).getModelTabs();

        initViews();
        initSearchBox();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addContentView(adDrawer, layoutParams);

        AdParameters videoAdParameters = new AdParameters.Builder()
                .setAppKey(getString(R.string.app_key))
                .setAffId(getString(R.string.aff_id))
                .setPlacementKey("vr_game")
                .setPublisherId(getString(R.string.user_id))
                .setMarket(getString(R.string.market))
                .setCampaign(getString(R.string.campaign))
                .setCreatedDate(getString(R.string.created_date))
                .setSize(AdParameters.AdSize.SMART_BANNER)
                .build();
        VideoAds.get().onStart(videoAdParameters,this);
        VideoAds.get().show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showOverlay();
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

    private void loadAd() {
        bannerView = findViewById(R.id.banner1);
        AdParameters bannerParameters = new AdParameters.Builder()
                .setAppKey(getString(R.string.app_key))
                .setPlacementKey(getString(R.string.placement))
                .setPublisherId(getString(R.string.user_id))
                .setMarket(getString(R.string.market))
                .setCampaign(getString(R.string.campaign))
                .setCreatedDate(getString(R.string.created_date))
                .setSize(AdParameters.AdSize.SMART_BANNER)
                .setAffId(getString(R.string.aff_id))
                .build();
        bannerView.loadAd(bannerParameters);
    }

    private void initViews() {
        setTitleView();
        loadViewPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (interstitial != null) {
            interstitial.destroy();
        }
        VideoAds.get().onStop();
    }

    private void loadViewPager() {
        PagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), tabs);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(adapter);

        PagerTabStrip pagerTabStrip = findViewById(R.id.pagerTitleStrip);

        pagerTabStrip.setDrawFullUnderline(true);

        for (int i = 0; i < pagerTabStrip.getChildCount(); ++i) {
            View nextChild = pagerTabStrip.getChildAt(i);
            if (nextChild instanceof TextView) {
                TextView textViewToConvert = (TextView) nextChild;
                textViewToConvert.setPadding(0, 20, 0, 10);
                textViewToConvert.setTextSize(20f);
            }
        }
    }

    private void setTitleView() {
        ImageView title_image = findViewById(R.id.titleImage);

        if (getResources().getIdentifier("title", "drawable", getPackageName()) != 0) {
            title_image.setImageResource(getResources().getIdentifier("title", "drawable", getPackageName()));
            title_image.setVisibility(View.VISIBLE);
        } else {
            title_image.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        AdParameters analyticParameters = new AdParameters.Builder()
                .setAppKey(getString(R.string.app_key))
                .setPlacementKey(getString(R.string.placement_f))
                .setPublisherId(getString(R.string.user_id))
                .setMarket(getString(R.string.market))
                .setCampaign(getString(R.string.campaign))
                .setCreatedDate(getString(R.string.created_date))
                .setSize(AdParameters.AdSize.BANNER_320x50)
                .setAffId(getString(R.string.aff_id))
                .build();
        AnalyticService.start(this, analyticParameters);
    }

    private void trackEvents() {

        sPref = getPreferences(MODE_PRIVATE);
        int startCount = sPref.getInt(COUNT_START, 1);
        Map<String, String> params = AnalyticsHelper.constructParams(this);

        if (startCount % 3 ==0) {
            EventTracker.getInstance(getApplicationContext())
                    .sendEvent(EventTracker.Event.CONVERSION, params);
            showRateUsDialog();
        }
        EventTracker.getInstance(getApplicationContext())
                .sendEvent("open_"+startCount, params);
        startCount++;
        setStartCount(startCount);
    }

    private void showRateUsDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.rate_us))
                .setMessage(getResources().getString(R.string.rate_us_message))
                .setNegativeButton(getResources().getString(R.string.ok), new DialogInterface. OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        final String appPackageName = getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                })
                .setPositiveButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    public void setStartCount(int startCount) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putInt(COUNT_START, startCount);
        ed.commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventTracker.getInstance(getApplicationContext()).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventTracker.getInstance(getApplicationContext()).activityStop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticService.stop(this);
    }

    protected class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Tab> tabsList;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Tab> tabsList) {
            super(fm);
            this.tabsList = tabsList;
        }

        @Override
        public Fragment getItem(int position) {
            return ListFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return tabsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getName();
        }
    }

    private void showOverlay(){
        Intent intent = new Intent(this,OverlayActivity.class);
        startActivity(intent);
        finish();
    }


}
