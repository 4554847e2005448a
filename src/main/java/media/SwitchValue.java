/*
 * isSet tells the unset, no-argument form apart from an explicit false; the unset form also holds
 * value false.
 */
package media;

public final class SwitchValue extends BundleValue {
    public final boolean isSet;
    public final boolean value;

    public SwitchValue() {
        this.isSet = false;
        this.value = false;
    }

    public SwitchValue(boolean value) {
        this.isSet = true;
        this.value = value;
    }
}
