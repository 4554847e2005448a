/*
 * Callback receiving any event as a plain Object.
 */
package util;

public interface EventHandler {
    void accept(Object event);
}
