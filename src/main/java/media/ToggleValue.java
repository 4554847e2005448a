/*
 * The no-argument constructor marks the value unset with value false, so read isSet before value.
 */
package media;

/** A boolean that may be unset. */
public final class ToggleValue extends BundleValue {
    public final boolean isSet;
    public final boolean value;

    public ToggleValue() {
        this.isSet = false;
        this.value = false;
    }

    public ToggleValue(boolean value) {
        this.isSet = true;
        this.value = value;
    }
}
