/*
 * Click handler that navigates up from the info fragment through its hosting navigation
 * controller, returning to the previous destination on the back stack.
 */
package app.ui.animeinfo;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import net.xblacky.animexstream.ui.main.animeinfo.AnimeInfoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateUpClickListener implements View.OnClickListener {
  public final AnimeInfoFragment fragment;

  public NavigateUpClickListener(AnimeInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    AnimeInfoFragment this_ = this.fragment;
    Intrinsics.checkParameterIsNotNull(this_, "this$0");
    NavHostFragment.findNavController(this_).navigateUp();
  }
}
