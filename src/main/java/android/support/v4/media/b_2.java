package android.support.v4.media;

public final class b_2 {
    /**
     * One step of a 31-based hash: adds s's hash to acc and multiplies.
     */
    public static int d(String s, int acc, int mul) {
        return (acc + s.hashCode()) * mul;
    }
}
