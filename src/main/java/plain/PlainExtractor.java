/*
 * An Extractor holding only the int flags it was created with.
 */
package plain;

import extractor.Extractor;

public final class PlainExtractor implements Extractor {
    public final int flags;

    public PlainExtractor(int flags) {
        this.flags = flags;
    }
}
