/*
 * Ties the info screen's toolbar to a MotionLayout transition: as it runs, the top card's
 * elevation and the toolbar title's alpha follow the progress, and each start resets the elevation
 * to zero. Trigger and completion events are ignored.
 */
package app.ui.animeinfo;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.applovin.sdk.R;

import net.xblacky.animexstream.ui.main.animeinfo.AnimeInfoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarTransitionListener implements MotionLayout.TransitionListener {
  public final AnimeInfoFragment fragment;

  public ToolbarTransitionListener(AnimeInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
    View rootView;
    // Leaving the start state raises elevation from 0 to 20 and fades the title in, e.g. progress
    // 0.5 gives elevation 10 and alpha 0.5.
    if (startId == R.id.start) {
      rootView = this.fragment.rootView;
      if (rootView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
      }

      ((CardView)rootView.findViewById(com.rurultd.ninanime.R.id.topView)).setCardElevation(progress * 20);
      rootView = this.fragment.rootView;
      if (rootView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
      }

      ((TextView)rootView.findViewById(com.rurultd.ninanime.R.id.toolbarText)).setAlpha(progress);
    } else {
      rootView = this.fragment.rootView;
      if (rootView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
      }

      CardView topView = (CardView)rootView.findViewById(com.rurultd.ninanime.R.id.topView);
      // Any other start state runs the inverse over half the range: elevation falls from 10 to 0
      // and the title fades out, e.g. progress 0.25 gives elevation 7.5 and alpha 0.75.
      float remaining = 1;
      remaining -= progress;
      topView.setCardElevation(remaining * 10);
      rootView = this.fragment.rootView;
      if (rootView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
      }

      ((TextView)rootView.findViewById(com.rurultd.ninanime.R.id.toolbarText)).setAlpha(remaining);
    }

  }

  @Override public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    // Reading rootView throws if the fragment has not set it yet.
    View rootView = this.fragment.rootView;
    if (rootView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rootView");
    }

    ((CardView)rootView.findViewById(com.rurultd.ninanime.R.id.topView)).setCardElevation(0);
  }

  @Override public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
  }

  @Override public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
  }
}
