// The start command's Android host: runs the app under Robolectric against the site stand-in
// and prints the titles its home screen shows.
package site;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.rurultd.ninanime.R;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.xblacky.animexstream.ui.main.MainActivity;
import net.xblacky.animexstream.ui.main.home.HomeFragment;
import net.xblacky.animexstream.utils.model.AnimeMetaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppHost {
    /** Runs the main looper until done holds, for five seconds at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void start() throws Exception {
        SiteStandIn.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.loading).getVisibility() == View.GONE);
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        for (AnimeMetaModel anime : (List<AnimeMetaModel>) home.homeController.getCurrentData()) {
            System.out.println(anime.title);
        }
    }
}
