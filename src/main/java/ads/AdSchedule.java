/*
 * Holds one Group record of seven final fields, as a BundleValue subclass. The constructor stores
 * the three arrays as passed, without copying them, so later writes to those arrays by the caller
 * show through these fields.
 */
package ads;

import android.net.Uri;

import media.BundleValue;

public final class AdSchedule {
    public static final class Group extends BundleValue {
        public final long time;
        public final int count;
        public final int[] states;
        public final Uri[] uris;
        public final long[] durations;
        public final long offset;
        public final boolean flag;

        public Group(long time, int count, int[] states, Uri[] uris, long[] durations, long offset, boolean flag) {
            this.time = time;
            this.count = count;
            this.states = states;
            this.uris = uris;
            this.durations = durations;
            this.offset = offset;
            this.flag = flag;
        }
    }
}
