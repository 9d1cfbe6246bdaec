/*
 * Turns a list of Content into list rows. Each row is built by ViewFactory from the Content's
 * type, wrapped in padded layouts. Music rows get a looping MediaPlayer prepared from an asset,
 * and each player is appended to the caller's mediaPlayers list. Video rows get a button whose
 * click opens the YouTube standalone player, a web view activity or an ACTION_VIEW intent. Both
 * kinds of row use CustomClickListener, which reads the adapter's context, so that context must be
 * an Activity for the YouTube path to work.
 */
package gta.sa.cheats.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import gta.sa.cheats.R;
import gta.sa.cheats.activities.VideoWebViewActivity;
import gta.sa.cheats.models.Content;
import gta.sa.cheats.utils.TextUtils;
import gta.sa.cheats.utils.ViewFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds one row per Content, choosing the view by its type. Each row is wrapped in a new
 * LinearLayout, tagged with its Content; convertView is reused only when it is that Content's row.
 */
public class ContentListAdapter extends BaseAdapter {

    private static String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    private static final int REQ_RESOLVE_SERVICE_MISSING = 2;
    /**
     * Request code for the player. Its result comes back to ContentActivity's onActivityResult.
     */
    private static final int REQ_START_STANDALONE_PLAYER = 1;

    private ViewFactory.ContentType contentTypePrevious;
    /**
     * The constructor copies the caller's list into a new ArrayList, so later adds or removes on
     * the caller's list do not change this adapter. The Content objects themselves are shared.
     */
    private List<Content> itemsList;
    private Context context;
    private ViewFactory viewFactory;
    /**
     * Shared with the caller and appended to, never cleared, here. It gains a player for every
     * music row built and for every stop click.
     */
    private List<MediaPlayer> mediaPlayers;

    public ContentListAdapter(Context context, List<Content> itemsList, ViewFactory viewFactory, List<MediaPlayer> mediaPlayers) {
        this.context = context;
        this.itemsList = new ArrayList<>(itemsList);
        this.viewFactory = viewFactory;
        this.mediaPlayers = mediaPlayers;
    }

    @Override
    public int getCount() {
        return itemsList.size();
    }

    @Override
    public Content getItem(int position) {
        return itemsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions. Nothing here modifies the copied list after construction, so a
        // position keeps naming the same Content.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Every call that gets no row of this Content builds a new row. For a music row, that
     * includes preparing and registering another MediaPlayer.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The tag is compared by reference (==). A recycled row is returned unchanged only when it
        // was built for this exact Content object, and any other convertView is ignored.
        if (convertView != null && convertView.getTag() == itemsList.get(position)) {
            return convertView;
        }
        View resultView = null;
        // Padding is in pixels: 20 on the left and 10 on the other sides.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setPadding(20, 10, 10, 10);
        // All five ContentType values have a case here. A Content whose type is null makes this
        // switch throw NullPointerException.
        switch (itemsList.get(position).getType()) {
            case IMAGE:
                resultView = viewFactory.getImageView(context, itemsList.get(position));
                break;

            case GIF:
                resultView = viewFactory.getGifView(context, itemsList.get(position));
                break;

            case TEXT:
                resultView = viewFactory.getTextView(context, itemsList.get(position));
                break;

            case MUSIC:
                View musicView = viewFactory.getMusicView(context, itemsList.get(position));
                /**
                 *  Playing mp3
                 */
                Button musicButton = musicView.findViewById(R.id.button_music);
                String value = itemsList.get(position).getName();
                TextView label = musicView.findViewById(R.id.textMusic);
                label.setText(value);
                resultView = musicView;
                try {
                    // openFd can only open assets stored uncompressed. A failure raises an
                    // IOException, which is caught below; the row is still returned, but its
                    // button has no listener and no player is added.
                    AssetFileDescriptor descriptor = context.getAssets().openFd(itemsList.get(position).getValue());
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                    // MediaPlayer documents that the caller may close the descriptor as soon as
                    // setDataSource returns, so closing it before prepare is allowed.
                    descriptor.close();
                    // prepare() is synchronous, so getView returns only once the asset is ready to
                    // play.
                    mediaPlayer.prepare();
                    mediaPlayer.setVolume(1f, 1f);
                    mediaPlayer.setLooping(true);

                    String title = itemsList.get(position).getName();
                    // The listener holds this player. The first click starts it; a click while it
                    // is playing stops it and swaps in a new prepared player.
                    musicButton.setOnClickListener(new CustomClickListener(itemsList.get(position), mediaPlayer, title));
                    mediaPlayers.add(mediaPlayer);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case VIDEO:
                /**
                 *  Playing youtube
                 */
                String VIDEO_ID = TextUtils.getYoutubeID(itemsList.get(position).getValue());
                resultView = viewFactory.getVideoButton(context);
                // The listener goes on the button_video view inside the inflated container, not on
                // the container itself.
                resultView.findViewById(R.id.button_video).setOnClickListener(new CustomClickListener(itemsList.get(position), VIDEO_ID));
            break;
        }

        contentTypePrevious = itemsList.get(position).getType();
        // This tag is what the reuse check at the top of getView compares against.
        linearLayout.setTag(itemsList.get(position));
        linearLayout.addView(resultView);
        return linearLayout;
    }

    /**
     * Returns true only when at least one installed activity matches the intent. A null or empty
     * result counts as unresolvable.
     */
    private boolean canResolveIntent(Intent intent) {
        List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        return resolveInfo != null && !resolveInfo.isEmpty();
    }



    // Handles the music and video buttons
    class CustomClickListener implements View.OnClickListener, YouTubePlayer.OnInitializedListener {
        /**
         * Built one of two ways: the video constructor leaves mediaPlayer and name null, and the
         * music constructor leaves VIDEO_ID null.
         */
        private Content content;
        private String VIDEO_ID;
        private MediaPlayer mediaPlayer;
        private String name;

        public CustomClickListener( Content content, String video_id) {
            this.content = content;
            this.VIDEO_ID = video_id;
        }

        public CustomClickListener( Content content, MediaPlayer mediaPlayer, String name) {
            this.content = content;
            this.mediaPlayer = mediaPlayer;
            this.name = name;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.button_music:
                    // A listener built with the video constructor has no player, so a music click
                    // on it does nothing.
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            // A stopped MediaPlayer cannot start again without being prepared. So
                            // the old player is reset and replaced by a freshly prepared one, and
                            // the old instance stays in mediaPlayers. Example: click 1 starts
                            // playback and shows the stop icon; click 2 stops it, rebuilds the
                            // player and shows the play icon.
                            mediaPlayer.stop();
                            try {
                                mediaPlayer.reset();
                                AssetFileDescriptor descriptor = v.getContext().getAssets().openFd(content.getValue());
                                mediaPlayer = new MediaPlayer();
                                mediaPlayers.add(mediaPlayer);
                                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                                descriptor.close();
                                mediaPlayer.prepare();
                                mediaPlayer.setVolume(1f, 1f);
                                mediaPlayer.setLooping(true);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            v.setBackgroundDrawable(v.getContext().getResources().getDrawable(R.drawable.button_play));
                        } else {
                            mediaPlayer.start();
                            v.setBackgroundDrawable(v.getContext().getResources().getDrawable(R.drawable.button_stop));
                        }
                    }
                    break;
                case R.id.button_video:
                    // The framework TextUtils is fully qualified because the app's own TextUtils
                    // is imported. A null or empty id sends the raw content value to
                    // VideoWebViewActivity under the key VIDEO_URL.
                    if (android.text.TextUtils.isEmpty(VIDEO_ID)) {
                        Intent intent = new Intent(context, VideoWebViewActivity.class);
                        intent.putExtra("VIDEO_URL", content.getValue());
                        context.startActivity(intent);
                        break;
                    }
                    try {
                        // On API 14 and above the YouTube standalone player is tried. On older
                        // devices the raw value is opened as a URI with ACTION_VIEW.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            // The context is cast to Activity. If it is not one, the
                            // ClassCastException is caught below and only printed.
                            Intent intent = YouTubeStandalonePlayer.createVideoIntent((Activity) (context), YOUTUBE_API_KEY, VIDEO_ID);
                            if (intent != null) {
                                if (canResolveIntent(intent)) {
                                    ((Activity) context).startActivityForResult(intent, REQ_START_STANDALONE_PLAYER);
                                } else {
                                    // Could not resolve the intent - must need to install or update the YouTube API service.
                                    YouTubeInitializationResult.SERVICE_MISSING
                                            .getErrorDialog((Activity) context, REQ_RESOLVE_SERVICE_MISSING).show();
                                }
                            }
                        } else {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.content.getValue())));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
            if (!wasRestored) {
                // loadVideo() will auto play video
                // Use cueVideo() method, if you don't want to play it automatically
                player.cueVideo(VIDEO_ID);
            }
        }

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider provider,
                                            YouTubeInitializationResult errorReason) {
            // YouTube error
        }
    }
}
