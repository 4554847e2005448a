/*
 * Rebuilds typed BundleValue objects from a list of Bundles through a Creator.
 */
package util;

import android.os.Bundle;

import collect.ArrayFixedList;

import java.util.List;

import media.BundleValue;

public final class BundleLists {
    /** Each bundle through creator, in a fixed list; whenAbsent for null bundles. */
    public static <T extends BundleValue> List<T> fromList(BundleValue.Creator<T> creator, List<Bundle> bundles, List<T> whenAbsent) {
        // whenAbsent is returned as is and may itself be null; an empty list still yields an empty
        // result.
        if (bundles == null) {
            return whenAbsent;
        }
        Object[] values = new Object[bundles.size()];
        for (int i = 0; i < values.length; i++) {
            // Element i comes from bundles.get(i), so the input order is kept.
            values[i] = creator.fromBundle_2(bundles.get(i));
        }
        return new ArrayFixedList<>(values);
    }
}
