/*
 * Keeps the entries list as passed, without copying. Each Entry's CREATOR reads its name from key
 * "0", and the name is null when that key is absent.
 */
package media;

import java.util.List;

public final class TrackList extends BundleValue {
    public final List<Entry> entries;

    public TrackList(List<Entry> entries) {
        this.entries = entries;
    }

    public static final class Entry extends BundleValue {
        public static final BundleValue.Creator<Entry> CREATOR = bundle -> new Entry(bundle.getString(keyFor(0)));

        public final String name;

        public Entry(String name) {
            this.name = name;
        }
    }
}
