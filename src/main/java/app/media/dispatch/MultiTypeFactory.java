/*
 * Lets one object stand in for many unrelated callback interfaces: cursor and database functions,
 * Bundle and JSON decoders, extractor factories, a Realm transaction, an event handler and an SDK
 * listener. The int kind, fixed at construction, is the only state an instance holds, and most
 * methods switch on it to choose which concrete behaviour runs. The static variant fields give one
 * shared instance per kind, so callers pass these around instead of separate classes. Some
 * methods, such as accept, execute and getMinSdkVersion, ignore kind and behave the same for every
 * instance.
 */
package app.media.dispatch;

import ads.AdSchedule;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;

import collect.ArrayFixedList;

import com.applovin.exoplayer2.e.i.w;
import com.applovin.exoplayer2.e.l;
import com.applovin.exoplayer2.g;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.j.i;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import extractor.Extractor;
import extractor.ExtractorSource;

import flagged.FlaggedExtractor;

import io.realm.IntegerRealmAnyOperator;
import io.realm.NullRealmAnyOperator;
import io.realm.Realm;
import io.realm.RealmAny;
import io.realm.RealmQuery;
import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import json.JsonParsers;

import media.BundleValue;
import media.FractionValue;
import media.MediaEntry;
import media.SwitchValue;
import media.ToggleValue;
import media.TrackFormat;
import media.TrackList;

import net.xblacky.animexstream.ui.main.home.HomeFragment;
import net.xblacky.animexstream.utils.model.AnimeMetaModel;

import plain.PlainExtractor;

import selection.SelectionParameters;

import session.SessionEvents;

import source.FormatGroup;

import store.EventStore;
import store.TransportContexts;

import streamed.StreamExtractor;

import timed.TimedExtractor;

import util.BundleLists;
import util.EventHandler;
import util.Preconditions;

import versions.VersionComponent;

// One shared instance per kind; each interface method picks its behaviour by kind.
public final class MultiTypeFactory implements l, g.a, EventStore.Function, BundleValue.Creator, EventHandler, ExtractorSource, VersionComponent.Source, JsonParsers.Parser, AppLovinSdk.SdkInitializationListener, Realm.Transaction {
   public static final MultiTypeFactory variant0 = new MultiTypeFactory(0);
   public static final MultiTypeFactory variant1 = new MultiTypeFactory(1);
   public static final MultiTypeFactory variant2 = new MultiTypeFactory(2);
   public static final MultiTypeFactory variant3 = new MultiTypeFactory(3);
   public static final MultiTypeFactory variant4 = new MultiTypeFactory(4);
   public static final MultiTypeFactory variant5 = new MultiTypeFactory(5);
   public static final MultiTypeFactory variant6 = new MultiTypeFactory(6);
   public static final MultiTypeFactory variant7 = new MultiTypeFactory(7);
   public static final MultiTypeFactory variant8 = new MultiTypeFactory(8);
   public static final MultiTypeFactory variant10 = new MultiTypeFactory(10);
   public static final MultiTypeFactory variant11 = new MultiTypeFactory(11);
   public static final MultiTypeFactory variant12 = new MultiTypeFactory(12);
   public static final MultiTypeFactory variant13 = new MultiTypeFactory(13);
   public static final MultiTypeFactory variant14 = new MultiTypeFactory(14);
   public static final MultiTypeFactory variant15 = new MultiTypeFactory(15);
   public static final MultiTypeFactory variant17 = new MultiTypeFactory(17);
   public static final MultiTypeFactory variant19 = new MultiTypeFactory(19);
   public static final MultiTypeFactory variant20 = new MultiTypeFactory(20);
   public static final MultiTypeFactory variant21 = new MultiTypeFactory(21);
   public static final MultiTypeFactory variant22 = new MultiTypeFactory(22);
   public static final MultiTypeFactory variant23 = new MultiTypeFactory(23);
   public static final MultiTypeFactory variant25 = new MultiTypeFactory(25);
   public static final MultiTypeFactory variant26 = new MultiTypeFactory(26);
   public static final MultiTypeFactory variant27 = new MultiTypeFactory(27);
   public static final MultiTypeFactory variant28 = new MultiTypeFactory(28);
   public static final MultiTypeFactory variant29 = new MultiTypeFactory(29);
   /**
    * Selector read by every switch below; any value without a matching case falls to that switch's
    * default branch, so one instance can hit a default in one method and a specific case in
    * another.
    */
   public final int kind;

   /**
    * Kinds with no shared field above, such as 16 and 18, are reached only by calling this
    * constructor directly.
    */
   public MultiTypeFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public Object apply(Object input) {
      // Kind 10 treats input as a SQLiteDatabase, while every other kind treats it as a Cursor.
      // Passing the wrong type throws ClassCastException at the cast.
      switch (this.kind) {
         case 10:
            SQLiteDatabase database = (SQLiteDatabase)input;
            // Lists each transport context that at least one event refers to, with distinct
            // removing repeats when several events share a context, and hands the cursor to
            // EventStore.withCursor with TransportContexts.FROM_ROWS to build the result.
            input = EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), TransportContexts.FROM_ROWS);
            break;
         default:
            // first column of the next row, or null when the cursor is exhausted
            Cursor cursor = (Cursor)input;
            if (!cursor.moveToNext()) {
               input = null;
            } else {
               // The long is autoboxed to Long, so a value of 0 is still returned as non-null, and
               // callers can tell it apart from exhaustion.
               input = cursor.getLong(0);
            }
      }

      return input;
   }

   @Override
   public String getMinSdkVersion(Object context) {
      // Does not depend on kind and returns an empty string rather than null when the value is
      // unavailable.
      ApplicationInfo info = ((Context)context).getApplicationInfo();
      String result = "";
      if (info != null) {
         // ApplicationInfo.minSdkVersion exists only from API 24, so older devices also get the
         // empty string.
         if (Build.VERSION.SDK_INT >= 24) {
            result = String.valueOf(info.minSdkVersion);
         }
      }

      return result;
   }

   @Override
   public Extractor[] getExtractorsFor(Uri uri, Map options) {
      // Every branch calls the same helper, so the real choice of extractor is made by the switch
      // in newExtractorsForKind.
      switch (this.kind) {
         case 18:
            return this.newExtractorsForKind();
         case 19:
            return this.newExtractorsForKind();
         case 20:
            return this.newExtractorsForKind();
         default:
            return this.newExtractorsForKind();
      }
   }

   @Override
   public void execute(Realm realm) {
      // Validity is checked before the query is built and again before its internal table query is
      // touched, because a closed or wrong-thread Realm would fail later in native code.
      realm.checkIfValid();
      RealmQuery query = new RealmQuery<>(realm, AnimeMetaModel.class);
      // entries whose timestamp is at least two days old are deleted
      long cutoff = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2L);
      realm.checkIfValid();
      TableQuery tableQuery = query.query;
      OsKeyPathMapping keyPathMapping = realm.schema.keyPathMapping;
      // For example, with a clock of 1,000,000,000,000 ms the cutoff is 999,827,200,000, since two
      // days are 172,800,000 ms.
      Long boxedCutoff = cutoff;
      RealmAny argument = new RealmAny(boxedCutoff == null ? new NullRealmAnyOperator() : new IntegerRealmAnyOperator(boxedCutoff));
      // Adds the raw predicate "timestamp <= $0" with the cutoff bound to $0. The field name is
      // escaped before being spliced into the query text.
      tableQuery.realmAnyNativeFunctions.callRawPredicate(tableQuery, keyPathMapping, TableQuery.escapeFieldName("timestamp") + " <= $0", argument);
      tableQuery.queryValidated = false;
      // Every matching AnimeMetaModel row is removed. If none match, the result is empty and
      // nothing is deleted.
      query.findAll().deleteAllFromRealm();
   }

   @Override
   public BundleValue fromBundle_2(Bundle bundle) {
      BundleValue result;
      String key;
      // Each case rebuilds one value type from the keys it was saved under; kinds without a case
      // fall to the SelectionParameters builder.
      switch (this.kind) {
         case 12:
            // The int under the first key must equal this type's tag (0 here, 1 and 3 below), or
            // checkArgument rejects the bundle.
            Preconditions.checkArgument(bundle.getInt(ToggleValue.keyFor(0), -1) == 0);
            key = ToggleValue.keyFor(1);
            boolean defaultValue = false;
            // The second boolean tells whether a value was stored. Only then is the third key
            // read, and otherwise the no-argument constructor is used.
            if (bundle.getBoolean(key, false)) {
               key = ToggleValue.keyFor(2);
               boolean value = defaultValue;
               if (bundle.getBoolean(key, false)) {
                  value = true;
               }

               result = new ToggleValue(value);
            } else {
               result = new ToggleValue();
            }
            break;
         case 13:
            // Absent keys default to Long.MIN_VALUE + 1 for the three longs and -Float.MAX_VALUE
            // for the two floats.
            result = new MediaEntry.PlaybackLimits(bundle.getLong(MediaEntry.PlaybackLimits.keyFor(0), -9223372036854775807L), bundle.getLong(MediaEntry.PlaybackLimits.keyFor(1), -9223372036854775807L), bundle.getLong(MediaEntry.PlaybackLimits.keyFor(2), -9223372036854775807L), bundle.getFloat(MediaEntry.PlaybackLimits.keyFor(3), -3.4028235E38F), bundle.getFloat(MediaEntry.PlaybackLimits.keyFor(4), -3.4028235E38F));
            break;
         case 14:
            // Integer.toString(n, 36) gives "0" and "1" for n of 0 and 1, so the keys here are the
            // strings "0" and "1".
            Preconditions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
            float fraction = bundle.getFloat(Integer.toString(1, 36), -1.0F);
            // A missing or stored value of -1.0 both give the no-argument FractionValue, so -1.0
            // itself cannot round-trip as a fraction.
            if (fraction == -1.0F) {
               result = new FractionValue();
            } else {
               result = new FractionValue(fraction);
            }
            break;
         case 15:
            Preconditions.checkArgument(bundle.getInt(SwitchValue.keyFor(0), -1) == 3);
            key = SwitchValue.keyFor(1);
            defaultValue = false;
            if (bundle.getBoolean(key, false)) {
               key = SwitchValue.keyFor(2);
               boolean value = defaultValue;
               if (bundle.getBoolean(key, false)) {
                  value = true;
               }

               result = new SwitchValue(value);
            } else {
               result = new SwitchValue();
            }
            break;
         case 16:
            BundleValue.Creator entryCreator = TrackList.Entry.CREATOR;
            key = Integer.toString(0, 36);
            ArrayList entries = bundle.getParcelableArrayList(key);
            // The parcelable list under key "0" is turned into entries by the item creator, with
            // ArrayFixedList.EMPTY passed as the fallback list.
            result = new TrackList(BundleLists.fromList(entryCreator, entries, ArrayFixedList.EMPTY));
            break;
         case 22:
            BundleValue.Creator formatCreator = TrackFormat.CREATOR;
            key = Integer.toString(0, 36);
            ArrayList formatBundles = bundle.getParcelableArrayList(key);
            List formatList = BundleLists.fromList(formatCreator, formatBundles, ArrayFixedList.EMPTY);
            TrackFormat[] emptyFormats = new TrackFormat[0];
            // An empty array is passed as the toArray template, so the list creates a
            // TrackFormat[] of exactly its own size.
            result = new FormatGroup((TrackFormat[])formatList.toArray(emptyFormats));
            break;
         case 23:
            long time = bundle.getLong(AdSchedule.Group.keyFor(0));
            // Missing keys read as 0 for time and offset, -1 for count and false for the flag,
            // using the Bundle defaults.
            int count = bundle.getInt(AdSchedule.Group.keyFor(1), -1);
            List uriList = bundle.getParcelableArrayList(AdSchedule.Group.keyFor(2));
            int[] stateArray = bundle.getIntArray(AdSchedule.Group.keyFor(3));
            long[] durations = bundle.getLongArray(AdSchedule.Group.keyFor(4));
            long offset = bundle.getLong(AdSchedule.Group.keyFor(5));
            boolean flag = bundle.getBoolean(AdSchedule.Group.keyFor(6));
            int[] states;
            // Missing arrays become empty ones, so AdSchedule.Group always receives non-null
            // states, uris and durations.
            if (stateArray == null) {
               states = new int[0];
            } else {
               states = stateArray;
            }

            Uri[] uris;
            if (uriList == null) {
               uris = new Uri[0];
            } else {
               uris = (Uri[])uriList.toArray(new Uri[0]);
            }

            if (durations == null) {
               durations = new long[0];
            }

            result = new AdSchedule.Group(time, count, states, uris, durations, offset, flag);
            break;
         default:
            // Kinds with no case, including every shared instance except those for 12 to 15, 22
            // and 23, decode SelectionParameters through its Bundle builder.
            SelectionParameters.Builder builder = new SelectionParameters.Builder(bundle);
            result = new SelectionParameters(builder);
      }

      return result;
   }

   @Override
   public Object readJson(JsonReader reader) throws IOException {
      Object result;
      // Kind 26 reads a record; every other kind reads a single value. IOException from the reader
      // propagates unchanged.
      switch (this.kind) {
         case 26:
            result = JsonParsers.readRecord(reader);
            break;
         default:
            result = JsonParsers.readValue(reader);
      }

      return result;
   }

   public Extractor[] newExtractorsForKind() {
      // Each call returns a new one-element array with a fresh extractor, so callers never share
      // extractor instances.
      switch (this.kind) {
         case 18:
            return new Extractor[]{new FlaggedExtractor(0)};
         case 19:
            // The timed extractor gets Long.MIN_VALUE + 1 as its second argument.
            return new Extractor[]{new TimedExtractor(0, -9223372036854775807L)};
         case 20:
            return new Extractor[]{new StreamExtractor(0)};
         default:
            return new Extractor[]{new PlainExtractor(0)};
      }
   }

   @Override
   public com.applovin.exoplayer2.e.h[] a(Uri uri, Map options) {
      // All kinds forward to the same static call with this instance, the uri and the options.
      switch (this.kind) {
         case 0:
            return com.applovin.exoplayer2.e.b0.a(this, uri, options);
         case 1:
            return com.applovin.exoplayer2.e.b0.a(this, uri, options);
         case 2:
            return com.applovin.exoplayer2.e.b0.a(this, uri, options);
         case 3:
            return com.applovin.exoplayer2.e.b0.a(this, uri, options);
         default:
            return com.applovin.exoplayer2.e.b0.a(this, uri, options);
      }
   }

   @Override
   public void accept(Object event) {
      // Ignores kind; the event must be a SessionEvents.Callback, otherwise the cast throws
      // ClassCastException before invoke runs.
      SessionEvents.Callback callback = (SessionEvents.Callback)event;
      callback.invoke();
   }

   @Override
   public com.applovin.exoplayer2.e.h[] createExtractors() {
      // Kinds 0 to 3 each pick a distinct static source, and every other kind uses w.b().
      switch (this.kind) {
         case 0:
            return com.applovin.exoplayer2.e.a.a.e();
         case 1:
            return com.applovin.exoplayer2.e.e.d.i();
         case 2:
            return com.applovin.exoplayer2.e.g.e.e();
         case 3:
            return com.applovin.exoplayer2.e.i.a.b();
         default:
            return w.b();
      }
   }

   @Override
   public g fromBundle(Bundle bundle) {
      g result;
      // Kinds 5, 6 and 7 pick distinct static decoders, and all other kinds use i.b.
      switch (this.kind) {
         case 5:
            result = com.applovin.exoplayer2.h.a.a.b(bundle);
            break;
         case 6:
            result = ad.b(bundle);
            break;
         case 7:
            result = com.applovin.exoplayer2.i.a.b(bundle);
            break;
         default:
            result = i.b(bundle);
      }

      return result;
   }

   @Override
   public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
      int state = HomeFragment.adsState;
   }
}
