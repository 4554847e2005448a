/*
 * released is volatile, so a change made on one thread is seen by others.
 */
package app.util.pool;

/**
 * Where a pooled object is; Default only tracks whether it sits released in its pool.
 */
public abstract class PoolState {
    public static final class Default extends PoolState {
        public volatile boolean released;
    }
}
