// Stand-in for the AppLovin SDK: ExoPlayer's Bundleable, with its Creator a.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g {
    interface a {
        g fromBundle(Bundle bundle);
    }
}
