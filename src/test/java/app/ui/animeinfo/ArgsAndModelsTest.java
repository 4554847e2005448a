/*
 * Checks three things: the info screen's arguments read from a Bundle, EpisodeModel equality over
 * its fields, and the Realm transactions that add and delete favourites. The favourites test first
 * deletes every stored FavouriteModel, because the default Realm instance may already hold rows
 * from earlier tests.
 */
package app.ui.animeinfo;

import static org.junit.Assert.*;
import android.os.Bundle;
import android.view.View;
import io.realm.*;
import java.util.List;
import models.EpisodeModel;
import net.xblacky.animexstream.utils.model.Episode;
import net.xblacky.animexstream.utils.model.FavouriteModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArgsAndModelsTest {
  @Test
  public void fromBundle() {
    String[] k = {"categoryUrl", "animeName", "animeImageUrl"};
    var b = new Bundle();
    for (String s : k) b.putString(s, s);
    assertEquals(new AnimeInfoFragmentArgs(k[0], k[1], k[2]), AnimeInfoFragmentArgs.fromBundle(b));
    for (String s : k) {
      var m = new Bundle(b);
      // Each key is tried twice, once missing and once present with a null value. Both cases must
      // fail with a message that names that key.
      for (int i = 0; i < 2; i++) {
        if (i == 0) m.remove(s); else m.putString(s, null);
        assertTrue(assertThrows(IllegalArgumentException.class, () -> AnimeInfoFragmentArgs.fromBundle(m)).getMessage().contains(s));
      }
    }
  }

  @Test
  public void episodeModelEquality() {
    View.OnClickListener l = v -> {};
    EpisodeModel a = new EpisodeModel(), b = new EpisodeModel();
    for (EpisodeModel m : new EpisodeModel[] {a, b}) {
      m.id(1);
      m.episodeModel = new Episode("1", "u");
      m.clickListener = l;
      m.watchedProgress = 5;
    }
    assertEquals(a, b);
    assertEquals(a.hashCode(), b.hashCode());
    // Changing only the watched progress breaks equality, so that field is part of the compared
    // state.
    b.watchedProgress = 6;
    assertNotEquals(a, b);
  }

  @Test
  public void favourites() {
    var r = Realm.getDefaultInstance();
    new RealmQuery<>(r, FavouriteModel.class).findAll().deleteAllFromRealm();
    FavouriteModel f = new FavouriteModel("a", "t", "c", "i", "r", 0, 32), g = new FavouriteModel("b", "t", "c", "i", "r", 0, 32);
    // Running an AddFavouriteAction stamps insertionTime on the model itself, which the next check
    // compares with the current clock.
    r.executeTransaction(new AddFavouriteAction(f, 10)); r.executeTransaction(new AddFavouriteAction(g, 10));
    assertTrue(System.currentTimeMillis() - f.insertionTime < 60000);
    // The results come back in the order the rows were added, f and then g.
    assertEquals(List.of(f, g), new RealmQuery<>(r, FavouriteModel.class).findAll());
    // Deletion is by the id string, so only g is left.
    r.executeTransaction(new DeleteFavouriteAction("a", 10));
    assertEquals(List.of(g), new RealmQuery<>(r, FavouriteModel.class).findAll());
  }
}
