package collect;

import java.util.Collections;
import java.util.ListIterator;

/** A fixed list whose list iterators are fixed too. */
public abstract class FixedList<E> extends FixedCollection<E> {
    public static final FixedListIterator<Object> DEFAULT_ITERATOR = new FixedListIterator<>(Collections.emptyList().listIterator());

    @Override
    public ListIterator<E> listIterator(int index) {
        return new FixedListIterator<>(super.listIterator(index));
    }
}
