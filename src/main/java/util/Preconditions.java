/*
 * Throws IllegalArgumentException with no message when expression is false; otherwise returns.
 */
package util;

public final class Preconditions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
