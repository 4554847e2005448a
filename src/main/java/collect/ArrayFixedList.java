/*
 * Wraps the array as given, so writes to that array show in the list. get throws
 * ArrayIndexOutOfBoundsException for an index out of range, and EMPTY is one shared raw instance.
 */
package collect;

import java.util.AbstractList;

/** An unmodifiable list over an array, which it does not copy: AbstractList's mutators throw. */
public final class ArrayFixedList<E> extends AbstractList<E> {
    @SuppressWarnings("rawtypes")
    public static final ArrayFixedList EMPTY = new ArrayFixedList<>(new Object[0]);

    private final Object[] items;

    public ArrayFixedList(Object[] items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
