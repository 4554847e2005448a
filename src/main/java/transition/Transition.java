/*
 * Marker interface declaring no methods; implementations need supply nothing.
 */
package transition;

public interface Transition {
}
