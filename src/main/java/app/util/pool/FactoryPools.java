/*
 * Wraps an androidx Pools.Pool so that acquire falls back to a Factory when the backing pool is
 * empty and release runs a Resetter before handing the object back. For Poolable objects it also
 * keeps a released flag in their PoolState.Default, set on release and cleared on acquire.
 * createPool builds this wrapper over a SimplePool with a reset that does nothing.
 */
package app.util.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

public final class FactoryPools {
    public static final Resetter<Object> noopResetter = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    public static final class TrackingPool<T> implements Pool<T> {
        public final Factory<T> factory;
        public final Pool<T> pool;
        public final Resetter<T> resetter;

        public TrackingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(T instance) {
            // flag the instance as released while it sits in the pool
            if (instance instanceof FactoryPools.Poolable) {
                ((PoolState.Default) ((Poolable) instance).getPoolState()).released = true;
            }

            // The flag is set and the reset runs before the object enters the backing pool, so
            // anything later acquired from it is already reset.
            this.resetter.reset(instance);
            // The backing pool's answer is returned. A SimplePool gives false when full, and the
            // object is then dropped, though it stays flagged and reset.
            return this.pool.release(instance);
        }

        @Override
        public T acquire() {
            // A null from the backing pool means it is empty, and only then is a new object made
            // by the factory.
            Object pooled = this.pool.acquire();
            Object instance = pooled;
            if (pooled == null) {
                instance = this.factory.create();
                // The log line is written only when the tag is enabled at Log.VERBOSE.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    StringBuilder message = new StringBuilder();
                    message.append("Created new ");
                    message.append(instance.getClass());
                    Log.v("FactoryPools", message.toString());
                }
            }

            // This runs for both new and reused objects, so every Poolable leaves acquire flagged
            // as not released.
            if (instance instanceof FactoryPools.Poolable) {
                ((PoolState.Default) ((Poolable) instance).getPoolState()).released = false;
            }

            return (T) instance;
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        PoolState getPoolState();
    }

    public interface Resetter<T> {
        void reset(T instance);
    }

    /**
     * size goes to the backing SimplePool, and released objects are not reset.
     */
    public static <T extends Poolable> Pool<T> createPool(int size, Factory<T> factory) {
        // SimplePool rejects a size of zero or less with IllegalArgumentException, so size must be
        // positive.
        SimplePool<T> backing = new SimplePool<>(size);
        Resetter resetter = noopResetter;
        return new TrackingPool<>(backing, factory, resetter);
    }
}
