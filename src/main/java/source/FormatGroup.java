/*
 * Bundle value wrapping an array of TrackFormat, stored without copying; CREATOR reuses the shared
 * MultiTypeFactory.variant22 to rebuild instances.
 */
package source;

import app.media.dispatch.MultiTypeFactory;

import media.BundleValue;
import media.TrackFormat;

public final class FormatGroup extends BundleValue {
    public static final BundleValue.Creator<FormatGroup> CREATOR = MultiTypeFactory.variant22;

    public final TrackFormat[] formats;

    public FormatGroup(TrackFormat[] formats) {
        this.formats = formats;
    }
}
