// Stand-in for the AppLovin SDK: one of its ExoPlayer bundleables.
package com.applovin.exoplayer2.i;

import android.os.Bundle;

import com.applovin.exoplayer2.g;

public final class a implements g {
    public static g b(Bundle bundle) {
        return new com.applovin.exoplayer2.i.a();
    }
}
