// Stand-in for the AppLovin SDK: ExoPlayer's Extractor.
package com.applovin.exoplayer2.e;

public interface h {
}
