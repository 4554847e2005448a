/*
 * Single-method contract: callers reach the value only through getValue.
 */
package app.solralia;

/**
 * A value computed on first use.
 */
public interface Lazy<T> {
    T getValue();
}
