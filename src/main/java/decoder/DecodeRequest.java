/*
 * Pairs a buffer, stored without copying, with a skip flag that only shouldSkip exposes.
 */
package decoder;

import java.nio.ByteBuffer;

public class DecodeRequest {
    public final ByteBuffer data;
    private final boolean skip;

    public DecodeRequest(ByteBuffer data, boolean shouldSkip) {
        this.data = data;
        this.skip = shouldSkip;
    }

    public boolean shouldSkip() {
        return skip;
    }
}
