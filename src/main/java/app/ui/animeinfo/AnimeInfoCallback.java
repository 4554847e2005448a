/*
 * Single-method callback taking the anime info fragment.
 */
package app.ui.animeinfo;

import net.xblacky.animexstream.ui.main.animeinfo.AnimeInfoFragment;

public interface AnimeInfoCallback {
  void onAnimeInfoLoaded(AnimeInfoFragment fragment);
}
