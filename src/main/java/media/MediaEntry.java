/*
 * Holds PlaybackLimits, five final limits set at construction. The constructor stores all five
 * exactly as passed and does not order them, so a minMs above maxMs is kept as given.
 */
package media;

public final class MediaEntry {
    /** Live offsets (target, min, max) and the speed range. */
    public static final class PlaybackLimits extends BundleValue {
        public final long targetMs;
        public final long minMs;
        public final long maxMs;
        public final float minSpeed;
        public final float maxSpeed;

        public PlaybackLimits(long targetMs, long minMs, long maxMs, float minSpeed, float maxSpeed) {
            this.targetMs = targetMs;
            this.minMs = minMs;
            this.maxMs = maxMs;
            this.minSpeed = minSpeed;
            this.maxSpeed = maxSpeed;
        }
    }
}
