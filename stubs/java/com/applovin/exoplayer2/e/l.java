// Stand-in for the AppLovin SDK: ExoPlayer's ExtractorsFactory.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l {
    h[] createExtractors();

    h[] a(Uri uri, Map headers);
}
