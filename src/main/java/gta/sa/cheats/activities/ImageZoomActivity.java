package gta.sa.cheats.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.polites.android.GestureImageView;

import gta.sa.cheats.R;

public class ImageZoomActivity extends Activity {

    protected GestureImageView view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.empty);

        Bundle extras = getIntent().getExtras();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        view = new GestureImageView(this);
        String image = extras.getString("PATH_IMAGE");
        view.setLayoutParams(params);
        view.setImageResource(getResources().getIdentifier(image, "drawable", getPackageName()));


        ViewGroup layout = findViewById(R.id.layout);

        layout.addView(view);

        Toast.makeText(getApplicationContext(), R.string.image_zoom_message, Toast.LENGTH_LONG).show();

    }
}
