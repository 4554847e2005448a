/*
 * Orders Comparable values descending through a singleton whose reversed view is the NaturalOrder
 * singleton.
 */
package comparators;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ReverseNaturalOrder implements Comparator {

    public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

    @Override
    public int compare(Object a, Object b) {

        Intrinsics.checkNotNullParameter((Comparable) a, "a");
        Intrinsics.checkNotNullParameter((Comparable) b, "b");
        // Swapping the receiver flips the sign: compare(1, 2) calls 2.compareTo(1), which is
        // positive, so larger values sort first.
        return ((Comparable) b).compareTo(a);

    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) NaturalOrder.INSTANCE;
    }

}
