// Stand-in for the AppLovin SDK: an ExoPlayer helper whose a(factory, ...) is factory.createExtractors().
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public final class b0 {
    public static h[] a(l factory, Uri uri, Map headers) {
        return factory.createExtractors();
    }
}
