/*
 * Robolectric tests that pin down what MultiTypeFactory's shared instances return: values rebuilt
 * from Bundles, new extractors, cursor and JSON reads, callback calls and a Realm transaction.
 * Bundle keys come from k, the base-36 form of an index, so k(0) is "0" and k(10) is "a". Each
 * case builds a small input, passes it to one variant and checks the result, including the
 * defaults taken for absent keys.
 */
package app.media.dispatch;

import static app.media.dispatch.MultiTypeFactory.*;
import static org.junit.Assert.*;

import ads.AdSchedule;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import app.solralia.Pair;
import com.applovin.exoplayer2.e.h;
import io.realm.Realm;
import io.realm.RealmQuery;
import java.io.StringReader;
import java.util.*;
import java.util.concurrent.TimeUnit;
import media.*;
import net.xblacky.animexstream.utils.model.AnimeMetaModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import selection.SelectionParameters;
import session.SessionEvents;
import source.FormatGroup;
import timed.TimedExtractor;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeFactoryTest {
    /**
     * Example: k(4) gives "4", k(35) gives "z" and k(36) gives "10".
     */
    private static String k(int n) {
        return Integer.toString(n, 36);
    }

    private static Bundle tagged(int tag) {
        Bundle bundle = new Bundle();
        bundle.putInt(k(0), tag);
        return bundle;
    }

    private static ArrayList<Bundle> named(String... names) {
        ArrayList<Bundle> list = new ArrayList<>();
        for (String name : names) {
            Bundle bundle = new Bundle();
            bundle.putString(k(0), name);
            list.add(bundle);
        }
        return list;
    }

    @Test
    public void fromBundleRebuildsEachKind() {
        Bundle toggle = tagged(0);
        toggle.putBoolean(k(1), true);
        toggle.putBoolean(k(2), true);
        // Tag 0 with both flags true under k(1) and k(2) must give a ToggleValue with isSet and
        // value both set.
        ToggleValue t = (ToggleValue) variant12.fromBundle_2(toggle);
        assertTrue(t.isSet && t.value);
        // A SwitchValue bundle holding only tag 3 leaves isSet false.
        assertFalse(((SwitchValue) variant15.fromBundle_2(tagged(3))).isSet);
        Bundle fraction = tagged(1);
        fraction.putFloat(k(1), 0.25F);
        assertEquals(0.25F, ((FractionValue) variant14.fromBundle_2(fraction)).fraction, 0F);
        // variant14 expects tag 1; a bundle tagged 0 must be rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> variant14.fromBundle_2(tagged(0)));

        Bundle limits = new Bundle();
        limits.putLong(k(0), 5000L);
        limits.putFloat(k(4), 1.5F);
        // Only k(0) and k(4) are set, so the asserts below also pin the defaults for absent keys:
        // maxMs Long.MIN_VALUE + 1 and minSpeed -Float.MAX_VALUE.
        MediaEntry.PlaybackLimits l = (MediaEntry.PlaybackLimits) variant13.fromBundle_2(limits);
        assertEquals(5000L, l.targetMs);
        assertEquals(Long.MIN_VALUE + 1, l.maxMs);
        assertEquals(-Float.MAX_VALUE, l.minSpeed, 0F);
        assertEquals(1.5F, l.maxSpeed, 0F);

        Bundle tracks = new Bundle();
        tracks.putParcelableArrayList(k(0), named("en", "fr"));
        // Entries keep list order, so index 1 is "fr"; the list must refuse removal, and an empty
        // bundle must give zero entries rather than fail.
        List<TrackList.Entry> entries = ((TrackList) new MultiTypeFactory(16).fromBundle_2(tracks)).entries;
        assertEquals("fr", entries.get(1).name);
        assertThrows(UnsupportedOperationException.class, () -> entries.remove(0));
        assertEquals(0, ((TrackList) new MultiTypeFactory(16).fromBundle_2(new Bundle())).entries.size());
        Bundle group = new Bundle();
        group.putParcelableArrayList(k(0), named("h264"));
        // variant22 is FormatGroup.CREATOR, so this covers the path FormatGroup uses; each named
        // bundle becomes one TrackFormat with that id.
        assertEquals("h264", ((FormatGroup) variant22.fromBundle_2(group)).formats[0].id);

        Bundle ads = new Bundle();
        ads.putLong(k(0), 30L);
        ads.putParcelableArrayList(k(2), new ArrayList<>(List.of(Uri.parse("https://ad/1"))));
        ads.putIntArray(k(3), new int[]{2});
        ads.putBoolean(k(6), true);
        // k(1) and the durations key are left out, so count must default to -1 and durations to an
        // empty array.
        AdSchedule.Group g = (AdSchedule.Group) variant23.fromBundle_2(ads);
        assertEquals(30L, g.time);
        assertEquals(-1, g.count);
        assertEquals(Uri.parse("https://ad/1"), g.uris[0]);
        assertArrayEquals(new int[]{2}, g.states);
        assertEquals(0, g.durations.length);
        assertTrue(g.flag);

        Bundle selection = new Bundle();
        selection.putInt(k(0), 640);
        // Only k(0) is given, so maxHeight must fall back to SelectionParameters.DEFAULT.
        SelectionParameters s = (SelectionParameters) variant0.fromBundle_2(selection);
        assertEquals(640, s.maxWidth);
        assertEquals(SelectionParameters.DEFAULT.maxHeight, s.maxHeight);
    }

    @Test
    public void extractorsAreNewEachCall() {
        Uri uri = Uri.parse("https://host/v.mp4");
        // Each kind must return an extractor of its own class for the URI; MultiTypeFactory(18)
        // gives the flagged one.
        assertTrue(new MultiTypeFactory(18).getExtractorsFor(uri, Map.of())[0] instanceof flagged.FlaggedExtractor);
        TimedExtractor timed = (TimedExtractor) variant19.getExtractorsFor(uri, Map.of())[0];
        // For this kind the offset must come out as Long.MIN_VALUE + 1.
        assertEquals(Long.MIN_VALUE + 1, timed.timestampOffset);
        assertTrue(variant20.getExtractorsFor(uri, Map.of())[0] instanceof streamed.StreamExtractor);
        assertTrue(variant0.getExtractorsFor(uri, Map.of())[0] instanceof plain.PlainExtractor);
        // Two calls must yield distinct instances, so an extractor is not reused across calls.
        assertNotSame(variant0.newExtractorsForKind()[0], variant0.newExtractorsForKind()[0]);
    }

    @Test
    public void applyReadsCursors() {
        // create(null) opens an in-memory database, so each run starts empty.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts(_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events(context_id INTEGER)");
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'a', 1, NULL), (2, 'b', 2, NULL), (3, 'c', 0, 'x')");
        db.execSQL("INSERT INTO events VALUES (1), (3), (1)");
        // Contexts 1 and 3 have events and 2 has none; context 1 appears twice in events yet must
        // be listed once, giving 2 pairs of (backend_name, priority).
        List<?> contexts = (List<?>) variant10.apply(db);
        assertEquals(2, contexts.size());
        // Compared as sets, so the order of the returned pairs does not matter.
        assertEquals(Set.of(new Pair<>("a", 1), new Pair<>("c", 0)), new HashSet<>(contexts));

        Cursor cursor = db.rawQuery("SELECT _id FROM transport_contexts WHERE _id = 2", null);
        // The first call must return 2L for the single row, and the next must return null once no
        // row is left.
        assertEquals(2L, variant0.apply(cursor));
        assertNull(variant0.apply(cursor));
        cursor.close();
        db.close();
    }

    @Test
    public void minSdkVersionComesFromTheManifest() {
        // Runs against the Robolectric application; the expected value is the string "21", not an
        // int.
        assertEquals("21", variant0.getMinSdkVersion(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void readJsonReadsRecordsOrAnyValue() throws Exception {
        // Inside an object, integers must come back as Long, decimals as Double and JSON null as
        // null; an empty object becomes an empty map.
        Map<?, ?> record = (Map<?, ?>) variant26.readJson(new JsonReader(new StringReader("{\"a\": [1, 2.5, \"s\", true, null], \"b\": {}}")));
        assertEquals(Arrays.asList(1L, 2.5, "s", true, null), record.get("a"));
        assertEquals(Map.of(), record.get("b"));
        // variant26 accepts only a top-level object, so an array must throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> variant26.readJson(new JsonReader(new StringReader("[]"))));
        // variant0 accepts any value, here an array holding a string and a nested object, with -3
        // read as -3L.
        assertEquals(List.of("s", Map.of("n", -3L)), variant0.readJson(new JsonReader(new StringReader("[\"s\", {\"n\": -3}]"))));
    }

    @Test
    public void acceptInvokesTheCallback() {
        int[] calls = {0};
        // The one-element array is a counter the lambda can change; accept must invoke the
        // callback exactly once.
        variant0.accept((SessionEvents.Callback) () -> calls[0]++);
        assertEquals(1, calls[0]);
    }

    @Test
    public void appLovinFactoriesPickByKind() {
        // Index i of kinds pairs with index i of extractors; each kind's createExtractors must
        // start with that class.
        MultiTypeFactory[] kinds = {variant0, variant1, variant2, variant3, variant4};
        Class<?>[] extractors = {com.applovin.exoplayer2.e.a.a.class, com.applovin.exoplayer2.e.e.d.class,
                com.applovin.exoplayer2.e.g.e.class, com.applovin.exoplayer2.e.i.a.class, com.applovin.exoplayer2.e.i.w.class};
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(extractors[i], kinds[i].createExtractors()[0].getClass());
        }
        h[] viaUri = variant2.a(Uri.parse("https://host/v"), Map.of());
        assertEquals(com.applovin.exoplayer2.e.g.e.class, viaUri[0].getClass());
        // Each fromBundle call on an empty bundle must still return its own kind's class.
        assertEquals(com.applovin.exoplayer2.h.a.a.class, variant5.fromBundle(new Bundle()).getClass());
        assertEquals(com.applovin.exoplayer2.h.ad.class, variant6.fromBundle(new Bundle()).getClass());
        assertEquals(com.applovin.exoplayer2.i.a.class, variant7.fromBundle(new Bundle()).getClass());
        assertEquals(com.applovin.exoplayer2.j.i.class, variant8.fromBundle(new Bundle()).getClass());
    }

    @Test
    public void realmTransactionDeletesOldEntries() {
        Realm realm = Realm.getDefaultInstance();
        // Clears the table first so that earlier runs cannot affect the final list.
        realm.executeTransaction(r -> new RealmQuery<>(r, AnimeMetaModel.class).findAll().deleteAllFromRealm());
        AnimeMetaModel old = new AnimeMetaModel(1, "old", "/old", "old.png");
        // Three days is 259,200,000 ms, so old looks stored three days before fresh.
        old.timestamp -= TimeUnit.DAYS.toMillis(3);
        AnimeMetaModel fresh = new AnimeMetaModel(1, "new", "/new", "new.png");
        realm.insert(old);
        realm.insert(fresh);
        // variant0, run as a Realm transaction, must remove old and keep fresh.
        realm.executeTransaction(variant0);
        assertEquals(List.of(fresh), new RealmQuery<>(realm, AnimeMetaModel.class).findAll());
    }
}
