// Stand-in for the AppLovin SDK: one of its ExoPlayer extractors.
package com.applovin.exoplayer2.e.e;

import com.applovin.exoplayer2.e.h;

public final class d implements h {
    public static h[] i() {
        return new h[]{new d()};
    }
}
