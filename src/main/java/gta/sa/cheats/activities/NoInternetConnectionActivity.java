package gta.sa.cheats.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.montexi.sdk.ads.util.ActivityUtil;
import com.montexi.sdk.analytics.EventTracker;

import gta.sa.cheats.R;
import gta.sa.cheats.utils.ConnectivityHelper;

public class NoInternetConnectionActivity extends Activity {

    private TextView textView;

    private Class<? extends Activity> callingActivity;
    private Bundle bundle;

    private final BroadcastReceiver networkBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityHelper.isInternetConnected(context)) {
                startMainActivity();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_commercial);

        textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(getString(R.string.label_no_internet_connection));
        textView.setTextColor(Color.BLACK);

        callingActivity = (Class<? extends Activity>) getIntent().getSerializableExtra("activity");
        bundle = getIntent().getParcelableExtra("activity_bundle");

        FrameLayout frameLayout = findViewById(R.id.layout_container);
        frameLayout.removeAllViews();
        frameLayout.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void startMainActivity() {
        Intent intent = new Intent(NoInternetConnectionActivity.this, callingActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ConnectivityHelper.isInternetConnected(this)) {
            startMainActivity();
        } else {
            registerReceiver(networkBroadcastReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            unregisterReceiver(networkBroadcastReceiver);
        } catch (Throwable t) {
        }

        if (ActivityUtil.isHome(this)){

        }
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
