/*
 * Stores distinct non-null values in a power-of-two array of slots. add probes forward from the
 * mixed hash, rehash doubles the array once three quarters of the slots are used, and removeEntry
 * closes the gap a removal leaves. keys and mask are public so that callers can probe and pass
 * both back to removeEntry.
 */
package util;

/**
 * A hash set with open addressing and linear probing; CompositeDisposable probes keys itself, so
 * the slot of a value is always mix(hashCode) & mask, or the next free one after it.
 */
public final class OpenHashSet<T> {
    private static final int INT_PHI = 0x9E3779B9;
    private static final float LOAD_FACTOR = 0.75f;

    /**
     * Always the array length minus one, so & mask acts as a modulo.
     */
    public int mask = 15;
    public T[] keys = (T[]) new Object[16];
    private int size;
    /**
     * 12 for 16 slots; after doubling to 32 it becomes 24.
     */
    private int maxSize = (int) (16 * LOAD_FACTOR);

    public static int mix(int x) {
        int h = x * INT_PHI;
        // Example: x = 1 gives 0x9E3779B9 ^ 0x9E37 = 0x9E37E78E, whose low four bits place it in
        // slot 14 of a 16-slot table.
        return h ^ (h >>> 16);
    }

    public boolean add(T value) {
        T[] a = keys;
        int m = mask;
        // value must not be null, since its hashCode is taken.
        int pos = mix(value.hashCode()) & m;
        for (T current = a[pos]; current != null; current = a[pos]) {
            if (current.equals(value)) {
                return false;
            }
            pos = (pos + 1) & m;
        }
        a[pos] = value;
        // The load limit always leaves free slots, so the probe loops end.
        if (++size >= maxSize) {
            rehash();
        }
        return true;
    }

    /**
     * Empties slot pos and moves later entries of the probe chain back, so none is cut off.
     */
    public boolean removeEntry(int pos, Object[] a, int m) {
        size--;
        while (true) {
            int last = pos;
            Object slot;
            while (true) {
                pos = (pos + 1) & m;
                slot = a[pos];
                if (slot == null) {
                    a[last] = null;
                    return true;
                }
                // Example with m = 15, last 14 and pos 1 after wrapping: an entry with home 15
                // stays where it is, while one with home 3 moves to slot 14.
                int home = mix(slot.hashCode()) & m;
                // the entry may move to last unless its home lies cyclically in (last, pos]
                if (last <= pos ? (last >= home || home > pos) : (last >= home && home > pos)) {
                    break;
                }
            }
            // The moved entry's old slot becomes the new hole, and scanning continues from there.
            a[last] = slot;
        }
    }

    private void rehash() {
        T[] old = keys;
        int m = old.length * 2 - 1;
        T[] a = (T[]) new Object[m + 1];
        for (T value : old) {
            if (value != null) {
                // Values are already distinct, so placing them needs no equals check.
                int pos = mix(value.hashCode()) & m;
                while (a[pos] != null) {
                    pos = (pos + 1) & m;
                }
                a[pos] = value;
            }
        }
        keys = a;
        mask = m;
        maxSize = (int) ((m + 1) * LOAD_FACTOR);
    }
}
