/*
 * Toggles the shown anime in or out of the stored favourites on click. It first shows a snackbar
 * chosen from the view model's favourite value, then acts on mutableFavourite: a delete or an
 * insert runs in a database transaction through the repository's realm provider, and
 * mutableFavourite is set to the new state.
 */
package app.ui.animeinfo;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.rurultd.ninanime.R;

import data.Repository;
import database.RealmProvider;

import java.util.Objects;

import net.xblacky.animexstream.ui.main.animeinfo.AnimeInfoFragment;
import net.xblacky.animexstream.utils.model.AnimeInfoModel;
import net.xblacky.animexstream.utils.model.FavouriteModel;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteClickListener implements View.OnClickListener {
  public final AnimeInfoFragment fragment;

  public FavouriteClickListener(AnimeInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
      AnimeInfoFragment this_ = this.fragment;
      Intrinsics.checkParameterIsNotNull(this_, "this$0");
      Snackbar snackbar;

      // favourite must hold a value; true picks the removed message, false the added one.
      Object favouriteValue = this_.getViewModel().favourite.getValue();
      Intrinsics.checkNotNull(favouriteValue);
      boolean isFavourite = (Boolean) favouriteValue;
      if (isFavourite) {
        View rootView = this_.rootView;
        // rootView is a late-initialised property; reading it before it is set throws here.
        if (rootView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("rootView");
        }

        snackbar = Snackbar.make(rootView, this_.requireContext().getText(R.string.removed_from_favourites), Snackbar.LENGTH_SHORT);
      } else {
        View rootView = this_.rootView;
        if (rootView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("rootView");
        }

        snackbar = Snackbar.make(rootView, this_.requireContext().getText(R.string.added_to_favourites), Snackbar.LENGTH_SHORT);
      }

      snackbar.show();
      AnimeInfoViewModel viewModel = this_.getViewModel();
      // The action is chosen from mutableFavourite, not favourite, so both must agree for the
      // message to match what happens.
      Object wasFavourite = viewModel.mutableFavourite.getValue();
      Intrinsics.checkNotNull(wasFavourite);
      boolean removeFavourite = (Boolean) wasFavourite;
      if (removeFavourite) {
        AnimeInfoModel animeInfo = viewModel.animeInfo.getValue();
          String animeKey = null;
          if (animeInfo != null) {
            animeKey = animeInfo.getId();
          }
          // Without a loaded id nothing is deleted, yet the flag still becomes false.
          if (animeKey != null) {
            Repository repository = viewModel.repository;
            Objects.requireNonNull(repository);
            RealmProvider realmProvider = repository.realmProvider;
            Objects.requireNonNull(realmProvider);
            realmProvider.realm.executeTransaction(new DeleteFavouriteAction(animeKey, 10));
          }
          viewModel.mutableFavourite.setValue(false);
        } else {
          AnimeInfoModel animeInfo = viewModel.animeInfo.getValue();
          Repository repository = viewModel.repository;
          // Fields are stored as null while anime info has not loaded; categoryUrl comes from the
          // view model.
          FavouriteModel favouriteModel = new FavouriteModel(
                  animeInfo == null ? null : animeInfo.getId(),
                  animeInfo == null ? null : animeInfo.getTitle(),
                  viewModel.categoryUrl,
                  animeInfo == null ? null : animeInfo.getImageUrl(),
                  animeInfo == null ? null : animeInfo.getReleasedTime(),
                  0L,
                  32
          );
          Objects.requireNonNull(repository);
          RealmProvider realmProvider = repository.realmProvider;
          Objects.requireNonNull(realmProvider);
          realmProvider.realm.executeTransaction(new AddFavouriteAction(favouriteModel, 10));
          viewModel.mutableFavourite.setValue(true);
        }
  }
}
