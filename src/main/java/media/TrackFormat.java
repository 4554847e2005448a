/*
 * CREATOR reads id from key "0"; a bundle without that key gives a null id.
 */
package media;

public final class TrackFormat extends BundleValue {
    public static final BundleValue.Creator<TrackFormat> CREATOR = bundle -> new TrackFormat(bundle.getString(keyFor(0)));

    public final String id;

    public TrackFormat(String id) {
        this.id = id;
    }
}
