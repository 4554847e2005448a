/*
 * Drives the anime info screen inside a MainActivity prepared by MainActivityTest.setUp. It opens
 * the first home row and waits for the favourite button to show. It then checks the filled-in
 * details, the favourite toggle with its snackbars and stored rows, back navigation, the toolbar's
 * response to the MotionLayout transition, and an episode opening VideoPlayerActivity, which
 * stores the referrer. Helpers read a TextView's text by id and the current snackbar text.
 */
package net.xblacky.animexstream.ui.main;

import static net.xblacky.animexstream.ui.main.MainActivityTest.rows;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static site.AppHost.await;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.animeinfo.ToolbarTransitionListener;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.rurultd.ninanime.R;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

import net.xblacky.animexstream.ui.main.animeinfo.AnimeInfoFragment;
import net.xblacky.animexstream.ui.main.home.HomeFragment;
import net.xblacky.animexstream.ui.main.player.VideoPlayerActivity;
import net.xblacky.animexstream.utils.model.FavouriteModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimeInfoTest {
    /**
     * Reuses MainActivityTest's setup and helpers through an instance, so the same local site
     * pages and Realm contents apply here.
     */
    MainActivityTest app = new MainActivityTest();
    AnimeInfoFragment info;
    View root;

    @Before
    public void setUp() throws Exception {
        app.setUp();
        ((RecyclerView) app.activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The click on the first home row, Star Harbour, only starts navigation. Idling the main
        // looper completes it before current() is read.
        shadowOf(Looper.getMainLooper()).idle();
        info = (AnimeInfoFragment) app.current();
        root = info.rootView;
        // The favourite button turning visible is taken as the sign that the info has finished
        // loading.
        await(() -> root.findViewById(R.id.favourite).getVisibility() == View.VISIBLE);
    }

    String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    String snackbar() {
        // Idling first lets the posted snackbar show. Its text view is then looked up through the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) app.activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void infoScreenIsFilled() {
        assertEquals("Star Harbour", text(R.id.animeInfoTitle));
        assertEquals("TV", text(R.id.animeInfoType));
        assertEquals("Ongoing", text(R.id.animeInfoStatus));
        assertEquals("2024", text(R.id.animeInfoReleased));
        ViewGroup tags = root.findViewById(R.id.flowLayout);
        assertEquals("Sci-Fi", ((TextView) tags.getChildAt(1)).getText().toString());
        // There are exactly two genre tags, the second being Sci-Fi, the same genre Repository
        // returns second for this show.
        assertEquals(2, tags.getChildCount());
        assertEquals("Dockers run a space port.", ((ExpandableTextView) root.findViewById(R.id.animeInfoSummary)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.statusLayout).getVisibility());
    }

    @Test
    public void favouriteTogglesAndBackReturnsHome() {
        // The query filters on id 101, so it sees only this show's favourite row.
        RealmQuery<FavouriteModel> query = new RealmQuery<>(Realm.getDefaultInstance(), FavouriteModel.class).rawPredicate("id == $0", "101");
        root.findViewById(R.id.favourite).performClick();
        assertEquals("Added to favourites", snackbar());
        // The stored row keeps the category URL that the screen was opened with.
        assertEquals("/category/star-harbour", query.findAll().get(0).categoryUrl);
        root.findViewById(R.id.favourite).performClick();
        assertEquals("Removed from favourites", snackbar());
        assertTrue(query.findAll().isEmpty());
        root.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.current() instanceof HomeFragment);
    }

    @Test
    public void toolbarFollowsTransition() {
        MotionLayout motion = (MotionLayout) root;
        CardView top = root.findViewById(R.id.topView);
        // Halfway from start to end gives elevation 10 and toolbar text alpha 0.5. The same
        // progress from end to start gives elevation 5, so the listener uses the direction as well
        // as the progress.
        new ToolbarTransitionListener(info).onTransitionChange(motion, R.id.start, R.id.end, 0.5f);
        assertEquals(10f, top.getCardElevation(), 0.01);
        assertEquals(0.5f, root.findViewById(R.id.toolbarText).getAlpha(), 0.01);
        new ToolbarTransitionListener(info).onTransitionChange(motion, R.id.end, R.id.start, 0.5f);
        assertEquals(5f, top.getCardElevation(), 0.01);
    }

    @Test
    public void episodeOpensPlayerWhichStoresReferrer() throws Exception {
        // Episodes load after the info, so the list is awaited before its second row is clicked.
        await(() -> rows(root, R.id.episodeList).size() > 1);
        assertEquals(List.of("Episode 1", "Episode 2"), rows(root, R.id.episodeList).subList(0, 2));
        ((RecyclerView) root.findViewById(R.id.episodeList)).getChildAt(1).performClick();
        // Robolectric records the started intent instead of launching it, so the player is built
        // from that intent here.
        Intent intent = shadowOf(app.activity).getNextStartedActivity();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // The title joins the anime name and the episode path.
        assertEquals("Star Harbour: /star-harbour-episode-2", ((TextView) player.findViewById(R.id.episodeTitle)).getText().toString());
        // The referrer arrives some time after the player starts, so the test waits for the key
        // before reading it from the package-named preferences.
        await(() -> player.preference.sharedPreferences.contains("referrer"));
        // Episode 2 of the show with id 101 gives streaming.php?id=101&ep=2.
        assertEquals("https://www.animesite.example/streaming.php?id=101&ep=2",
                player.getSharedPreferences(player.getPackageName(), Context.MODE_PRIVATE).getString("referrer", null));
    }
}
