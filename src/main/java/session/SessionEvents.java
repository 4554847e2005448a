/*
 * Namespace for Callback, a no-argument action run by invoke.
 */
package session;

public final class SessionEvents {
    public interface Callback {
        void invoke();
    }
}
