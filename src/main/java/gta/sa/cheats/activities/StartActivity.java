package gta.sa.cheats.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.montexi.sdk.analytics.EventTracker;

import gta.sa.cheats.R;
import gta.sa.cheats.analytics.AnalyticsHelper;
import gta.sa.cheats.utils.ConnectivityHelper;

import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends Activity {

    private static final int SPLASH_TIMEOUT = 3000;
    private SharedPreferences settings;
    private Timer splashTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.start_activity);

        settings = getSharedPreferences("PREFERENCE", MODE_PRIVATE);

        doFirstRun();

        ImageView splash_image = findViewById(R.id.splash);
        if(getResources().getIdentifier("splash", "drawable", getPackageName()) != 0) {// если splash передан пользователем, то надо ждать 3 сек. и только потом переходить в основную активность
            splash_image.setImageResource(getResources().getIdentifier("splash", "drawable", getPackageName()));
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    Intent intent = new Intent(StartActivity.this, MainActivity.class);
                    nextActivity(intent);
                }};
            splashTimer = new Timer();
            splashTimer.schedule(timerTask, SPLASH_TIMEOUT);
        } else {
            Intent intent = new Intent(this, MainActivity.class); //если нет, то переходим сразу
            nextActivity(intent);
        }
    }

    private void nextActivity(Intent intent) {
        finish();
        if (!ConnectivityHelper.isInternetConnected(this)) {
            intent = new Intent(this, NoInternetConnectionActivity.class)
                    .putExtra("activity", MainActivity.class)
                    .putExtra("activity_bundle", intent.getExtras());
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashTimer != null) {
            splashTimer.cancel();
        }
    }

    private void doFirstRun() {
        SharedPreferences settings = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        if (settings.getBoolean("isFirstRun", true)) {

            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("isFirstRun", false);
            editor.commit();

            EventTracker.getInstance(this)
                    .sendEvent(EventTracker.Event.DOWNLOAD, AnalyticsHelper.constructParams(this));
        }
    }
}
