/*
 * One LiveData observer whose kind selects both the target type and the handling of each value: 0
 * fills an AnimeInfoFragment from an AnimeInfoModel, 1 feeds a HomeFragment's list to its
 * controller, 2 stores a referrer string for a VideoPlayerActivity, and any other kind updates a
 * SearchFragment from a SearchResult. Target and value are cast without checks, so a mismatch with
 * the kind fails with ClassCastException. All work happens in onChanged on the main thread, where
 * LiveData delivers.
 */
package app.ui.animeinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import com.airbnb.epoxy.Typed2EpoxyController;
import com.airbnb.epoxy.TypedEpoxyController;
import com.google.android.material.snackbar.Snackbar;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.rurultd.ninanime.R;

import java.util.ArrayList;

import loading.SearchResult;
import logging.Logger;

import net.xblacky.animexstream.ui.main.animeinfo.AnimeInfoFragment;
import net.xblacky.animexstream.ui.main.home.HomeFragment;
import net.xblacky.animexstream.ui.main.player.VideoPlayerActivity;
import net.xblacky.animexstream.ui.main.search.SearchFragment;
import net.xblacky.animexstream.utils.model.AnimeInfoModel;
import net.xblacky.animexstream.utils.model.GenreModel;

import org.apmem.tools.layouts.FlowLayout;

import preferences.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import search.SearchViewModel;

public final class FragmentUpdateObserver implements Observer {
  /**
   * Chooses the branch in onChanged and so fixes which type target must have.
   */
  public final int kind;
  /**
   * Cast to the fragment or activity type that kind requires.
   */
  public final Object target;

  public FragmentUpdateObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override public final void onChanged(Object obj) {
    switch (kind) {
      case 0: {
        AnimeInfoFragment fragment = (AnimeInfoFragment)target;
        AnimeInfoModel it = (AnimeInfoModel) obj;
        Intrinsics.checkParameterIsNotNull(fragment, "this$0");
        // A null model is ignored and the screen stays as it was.
        if (it != null) {
          // Each view is looked up through getView(); if the fragment has no view, the null lookup
          // makes setText throw NullPointerException, so this branch must only fire while the view
          // exists.
          View view = fragment.getView();
          ((TextView)(view == null ? null : view.findViewById(R.id.animeInfoReleased))).setText(it.getReleasedTime());
          view = fragment.getView();
          ((TextView)(view == null ? null : view.findViewById(R.id.animeInfoStatus))).setText(it.getStatus());
          view = fragment.getView();
          ((TextView)(view == null ? null : view.findViewById(R.id.animeInfoType))).setText(it.getType());
          view = fragment.getView();
          ((TextView)(view == null ? null : view.findViewById(R.id.animeInfoTitle))).setText(it.getTitle());
          view = fragment.getView();
          ((TextView)(view == null ? null : view.findViewById(R.id.toolbarText))).setText(it.getTitle());
          // The flow layout is emptied first so a repeated emission replaces the genre tags
          // instead of appending duplicates.
          view = fragment.getView();
          ((FlowLayout)(view == null ? null : view.findViewById(R.id.flowLayout))).removeAllViews();

          for (GenreModel genreModel : it.getGenre()) {
            view = fragment.getView();
            ViewGroup parent = (FlowLayout)(view == null ? null : view.findViewById(R.id.flowLayout));
            Context mContext = fragment.requireContext();
            String genreName = genreModel.getGenreName();
            String genreUrl = genreModel.getGenreUrl();
            // A null genre name or URL throws here, even though the URL is not used for the tag.
            Intrinsics.checkParameterIsNotNull(genreName, "genreName");
            Intrinsics.checkParameterIsNotNull(genreUrl, "genreUrl");
            // Inflated with no parent and added to the flow layout below; the margin params go on
            // the inner genre text view, not on the inflated root.
            View tagView = LayoutInflater.from(mContext).inflate(R.layout.tags_genre, null);
            TextView genre = tagView.findViewById(R.id.genre);
            genre.setText(genreName);
            genre.setMaxLines(1);
            // The margins of 8 are in pixels, not dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(8, 8, 8, 8);
            genre.setLayoutParams(layoutParams);
            parent.addView(tagView);
          }

          // Only the title is passed to the anime controller.
          fragment.getAnimeController().setAnime(it.getTitle());
          view = fragment.getView();
          ((ExpandableTextView)(view == null ? null : view.findViewById(R.id.animeInfoSummary))).setText(it.getPlotSummary());
          // The remaining sections start hidden and are shown only after data arrives; each read
          // of rootView throws if it was never set.
          View rootView = fragment.rootView;
          if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
          }

          ((AppCompatImageView)rootView.findViewById(R.id.favourite)).setVisibility(View.VISIBLE);
          rootView = fragment.rootView;
          if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
          }

          ((LinearLayout)rootView.findViewById(R.id.typeLayout)).setVisibility(View.VISIBLE);
          rootView = fragment.rootView;
          if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
          }

          ((LinearLayout)rootView.findViewById(R.id.releasedLayout)).setVisibility(View.VISIBLE);
          rootView = fragment.rootView;
          if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
          }

          ((LinearLayout)rootView.findViewById(R.id.statusLayout)).setVisibility(View.VISIBLE);
          rootView = fragment.rootView;
          if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
          }

          ((ConstraintLayout)rootView.findViewById(R.id.animeInfoRoot)).setVisibility(View.VISIBLE);
        }

        return;
      }
      case 1: {
        HomeFragment homeFragment = (HomeFragment)target;
        ArrayList list = (ArrayList)obj;
        Intrinsics.checkParameterIsNotNull(homeFragment, "this$0");
        // homeController must be initialised before a list arrives; the list reaches the
        // controller before onDataLoaded is called.
        TypedEpoxyController homeController = homeFragment.homeController;
        if (homeController == null) {
          Intrinsics.throwUninitializedPropertyAccessException("homeController");
        }

        homeController.setData(list);

        homeFragment.onDataLoaded();
        return;
      }
      case 2: {
        VideoPlayerActivity activity = (VideoPlayerActivity)target;
        String referrer = (String)obj;
        Intrinsics.checkParameterIsNotNull(activity, "this$0");
        // The referrer is logged, then saved under the preference's own key; apply updates the
        // in-memory preferences at once and writes to disk in the background.
        Logger.log("Referrer : " + referrer);
        PreferenceStore preference = activity.preference;
        if (preference == null) {
          Intrinsics.throwUninitializedPropertyAccessException("preference");
        }

        // A null referrer throws here before anything is stored.
        Intrinsics.checkExpressionValueIsNotNull(referrer, "it");
        SharedPreferences.Editor editor = preference.sharedPreferences.edit();
        editor.putString(preference.key, referrer);
        editor.apply();
        return;
      }
      default: {
        SearchFragment searchFragment = (SearchFragment)target;
        SearchResult it = (SearchResult)obj;
        Intrinsics.checkParameterIsNotNull(searchFragment, "this$0");
        // With an empty list only the progress bar changes: status 1 shows it, status 3 hides it,
        // other statuses leave it, and the controller is not touched.
        if (it.isListEmpty) {
          int status = it.status;
          if (status == 1) {
            View rootView = searchFragment.rootView;
            if (rootView == null) {
              Intrinsics.throwUninitializedPropertyAccessException("rootView");
            }
            ((ContentLoadingProgressBar)rootView.findViewById(R.id.loading)).setVisibility(View.VISIBLE);
          } else if (status == 3) {
            View rootView = searchFragment.rootView;
            if (rootView == null) {
              Intrinsics.throwUninitializedPropertyAccessException("rootView");
            }
            ((ContentLoadingProgressBar)rootView.findViewById(R.id.loading)).setVisibility(View.GONE);
          }

          return;
        }

        // Both searchController and viewModel must be initialised; the controller gets the view
        // model's full searchList rather than anything in the SearchResult, plus true while status
        // is 1.
        Typed2EpoxyController searchController = searchFragment.searchController;
        if (searchController == null) {
          Intrinsics.throwUninitializedPropertyAccessException("searchController");
        }

        SearchViewModel viewModel = searchFragment.viewModel;
        if (viewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        searchController.setData(viewModel.searchList.getValue(), it.status == 1);
        int status = it.status;
        // Status 3 shows errorMessage in a snackbar only when getView() is non-null; status 2 hides
        // the progress bar.
        if (status == 3) {
          View view = searchFragment.getView();
          if (view != null) {
            Snackbar.make(view, searchFragment.getString(it.errorMessage), Snackbar.LENGTH_SHORT).show();
          }
        } else if (status == 2) {
          View rootView = searchFragment.rootView;
          if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
          }
          ((ContentLoadingProgressBar)rootView.findViewById(R.id.loading)).setVisibility(View.GONE);
        }

        return;
      }
    }
  }
}
