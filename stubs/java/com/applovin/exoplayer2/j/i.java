// Stand-in for the AppLovin SDK: one of its ExoPlayer bundleables.
package com.applovin.exoplayer2.j;

import android.os.Bundle;

import com.applovin.exoplayer2.g;

public final class i implements g {
    public static i b(Bundle bundle) {
        return new i();
    }
}
