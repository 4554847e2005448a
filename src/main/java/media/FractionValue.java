/*
 * The CREATOR is shared from MultiTypeFactory. An explicit -1 cannot be told apart from the unset
 * value made by the no-argument constructor.
 */
package media;

import app.media.dispatch.MultiTypeFactory;

/** A fraction that may be unset; an unset one holds -1. */
public final class FractionValue extends BundleValue {
    public static final BundleValue.Creator<FractionValue> CREATOR = MultiTypeFactory.variant14;

    public final float fraction;

    public FractionValue() {
        this.fraction = -1.0F;
    }

    public FractionValue(float fraction) {
        this.fraction = fraction;
    }
}
