/*
 * Computes a value once on the first getValue and caches it, guarding the computation with a lock
 * that defaults to this instance.
 */
package app.solralia;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {

  public Function0<? extends T> initializer;
  public volatile Object value;
  public final Object lock;

  public SynchronizedLazy(Function0 initializer, Object lock, int i) {
    this.initializer = initializer;
    // The sentinel marks a value not yet computed, so a computed null is cached like any other
    // value.
    this.value = UninitializedValue.INSTANCE;
    this.lock = lock != null ? lock : this;
  }


  @Override public T getValue() {
    Object currentValue = this.value;
    // Fast path reads the volatile field without locking; the second check under the lock keeps
    // two threads from both running the initializer.
    if (currentValue != UninitializedValue.INSTANCE) {
      return (T) currentValue;
    } else {

      synchronized(this.lock) {
        Object lockedValue = this.value;
        if (lockedValue != UninitializedValue.INSTANCE) {
          currentValue = (T)lockedValue;
        } else {
          Function0<? extends T> currentInitializer = this.initializer;
          Intrinsics.checkNotNull(currentInitializer);

          Object typedValue = currentInitializer.invoke();
          this.value = typedValue;
          currentValue = (T)typedValue;
          // Dropped after success so whatever it captured can be collected; if invoke throws,
          // value stays the sentinel and the next call retries.
          this.initializer = null;
        }

        return (T)currentValue;
      }
    }
  }

  @Override public String toString() {
    // Does not force initialization.
    return this.value != UninitializedValue.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
  }
}
