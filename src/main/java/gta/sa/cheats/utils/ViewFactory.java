/*
 * Builds the view for each kind of Content and declares the ContentType values that the parser and
 * the adapter switch on. Text becomes a styled TextView. Images are looked up as drawable
 * resources by name and loaded through Universal Image Loader. GIFs are shown from assets in a
 * GifWebView, while video and music get inflated container layouts that the adapter wires up.
 */
package gta.sa.cheats.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import gta.sa.cheats.R;
import gta.sa.cheats.activities.ImageZoomActivity;
import gta.sa.cheats.gif.GifWebView;
import gta.sa.cheats.models.Content;

import java.io.IOException;

public class ViewFactory {

    /**
     * One shared option set is used for every image load: it caches in memory and on disk, applies
     * EXIF orientation, and decodes to RGB_565, which uses 2 bytes per pixel.
     */
    private static final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public enum ContentType {
        TEXT,
        VIDEO,
        MUSIC,
        IMAGE,
        GIF
    }

    public View getTextView(Context context,Content content) {

        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setText(content.getValue());
        textView.setTextSize(16);
        textView.setTextColor(context.getResources().getColor(R.color.color_content_description));

        return textView;
    }


    public View getVideoButton(Context context) {
        View viewVideo;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent, so its layout params are set explicitly on the
        // next line.
        viewVideo = inflater.inflate(R.layout.layout_youtube_container, null);
        viewVideo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        return viewVideo;
    }

    public View getImageView(final Context context, Content content) {
        ImageView imageView = new ImageView(context);

        // The same extension-stripped value serves as both the drawable resource name and the
        // PATH_IMAGE extra sent to ImageZoomActivity.
        final String imageName = TextUtils.removeExtension(content.getValue());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageZoomActivity.class);
                intent.putExtra("PATH_IMAGE", imageName);
                context.startActivity(intent);
            }
        });

        int id = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());

        ImageLoader.getInstance().displayImage("drawable://" + id, imageView, options);
        return imageView;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public View getGifView(Context context, Content content) {
        GifWebView gifView = new GifWebView(context);

        final String gifFileName = TextUtils.removeExtension(content.getValue());
        // ".gif" is appended after the extension is stripped, and the path points into the app's
        // assets.
        gifView.setGifAssetPath("file:///android_asset/" + gifFileName + ".gif");

        return gifView;
    }

    public View getMusicView(Context context, Content content) {
        View viewMusic;
        LayoutInflater inflater = LayoutInflater.from(context);
        viewMusic = inflater.inflate(R.layout.layout_music_container, null);
        try {
            AssetFileDescriptor descriptor = context.getAssets().openFd(content.getValue());
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setLooping(true);
            // The player prepared here is released before the view is returned. The adapter builds
            // a separate player for the row, and an IOException is only printed.
            mediaPlayer.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return viewMusic;
    }
}
