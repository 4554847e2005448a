// Stand-in for the AppLovin SDK: one of its ExoPlayer bundleables.
package com.applovin.exoplayer2.h;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class ad_2 implements g_2 {
    public static ad_2 b(Bundle bundle) {
        return new ad_2();
    }
}
