/*
 * An Extractor holding only its int flags, fixed at construction.
 */
package streamed;

import extractor.Extractor;

public final class StreamExtractor implements Extractor {
    public final int flags;

    public StreamExtractor(int flags) {
        this.flags = flags;
    }
}
