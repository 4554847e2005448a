/*
 * Generic supplier whose get returns a T when asked.
 */
package providers;

public interface Provider<T> {
    T get();
}
