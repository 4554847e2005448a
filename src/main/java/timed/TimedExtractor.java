/*
 * An Extractor holding int flags and a long timestampOffset, both fixed at construction.
 */
package timed;

import extractor.Extractor;

public final class TimedExtractor implements Extractor {
    public final int flags;
    public final long timestampOffset;

    public TimedExtractor(int flags, long timestampOffset) {
        this.flags = flags;
        this.timestampOffset = timestampOffset;
    }
}
