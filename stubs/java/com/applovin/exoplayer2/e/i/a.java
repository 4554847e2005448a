// Stand-in for the AppLovin SDK: one of its ExoPlayer extractors.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h;

public final class a implements h {
    public static h[] b() {
        return new h[]{new a()};
    }
}
