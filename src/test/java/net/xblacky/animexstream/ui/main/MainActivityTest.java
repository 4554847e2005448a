/*
 * Starts MainActivity against the local site and checks the home listings, navigation to the info
 * screen with its arguments, and the search screen's empty, found and failed results. setUp first
 * stores an outdated listing row so that the home load can be seen to remove it. AnimeInfoTest
 * reuses setUp, rows and current.
 */
package net.xblacky.animexstream.ui.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static site.AppHost.await;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;
import com.rurultd.ninanime.R;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import net.xblacky.animexstream.ui.main.animeinfo.AnimeInfoFragment;
import net.xblacky.animexstream.ui.main.search.SearchFragment;
import net.xblacky.animexstream.utils.model.AnimeMetaModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import site.SiteStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        SiteStandIn.start();
        // The row is made three days (3 * 86400000 ms) older than its default timestamp. The first
        // test checks that the home screen's clean-up removes it.
        AnimeMetaModel old = new AnimeMetaModel(9, "Old", "/category/old", "");
        old.timestamp -= 3 * 86400000L;
        Realm.getDefaultInstance().insert(old);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loading view turning GONE marks the first listings as shown.
        await(() -> activity.findViewById(R.id.loading).getVisibility() == View.GONE);
    }

    /**
     * Collects the text of each child the list currently has. Every child must be a TextView, or
     * the cast fails.
     */
    static List<String> rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    /**
     * The activity's primary navigation fragment holds the screens. The primary fragment of its
     * child manager is the screen now shown.
     */
    Fragment current() {
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void homeShowsListingsAfterCleanUp() {
        // Only the first two rows are compared, so more rows may follow.
        assertEquals(List.of("Star Harbour", "Lantern Road"), rows(activity.getWindow().getDecorView(), R.id.recyclerView).subList(0, 2));
        for (AnimeMetaModel stored : new RealmQuery<>(Realm.getDefaultInstance(), AnimeMetaModel.class).findAll()) {
            assertNotEquals("Old", stored.title);
        }
    }

    @Test
    public void titleOpensInfoWithArguments() {
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // The second home row, Lantern Road, was clicked, and idling completes the navigation. The
        // three arguments carry the category URL, the name, and an image URL built from the show's
        // id 102.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() instanceof AnimeInfoFragment);
        assertEquals("/category/lantern-road", current().requireArguments().getString("categoryUrl"));
        assertEquals("Lantern Road", current().requireArguments().getString("animeName"));
        assertEquals("https://www.animesite.example/images/102.png", current().requireArguments().getString("animeImageUrl"));
    }

    @Test
    public void searchGivesHitsNoneAndFailure() throws Exception {
        activity.findViewById(R.id.search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment search = (SearchFragment) current();
        View loading = search.rootView.findViewById(R.id.loading);
        EditText box = search.rootView.findViewById(R.id.searchEditText);
        // The loading view must show at once on the search action, before any answer, and hide
        // once the empty result arrives.
        box.setText("none such");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, loading.getVisibility());
        await(() -> loading.getVisibility() == View.GONE);
        assertEquals(List.of(), rows(search.rootView, R.id.recyclerView));
        box.setText("o");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rows(search.rootView, R.id.recyclerView).size() == 2);
        assertEquals(List.of("Star Harbour", "Lantern Road"), rows(search.rootView, R.id.recyclerView));
        // After ApiClient is pointed at a host the site does not have, the next page request
        // fails.
        new ApiClient("https://offline.example");
        search.viewModel.nextPage();
        // The test waits for the loading model to reach status 3, then checks the failure snackbar
        // and that the loading view is hidden.
        await(() -> search.viewModel.loadingModel.getValue().status == 3);
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("The search failed", snackbar.getText().toString());
        assertEquals(View.GONE, loading.getVisibility());
    }
}
