/*
 * Orders Comparable values ascending through a singleton. Its reversed view is the
 * ReverseNaturalOrder singleton, whose reversed view leads back here.
 */
package comparators;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrder implements Comparator {

    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public int compare(Object a, Object b) {

        // A non-Comparable argument throws ClassCastException at the cast, and null throws here.
        Intrinsics.checkNotNullParameter((Comparable) a, "a");
        Intrinsics.checkNotNullParameter((Comparable) b, "b");
        // compare(1, 2) gives a negative result.
        return ((Comparable) a).compareTo(b);

    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ReverseNaturalOrder.INSTANCE;
    }

}
