/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package transition;

public interface Callback {
}
