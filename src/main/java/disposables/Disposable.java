/*
 * Single-method contract; what dispose releases is up to each implementation.
 */
package disposables;

/**
 * A resource or subscription that can be released.
 */
public interface Disposable {
    void dispose();
}
