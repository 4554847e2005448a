/*
 * keyFor(0) gives "0", keyFor(10) gives "a" and keyFor(36) gives "10". Creators read fields back
 * under these keys.
 */
package media;

import android.os.Bundle;

/** A value rebuilt from a Bundle whose keys are field numbers in base 36. */
public abstract class BundleValue {
    public static String keyFor(int n) {
        return Integer.toString(n, 36);
    }

    public interface Creator<T extends BundleValue> {
        T fromBundle_2(Bundle bundle);
    }
}
