/*
 * Extractor carrying only an int of flags, fixed at construction.
 */
package flagged;

import extractor.Extractor;

public final class FlaggedExtractor implements Extractor {
    public final int flags;

    public FlaggedExtractor(int flags) {
        this.flags = flags;
    }
}
