/*
 * Holds disposables in an open-addressing hash set so that all of them can be disposed together.
 * add, delete and dispose test the volatile flag without locking, then test it again under the
 * object's monitor before touching the set. Once disposed, the container stays disposed: later
 * additions are disposed at once and removals report false. dispose detaches the set under the
 * lock and disposes its entries after releasing it.
 */
package disposables;

import errors.ErrorHandler;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;
import util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    // set to null on dispose
    public OpenHashSet<Disposable> set;
    /**
     * Volatile so that the unlocked fast-path checks see a dispose made on another thread.
     */
    public volatile boolean disposed;

    @Override
    public void dispose() {
        if (!this.disposed) {
            OpenHashSet<Disposable> set;
            // Only one caller can flip the flag and take the set, and later callers return without
            // disposing anything again.
            synchronized (this) {
                if (this.disposed) {
                    return;
                }
                this.disposed = true;
                set = this.set;
                this.set = null;
            }
            // Disposing outside the lock keeps arbitrary dispose code from running while this
            // monitor is held.
            opDispose(set);
        }
    }

    /**
     * Disposes every stored entry even when some throw, and empty table slots fail the instanceof
     * test and are skipped. Each failure is reported when it happens. After the loop, a single
     * failure is rethrown through wrapOrThrow, and two or more are thrown together as a
     * CompositeException.
     */
    private void opDispose(OpenHashSet set) {
        if (set != null) {
            List list = null;
            Object[] valueList = set.keys;
            for (Object value : valueList) {
                if (value instanceof Disposable) {
                    try {
                        ((Disposable) value).dispose();
                    } catch (Throwable e) {
                        ErrorHandler.report(e);
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(e);
                    }
                }
            }
            if (list != null) {
                if (list.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
                } else {
                    throw new CompositeException(list);
                }
            }
        }
    }

    /**
     * Disposes the entry only when it was actually present, and an absent entry or a disposed
     * container yields false with nothing disposed.
     */
    @Override
    public boolean remove(Disposable disposable) {
        if (this.delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Removes an entry without disposing it. It repeats the set's own probe sequence, starting at
     * mix(hashCode) masked to the table and stepping one slot at a time with wrap-around, so it
     * finds entries where add placed them. A null argument throws before any check.
     */
    @Override
    public boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposables is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            OpenHashSet<Disposable> set = this.set;
            if (set != null) {
                Object[] keys = set.keys;
                int mask = set.mask;
                int pos = OpenHashSet.mix(disposable.hashCode()) & mask;
                Object current = keys[pos];
                boolean removed = false;
                if (current != null) {
                    if (current.equals(disposable)) {
                        // removeEntry receives the table and mask read above, and the held lock
                        // keeps add from changing the set in between.
                        set.removeEntry(pos, keys, mask);
                        removed = true;
                    } else {
                        // linear probing until the entry or an empty slot is found
                        while (true) {
                            // With a mask of 15, a probe from slot 15 wraps to (15 + 1) & 15 = 0;
                            // the loop exits only on a match or an empty slot.
                            pos = pos + 1 & mask;
                            current = keys[pos];
                            if (current == null) {
                                break;
                            }
                            if (current.equals(disposable)) {
                                set.removeEntry(pos, keys, mask);
                                removed = true;
                                break;
                            }
                        }
                    }
                }
                if (removed) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Stores d, creating the set on first use. After disposal the container refuses d and disposes
     * it at once, so nothing added late is left running.
     */
    @Override
    public boolean add(Disposable d) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet<Disposable> set = this.set;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        this.set = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        d.dispose();
        return false;
    }
}
