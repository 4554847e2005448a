/*
 * Runs a stored action once, on the first dispose, and marks disposal by clearing the reference to
 * null.
 */
package disposables;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {
    public RunnableDisposable(Runnable r) {
        super(r);
    }

    @Override
    public final void dispose() {
        Runnable r;
        // The plain read skips the atomic swap once disposed, and getAndSet lets only one racing
        // caller receive the action.
        if (get() != null && (r = getAndSet(null)) != null) {
            r.run();
        }
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + (get() == null) + ", " + get() + ")";
    }
}
