/*
 * Holds a maximum video width and height as final ints; DEFAULT sets both to Integer.MAX_VALUE,
 * and other instances come from a Builder filled from a Bundle.
 */
package selection;

import android.os.Bundle;

import media.BundleValue;

/** The largest video size a track selector picks. */
public final class SelectionParameters extends BundleValue {
    public static final SelectionParameters DEFAULT = new SelectionParameters(Integer.MAX_VALUE, Integer.MAX_VALUE);

    public final int maxWidth;
    public final int maxHeight;

    public SelectionParameters(Builder builder) {
        this(builder.maxWidth, builder.maxHeight);
    }

    private SelectionParameters(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public static final class Builder {
        private final int maxWidth;
        private final int maxHeight;

        /** An absent key keeps DEFAULT's value. */
        public Builder(Bundle bundle) {
            // Example: a bundle with only 640 under keyFor(0) yields maxWidth 640 and maxHeight
            // Integer.MAX_VALUE.
            this.maxWidth = bundle.getInt(keyFor(0), DEFAULT.maxWidth);
            this.maxHeight = bundle.getInt(keyFor(1), DEFAULT.maxHeight);
        }
    }
}
