package collect;

import java.util.AbstractList;

/** An unmodifiable list: AbstractList's mutators throw. */
public abstract class FixedCollection<E> extends AbstractList<E> {
}
