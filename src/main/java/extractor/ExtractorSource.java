/*
 * Returns an array of extractors for a Uri and a raw header Map.
 */
package extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorSource {
    Extractor[] getExtractorsFor(Uri uri, Map headers);
}
