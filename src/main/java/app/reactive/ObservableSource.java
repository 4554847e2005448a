/*
 * Marker type for sources of T; it declares no methods.
 */
package app.reactive;

public interface ObservableSource<T> {
}
