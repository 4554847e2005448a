// Stand-in for the AppLovin SDK: one of its ExoPlayer extractors.
package com.applovin.exoplayer2.e.e;

import com.applovin.exoplayer2.e.h_2;

public final class d implements h_2 {
    public static h_2[] i() {
        return new h_2[]{new d()};
    }
}
