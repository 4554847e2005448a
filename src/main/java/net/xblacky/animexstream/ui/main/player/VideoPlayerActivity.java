/*
 * Reads the episode URL and the title name from the intent extras and shows both in the title
 * line. It then makes a PreferenceStore over the app's private preferences with the string
 * referrer. Finally it asks VideoPlayerViewModel to load the episode and observes that view
 * model's referrer LiveData.
 */
package net.xblacky.animexstream.ui.main.player;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.animeinfo.FragmentUpdateObserver;
import com.rurultd.ninanime.R;
import preferences.PreferenceStore;

/**
 * The player screen of one episode; it keeps the episode's referrer in the preferences.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    /**
     * Extra keys; AnimeInfoController sets both when it starts this activity.
     */
    public static final String EPISODE_URL = "episodeUrl";
    public static final String ANIME_NAME = "animeName";

    public PreferenceStore preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        String episodeUrl = getIntent().getStringExtra(EPISODE_URL);
        ((TextView) findViewById(R.id.episodeTitle)).setText(getString(R.string.playing, getIntent().getStringExtra(ANIME_NAME), episodeUrl));
        preference = new PreferenceStore(getSharedPreferences(getPackageName(), MODE_PRIVATE), "referrer");
        VideoPlayerViewModel model = new ViewModelProvider(this).get(VideoPlayerViewModel.class);
        model.load(episodeUrl);
        model.referrer.observe(this, new FragmentUpdateObserver(this, 2));
    }
}
