/*
 * Arithmetic wraps on int overflow, and a null s throws NullPointerException from hashCode.
 */
package util;

public final class HashCodes {
    /**
     * One step of a 31-based hash: adds s's hash to acc and multiplies.
     */
    public static int addAndMultiply(String s, int acc, int mul) {
        return (acc + s.hashCode()) * mul;
    }
}
