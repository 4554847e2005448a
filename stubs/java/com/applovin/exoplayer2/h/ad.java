// Stand-in for the AppLovin SDK: one of its ExoPlayer bundleables.
package com.applovin.exoplayer2.h;

import android.os.Bundle;

import com.applovin.exoplayer2.g;

public final class ad implements g {
    public static ad b(Bundle bundle) {
        return new ad();
    }
}
